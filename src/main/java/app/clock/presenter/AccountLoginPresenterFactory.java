/*
 * Dagger factory for AccountLoginPresenter. The ApiService provider is asked once per get(), and
 * no presenter instance is cached here, so every call returns a separate presenter.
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
public final class AccountLoginPresenterFactory implements Factory<AccountLoginPresenter> {
  public final MembersInjector<AccountLoginPresenter> membersInjector;

  public final Provider<ApiService> provider;

  public AccountLoginPresenterFactory(
      MembersInjector<AccountLoginPresenter> membersInjector, Provider<ApiService> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Members injection runs only after the constructor, so injected fields are unset inside it.
   */
  @Override
  public AccountLoginPresenter get() {
    // ApiService is passed to the constructor because it is constructor-injected, and other
    // injected members only arrive in the next step.
    AccountLoginPresenter instance = new AccountLoginPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
