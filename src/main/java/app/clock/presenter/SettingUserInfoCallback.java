package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * Passes the user-info response to the settings view's showProfile unchanged. Unlike
 * MainUserInfoCallback, it does not write the user info to UserPrefs.
 */
public class SettingUserInfoCallback extends SafeResponseObserver<LoginModel> {

    /**
     * The presenter's view is read only when the response arrives.
     */
    public final SettingPresenter presenter;

    public SettingUserInfoCallback(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess( LoginModel model) {
        presenter.view.showProfile(model);
    }
	
    /**
     * Business errors are ignored: no message is shown and the view is never told.
     */
    @Override
    public void onBusinessError(int code, String message) {
    }
}
