/*
 * Presenter for the phone login screen built by Dagger. LoginCodeCallback and WxAuthCallback reach
 * its inherited view field to report their results.
 */
package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.PhoneLoginView;
import javax.inject.Inject;

/**
 * Exposes the API client used for PhoneLoginView requests through api.
 */
public class PhoneLoginPresenter extends RxPresenter<PhoneLoginView> {

    public ApiService api;

    @Inject
    public PhoneLoginPresenter(ApiService api) {
        this.api = api;
    }

}
