/*
 * Dagger factory for EnterVerifyPresenter with no caching. Each get() asks the ApiService provider
 * anew and returns a separate presenter, so two screens never share presenter state or pending
 * requests through this factory.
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
public final class EnterVerifyPresenterFactory implements Factory<EnterVerifyPresenter> {
  public final MembersInjector<EnterVerifyPresenter> membersInjector;

  public final Provider<ApiService> provider;

  public EnterVerifyPresenterFactory(
      MembersInjector<EnterVerifyPresenter> membersInjector, Provider<ApiService> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Members injection runs only after the constructor, so injected fields are unset inside it.
   */
  @Override
  public EnterVerifyPresenter get() {
    // ApiService goes in through the constructor, which is the only place this presenter receives
    // it.
    EnterVerifyPresenter instance = new EnterVerifyPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
