/*
 * Dagger factory for PhoneLoginPresenter that keeps no instance. Every get() yields a new
 * presenter, and each screen using it owns its own view field.
 */
package app.clock.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new presenter with the provider's ApiService, then applies members
 * injection.
 */
public final class PhoneLoginPresenterFactory implements Factory<PhoneLoginPresenter> {
  public final MembersInjector<PhoneLoginPresenter> membersInjector;

  /**
   * Consulted once per get(), so each presenter holds whatever ApiService the provider returns at
   * that call.
   */
  public final Provider<ApiService> provider;

  public PhoneLoginPresenterFactory(
      MembersInjector<PhoneLoginPresenter> membersInjector, Provider<ApiService> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Members injection runs only after the constructor, so injected fields are unset inside it.
   */
  @Override
  public PhoneLoginPresenter get() {
    PhoneLoginPresenter instance = new PhoneLoginPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
