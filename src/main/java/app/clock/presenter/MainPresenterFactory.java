/*
 * Dagger factory for MainPresenter that caches nothing. Two requests therefore give two
 * presenters, each with its own view field.
 */
package app.clock.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new presenter with the provider's ApiService, then applies members injection
 * to it.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
    public final MembersInjector<MainPresenter> membersInjector;

    /**
     * Consulted once per get(), so each presenter keeps the ApiService the provider returns at
     * that call.
     */
    public final Provider<ApiService> provider;

    public MainPresenterFactory(
            MembersInjector<MainPresenter> membersInjector, Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * Members injection runs only after the constructor, so injected fields are unset inside it.
     */
    @Override
    public MainPresenter get() {
        MainPresenter instance = new MainPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
