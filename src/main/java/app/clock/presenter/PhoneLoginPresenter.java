package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.ItemView;
import javax.inject.Inject;

/**
 * Exposes the API client used for ItemView requests through api.
 */
public class PhoneLoginPresenter extends RxPresenter<ItemView> {

    public ApiService api;

    @Inject
    public PhoneLoginPresenter(ApiService api) {
        this.api = api;
    }

}
