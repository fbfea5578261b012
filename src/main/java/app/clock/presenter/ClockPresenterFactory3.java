package app.clock.presenter;

import app.net.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new ClockPresenter2 from the provided ApiService, then runs
 * member injection on it.
 */
public final class ClockPresenterFactory3 implements Factory<ClockPresenter2> {
    public final MembersInjector<ClockPresenter2> membersInjector;

    public final Provider<ApiService> modelProvider;

    public ClockPresenterFactory3(
            MembersInjector<ClockPresenter2> membersInjector,
            Provider<ApiService> modelProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public ClockPresenter2 get() {
        ClockPresenter2 instance = new ClockPresenter2(modelProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
