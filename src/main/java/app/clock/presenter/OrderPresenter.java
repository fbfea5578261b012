/*
 * Requests the VIP price settings and creates WeChat orders through the injected ApiService. Each
 * request is subscribed with a callback that holds this presenter, so the result reaches the
 * presenter's view when the response arrives.
 */
package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import com.rallarex.doublecircleclock.params.PhoneParams;
import jalretra.view.PayView;
import javax.inject.Inject;

public class OrderPresenter extends RxPresenter<PayView> {

    public ApiService api;

    @Inject
    public OrderPresenter(ApiService api) {
        this.api = api;
    }

    public void getVipPrices() {
        // No loading indicator is shown for the price request, unlike payOrder; VipPricesCallback
        // receives this presenter.
        subscribe(api.getOrderSettings(), new VipPricesCallback(this));
    }

    /** Creates a WeChat order for the plan type; the loading shown here ends in PayOrderCallback. */
    public void payOrder(String type) {
        view.showLoading();
        // Only the plan type is set on the request parameters.
        PhoneParams params = new PhoneParams();
        params.setType(type);
        subscribe(api.createWxOrder(params), new PayOrderCallback(this));
    }

}
