package app.clock.presenter;

import app.net.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new CoursePresenter from the provided ApiService, then runs
 * member injection on it.
 */
public final class CoursePresenterFactory implements Factory<CoursePresenter> {
    public final MembersInjector<CoursePresenter> membersInjector;

    public final Provider<ApiService> modelProvider;

    public CoursePresenterFactory(
            MembersInjector<CoursePresenter> membersInjector, Provider<ApiService> modelProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public CoursePresenter get() {
        CoursePresenter instance = new CoursePresenter(modelProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
