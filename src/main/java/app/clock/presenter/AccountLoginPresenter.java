/*
 * Presenter for the login screen that stores only the injected ApiService. Callers build requests
 * on api and subscribe through the inherited RxPresenter methods.
 */
package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.LoginView;
import javax.inject.Inject;

/**
 * Exposes the API client used for LoginView requests through api.
 */
public class AccountLoginPresenter extends RxPresenter<LoginView> {

    public ApiService api;

    @Inject
    public AccountLoginPresenter(ApiService api) {
        this.api = api;
    }

}
