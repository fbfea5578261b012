package app.clock.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new presenter with the provider's ApiService, then applies members injection
 * to it.
 */
public final class ModelPresenterFactory implements Factory<ModelPresenter> {
  public final MembersInjector<ModelPresenter> membersInjector;

  public final Provider<ApiService> provider;

  public ModelPresenterFactory(
      MembersInjector<ModelPresenter> membersInjector, Provider<ApiService> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  /**
   * Members injection runs only after the constructor, so injected fields are unset inside it.
   */
  @Override
  public ModelPresenter get() {
    ModelPresenter instance = new ModelPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
