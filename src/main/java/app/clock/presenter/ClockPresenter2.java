package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.ClockView;

import javax.inject.Inject;

/**
 * Keeps the injected ApiService in the public model field and adds no behaviour.
 */
public class ClockPresenter2 extends RxPresenter<ClockView> {
    public ApiService model;

    @Inject
    public ClockPresenter2(ApiService model) {
        this.model = model;
    }

}
