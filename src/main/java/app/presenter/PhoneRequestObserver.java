package app.presenter;

import com.rallarex.doublecircleclock.model.LoginModel;

import app.clock.presenter.CoursePresenter;
import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import app.util.UserPrefs;

/** Result of the signed account-cancellation request: on success the user is logged out. */
public class PhoneRequestObserver extends SafeResponseObserver<LoginModel> {

    public final CoursePresenter presenter;

    public PhoneRequestObserver(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginModel model) {
        presenter.view.hideLoading();
        UserPrefs.logout();
    }

    @Override
    public void onBusinessError(int code, String message) {
        presenter.view.hideLoading();
        AppUtils.showError(message);
    }
}
