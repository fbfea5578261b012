/*
 * Dagger factory for WeekTablePresenter: each get() call builds a new instance from the provided
 * ApiService, then runs member injection on it.
 */
package app.clock.presenter;

import app.net.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeekTablePresenterFactory implements Factory<WeekTablePresenter> {
    public final MembersInjector<WeekTablePresenter> membersInjector;

    public final Provider<ApiService> provider;

    public WeekTablePresenterFactory(
            MembersInjector<WeekTablePresenter> membersInjector,
            Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public WeekTablePresenter get() {
        WeekTablePresenter instance = new WeekTablePresenter(provider.get());
        // Member injection runs after construction, so injected members see a fully built
        // presenter.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
