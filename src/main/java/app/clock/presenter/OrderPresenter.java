package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.PayView;
import javax.inject.Inject;

/**
 * Exposes the API client used for PayView requests through api.
 */
public class OrderPresenter extends RxPresenter<PayView> {

    public ApiService api;

    @Inject
    public OrderPresenter(ApiService api) {
        this.api = api;
    }

}
