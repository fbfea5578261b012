/*
 * Observer for EnterVerifyPresenter.loginByCode. The view is looked up on the presenter only when
 * the response arrives, so the presenter must still hold one at that point.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * Forwards the login result to the view on success. Business errors show the server message as a
 * toast.
 */
public class CodeLoginCallback extends SafeResponseObserver<LoginModel> {
    public final EnterVerifyPresenter presenter;
    public CodeLoginCallback(EnterVerifyPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onSuccess(LoginModel loginModel) {
        presenter.view.onCodeLoginSuccess(loginModel);
    }

    @Override
    public void onBusinessError(int code, String msg) {
        AppUtils.showToast(msg);
    }
}
