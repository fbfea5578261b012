/*
 * Presenter for the WeChat bind screen that holds only the injected ApiService. Callers build the
 * requests and subscribe them through RxPresenter.
 */
package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.BindWxView;
import javax.inject.Inject;

/**
 * Exposes the API client used for BindWxView requests through api.
 */
public class BindWxPresenter extends RxPresenter<BindWxView> {

    public ApiService api;

    @Inject
    public BindWxPresenter(ApiService api) {
        this.api = api;
    }

}
