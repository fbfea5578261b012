package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * Reports an authorization login response to PhoneLoginPresenter's view. Nothing is stored in
 * UserPrefs here, so anything kept from the model is left to the view.
 */
public class WxAuthCallback extends SafeResponseObserver<LoginModel> {

    /**
     * Shared with LoginCodeCallback on the same screen.
     */
    public final PhoneLoginPresenter presenter;

    public WxAuthCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes the model to onWxAuthorized unchanged; business errors only show a message, never
     * reaching the view.
     */
    @Override
    public void onSuccess( LoginModel model) {
        presenter.view.onWxAuthorized(model);
    }


    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
