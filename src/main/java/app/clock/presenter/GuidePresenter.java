/*
 * Presenter for GuideView built by Dagger. The view field that GuideInfoCallback reads is
 * inherited from RxPresenter.
 */
package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.GuideView;
import javax.inject.Inject;

/**
 * Exposes the API client for list requests; callers issue requests through api.
 */
public class GuidePresenter extends RxPresenter<GuideView> {

    public ApiService api;

    @Inject
    public GuidePresenter(ApiService api) {
        this.api = api;
    }

}
