package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.LoginView2;
import javax.inject.Inject;

/**
 * Exposes the API client used for LoginView2 requests through api.
 */
public class LoginPresenter extends RxPresenter<LoginView2> {

    public ApiService api;

    @Inject
    public LoginPresenter(ApiService api) {
        this.api = api;
    }

}
