/*
 * Observer for a BindWxPresenter login request. It reaches the WeChat bind screen only through
 * presenter.view, which is read when the response arrives, and it keeps no state beyond the
 * presenter.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.LoginModel;

public class CodeWxLoginCallback extends SafeResponseObserver<LoginModel> {

    public final BindWxPresenter presenter;

    public CodeWxLoginCallback(BindWxPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes the model to onCodeWxLogin unchanged; business errors only show a message, never
     * reaching the view.
     */
    @Override
    public void onSuccess( LoginModel model) {
        presenter.view.onCodeWxLogin(model );
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
