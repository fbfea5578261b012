/*
 * Observer for a login request made through AccountLoginPresenter. It reaches the screen only
 * through the presenter's view field, read when the response arrives, so the presenter must still
 * hold a view then.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * Passes the model to showUserInfo unchanged; business errors only show a message, never reaching
 * the view.
 */
public class AccountLoginCallback extends SafeResponseObserver<LoginModel> {

    public final AccountLoginPresenter presenter;

    public AccountLoginCallback(AccountLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess( LoginModel model) {
        presenter.view.showUserInfo(model);
    }
	
    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
