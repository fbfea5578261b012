/*
 * Dagger factory for OrderPresenter that keeps no instance. Every get() returns a fresh presenter,
 * which VipPricesCallback later reaches for its view.
 */
package app.clock.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces OrderPresenter instances: each get() constructs one with the provider's ApiService,
 * then applies members injection.
 */
public final class OrderPresenterFactory implements Factory<OrderPresenter> {
    public final MembersInjector<OrderPresenter> membersInjector;

    /**
     * Called once per get(); the presenter keeps whatever ApiService it returns at that moment.
     */
    public final Provider<ApiService> provider;

    public OrderPresenterFactory(
            MembersInjector<OrderPresenter> membersInjector, Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * Members injection runs only after the constructor, so injected fields are unset inside it.
     */
    @Override
    public OrderPresenter get() {
        OrderPresenter instance = new OrderPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
