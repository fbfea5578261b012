/*
 * Lets the injection graph build OtherAppPresenter on demand without caching, so each consumer
 * gets its own presenter.
 */
package app.clock.presenter;

import app.net.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new OtherAppPresenter from the provided ApiService, then
 * runs member injection on it.
 */
public final class OtherAppPresenterFactory implements Factory<OtherAppPresenter> {
    public final MembersInjector<OtherAppPresenter> membersInjector;

    public final Provider<ApiService> provider;

    public OtherAppPresenterFactory(
            MembersInjector<OtherAppPresenter> membersInjector,
            Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public OtherAppPresenter get() {
        OtherAppPresenter instance = new OtherAppPresenter(provider.get());
        // Field injection follows the constructor, so the constructor can rely only on its
        // ApiService argument.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
