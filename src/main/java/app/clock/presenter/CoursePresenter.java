package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import jalretra.view.UserView;

import javax.inject.Inject;

/**
 * Keeps the injected ApiService in the public model field and adds no behaviour.
 */
public class CoursePresenter extends RxPresenter<UserView> {
    public ApiService model;
    @Inject
    public CoursePresenter(ApiService model) {
        this.model = model;
    }

}
