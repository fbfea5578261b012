package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.UserPrefs;
import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * Handles the user-info response for the main screen. It stores the model's user info in
 * UserPrefs, then hands the whole LoginModel to the view's showLogin.
 */
public class MainUserInfoCallback extends SafeResponseObserver<LoginModel> {

    /**
     * The presenter's view is read only when the response arrives.
     */
    public final MainPresenter presenter;

    public MainUserInfoCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginModel model) {
        // User info is saved before showLogin runs; a null model throws before either happens.
        UserPrefs.saveUserInfo(model.getUserinfo());
        presenter.view.showLogin(model);
    }

    /**
     * Business errors are ignored: no message and no view call.
     */
    @Override
    public void onBusinessError(int code, String message) {
    }
}
