/*
 * Receives the answer to the code request that ForgetPwdPresenter.requestForResetPwd sends. It
 * tells the presenter's view on success, so the screen can move on to code entry.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;

import java.util.List;

/**
 * Observer of the SMS code request. The returned event list is ignored; success calls onCodeSent.
 */
public class ForgetPwdCodeCallback extends SafeResponseObserver<List<ClockEventTb>> {
    /**
     * The presenter's view is read only when the response arrives, not when this callback is
     * built.
     */
    public final ForgetPwdPresenter presenter;
    public ForgetPwdCodeCallback(ForgetPwdPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(List<ClockEventTb> eventTbList) {
        presenter.view.onCodeSent();
    }

    @Override
    public void onBusinessError(int code, String msg) {
        // Business errors reach the user only as a toast with the server message.
        AppUtils.showToast(msg);
    }

}
