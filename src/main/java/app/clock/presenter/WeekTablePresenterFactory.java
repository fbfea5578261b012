package app.clock.presenter;

import app.net.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new WeekTablePresenter from the provided ApiService, then
 * runs member injection on it.
 */
public final class WeekTablePresenterFactory implements Factory<WeekTablePresenter> {
    public final MembersInjector<WeekTablePresenter> membersInjector;

    public final Provider<ApiService> modelProvider;

    public WeekTablePresenterFactory(
            MembersInjector<WeekTablePresenter> membersInjector,
            Provider<ApiService> modelProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public WeekTablePresenter get() {
        WeekTablePresenter instance = new WeekTablePresenter(modelProvider.get());
        // Member injection runs after the constructor, so injected members are not yet set inside
        // it.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
