package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.ClockView2;
import javax.inject.Inject;

/**
 * Exposes the API client used for ClockView2 requests through api.
 */
public class SettingPresenter extends RxPresenter<ClockView2> {

    public ApiService api;

    @Inject
    public SettingPresenter(ApiService api) {
        this.api = api;
    }

}
