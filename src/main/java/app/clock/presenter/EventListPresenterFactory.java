package app.clock.presenter;

import app.net.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new EventListPresenter from the provided ApiService, then
 * runs member injection on it.
 */
public final class EventListPresenterFactory implements Factory<EventListPresenter> {
    public final MembersInjector<EventListPresenter> membersInjector;

    public final Provider<ApiService> modelProvider;

    public EventListPresenterFactory(
            MembersInjector<EventListPresenter> membersInjector,
            Provider<ApiService> modelProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public EventListPresenter get() {
        EventListPresenter instance = new EventListPresenter(modelProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
