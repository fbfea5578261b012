/*
 * Fills an RxBaseActivity's injected fields in two steps: the supertype injector handles the
 * inherited fields, then this class assigns presenter. Every call asks the provider again, so
 * injecting the same activity twice replaces its presenter.
 */
package app.clock.core.base;

import app.mvp.presenter.RxPresenter;

import com.rallarex.basisframe.base.RxBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives an RxBaseActivity a fresh presenter from its provider.
 */
public final class RxBaseActivityMembersInjector<P extends RxPresenter> implements MembersInjector<RxBaseActivity<P>> {
    private final MembersInjector supertypeInjector;
    private final Provider<P> presenterProvider;

    public RxBaseActivityMembersInjector(MembersInjector supertypeInjector, Provider<P> presenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.presenterProvider = presenterProvider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void injectMembers(RxBaseActivity<P> instance) {
        supertypeInjector.injectMembers(instance);
        // This runs after the supertype step, so the presenter is written last and no superclass
        // injection can overwrite it.
        instance.presenter = presenterProvider.get();
    }
}
