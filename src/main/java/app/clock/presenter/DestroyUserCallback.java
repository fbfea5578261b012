/*
 * Observer for an AccountPresenter account-destroy request. hideLoading runs on both paths shown
 * here. On success, onAccountDestroyed is called first, so the screen reacts before the loading
 * indicator goes away.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import com.rallarex.doublecircleclock.model.LoginModel;

public class DestroyUserCallback extends SafeResponseObserver<LoginModel> {

    public final AccountPresenter presenter;

    public DestroyUserCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The login model is ignored. Both outcomes call hideLoading; business errors show no message.
     */
    @Override
    public void onSuccess(LoginModel model) {
        presenter.view.onAccountDestroyed();
        presenter.view.hideLoading();
    }

    @Override
    public void onBusinessError(int code, String message) {
        presenter.view.hideLoading();
    }
}
