package app.clock.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new presenter with the provider's ApiService, then applies members injection
 * to it.
 */
public final class PullListPresenterFactory implements Factory<PullListPresenter> {
    public final MembersInjector<PullListPresenter> membersInjector;

    public final Provider<ApiService> provider;

    public PullListPresenterFactory(
            MembersInjector<PullListPresenter> membersInjector, Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * Members injection runs only after the constructor, so injected fields are unset inside it.
     */
    @Override
    public PullListPresenter get() {
        PullListPresenter instance = new PullListPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
