package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.PayOrderModel;

public class PayOrderCallback extends SafeResponseObserver<PayOrderModel> {

    public final OrderPresenter presenter;

    public PayOrderCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both outcomes end with hideLoading: after onPayOrder on success, after the error message on
     * failure.
     */
    @Override
    public void onSuccess( PayOrderModel model) {
        presenter.view.onPayOrder( model);
        presenter.view.hideLoading();
    }
    
    @Override
    public void onBusinessError( int code, String message ) {
        AppUtils.showToast( message );
        presenter.view.hideLoading();
    }
}
