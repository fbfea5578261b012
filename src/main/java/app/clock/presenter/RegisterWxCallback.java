/*
 * Reports the registration response requested through EnterVerifyPresenter to its view. The model
 * is not stored here, so keeping the login result is left to onWxRegistered.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * Passes the model to onWxRegistered unchanged; business errors only show a message, never reaching
 * the view.
 */
public class RegisterWxCallback extends SafeResponseObserver<LoginModel> {

    /**
     * Its view is read only when the response arrives; SendCodeCallback works with the same
     * presenter.
     */
    public final EnterVerifyPresenter presenter;

    public RegisterWxCallback(EnterVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess( LoginModel model) {
        presenter.view.onWxRegistered(model);
    }
	
    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
