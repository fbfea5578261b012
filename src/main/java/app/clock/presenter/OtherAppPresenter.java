/*
 * Presenter for OtherAppView built by Dagger. Its view field comes from RxPresenter, and callers
 * send requests through api themselves.
 */
package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.OtherAppView;

import javax.inject.Inject;

/**
 * Keeps the injected ApiService in the public api field and adds no behaviour.
 */
public class OtherAppPresenter extends RxPresenter<OtherAppView> {
    public ApiService api;
    @Inject
    public OtherAppPresenter(ApiService api) {
        this.api = api;
    }

}
