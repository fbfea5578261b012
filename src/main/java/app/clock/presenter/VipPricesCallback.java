/*
 * Forwards the result of the VIP price request made for OrderPresenter to its view as received,
 * null included.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import java.util.List;

/**
 * Raw List: element types are not checked before reaching showVipPrices. Business errors only show
 * a message.
 */
public class VipPricesCallback extends SafeResponseObserver<List> {

    /**
     * The presenter's view is read only when the response arrives.
     */
    public final OrderPresenter presenter;

    public VipPricesCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List model) {
        presenter.view.showVipPrices(model);
    }
    
    @Override
    public void onBusinessError( int code, String message ) {
        AppUtils.showToast( message );
    }

}
