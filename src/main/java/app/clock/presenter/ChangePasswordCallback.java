/*
 * Observer for a ForgetPwdPresenter request. It touches the screen only through presenter.view,
 * read when the response arrives, and on a business error it shows the server's msg text as a
 * toast.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;

import java.util.List;

/**
 * Success only calls the view's onPasswordChanged (the password is set); the returned event list is not used.
 */
public class ChangePasswordCallback extends SafeResponseObserver<List<ClockEventTb>> {
    public final ForgetPwdPresenter presenter;
    public ChangePasswordCallback (ForgetPwdPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(List<ClockEventTb> eventTbList) {
        presenter.view.onPasswordChanged();
    }

    @Override
    public void onBusinessError(int code, String msg) {
        AppUtils.showToast(msg);
    }

}
