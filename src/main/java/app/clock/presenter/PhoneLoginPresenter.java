package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.RegisterView;
import javax.inject.Inject;

/**
 * Exposes the API client used for RegisterView requests through api.
 */
public class PhoneLoginPresenter extends RxPresenter<RegisterView> {

    public ApiService api;

    @Inject
    public PhoneLoginPresenter(ApiService api) {
        this.api = api;
    }

}
