/*
 * No caching happens here: two get() calls return two presenters, though they share an ApiService
 * whenever the provider returns the same one.
 */
package app.clock.presenter;

import app.net.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new AccountPresenter from the provided ApiService, then runs
 * member injection on it.
 */
public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    public final MembersInjector<AccountPresenter> membersInjector;

    public final Provider<ApiService> provider;

    public AccountPresenterFactory(
            MembersInjector<AccountPresenter> membersInjector, Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public AccountPresenter get() {
        // The provider is read at get() time, not in the constructor, so the factory can be built
        // before any ApiService is available.
        AccountPresenter instance = new AccountPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
