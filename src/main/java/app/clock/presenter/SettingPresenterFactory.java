/*
 * Dagger factory for SettingPresenter that keeps no instance. Every get() yields a separate
 * presenter with its own view field.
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
public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  public final MembersInjector<SettingPresenter> membersInjector;

  /**
   * Consulted once per get(), so each presenter keeps the ApiService returned at that call.
   */
  public final Provider<ApiService> provider;

  public SettingPresenterFactory(
      MembersInjector<SettingPresenter> membersInjector, Provider<ApiService> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Members injection runs only after the constructor, so injected fields are unset inside it.
   */
  @Override
  public SettingPresenter get() {
    SettingPresenter instance = new SettingPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
