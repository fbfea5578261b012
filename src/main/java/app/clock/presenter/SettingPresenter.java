/*
 * Presenter for SettingView built by Dagger. SettingUserInfoCallback reaches its inherited view
 * field.
 */
package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.SettingView;
import javax.inject.Inject;

/**
 * Exposes the API client used for SettingView requests through api.
 */
public class SettingPresenter extends RxPresenter<SettingView> {

    public ApiService api;

    @Inject
    public SettingPresenter(ApiService api) {
        this.api = api;
    }

}
