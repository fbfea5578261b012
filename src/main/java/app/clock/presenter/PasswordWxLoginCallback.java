package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * Reports the login response of the bind screen to BindWxPresenter's view. Nothing is stored
 * locally here, unlike MainUserInfoCallback, which saves the user info first; keeping anything
 * from the model is left to the view.
 */
public class PasswordWxLoginCallback extends SafeResponseObserver<LoginModel> {

    public final BindWxPresenter presenter;

    public PasswordWxLoginCallback(BindWxPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A successful response calls onPasswordWxLogin with the model; business errors only show a
     * message.
     */
    @Override
    public void onSuccess(LoginModel model) {
        presenter.view.onPasswordWxLogin(model);
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
