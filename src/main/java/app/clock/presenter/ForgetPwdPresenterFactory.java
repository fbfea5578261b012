/*
 * Lets the injection graph create ForgetPwdPresenter on demand. No instance is cached, so every
 * consumer gets its own presenter, holding the ApiService the provider returns at that call.
 */
package app.clock.presenter;

import app.net.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new ForgetPwdPresenter from the provided ApiService, then runs
 * member injection on it.
 */
public final class ForgetPwdPresenterFactory implements Factory<ForgetPwdPresenter> {
    public final MembersInjector<ForgetPwdPresenter> membersInjector;

    public final Provider<ApiService> provider;

    public ForgetPwdPresenterFactory(
            MembersInjector<ForgetPwdPresenter> membersInjector,
            Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public ForgetPwdPresenter get() {
        ForgetPwdPresenter instance = new ForgetPwdPresenter(provider.get());
        // Field injection happens after the constructor, so the constructor can rely only on its
        // ApiService argument.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
