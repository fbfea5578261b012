/*
 * Dagger factory for CdkeyPresenter with no caching. Each get() asks the ApiService provider anew
 * and returns a separate presenter, so screens never share presenter state through this factory.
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
public final class CdkeyPresenterFactory implements Factory<CdkeyPresenter> {
  public final MembersInjector<CdkeyPresenter> membersInjector;

  public final Provider<ApiService> provider;

  public CdkeyPresenterFactory(
      MembersInjector<CdkeyPresenter> membersInjector, Provider<ApiService> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Members injection runs only after the constructor, so injected fields are unset inside it.
   */
  @Override
  public CdkeyPresenter get() {
    // ApiService goes in through the constructor, which is the only place this presenter receives
    // it.
    CdkeyPresenter instance = new CdkeyPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
