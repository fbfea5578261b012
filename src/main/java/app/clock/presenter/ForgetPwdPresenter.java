/*
 * Builds a PhoneParams from screen input and runs the matching ApiService call through
 * RxPresenter's subscribe helper. Each call gets a callback that reports back to this presenter's
 * view. The code from sendCode is what resetPassword later carries along with the new password.
 */
package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import com.rallarex.doublecircleclock.params.PhoneParams;
import jalretra.view.ForgetPwdView;

import javax.inject.Inject;

/**
 * Sends the codes and the new password of the forgotten-password and phone screens.
 */
public class ForgetPwdPresenter extends RxPresenter<ForgetPwdView> {
    public ApiService api;

    @Inject
    public ForgetPwdPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * type is passed to the request unchanged; its allowed values are up to the caller.
     */
    public void requestForResetPwd(String area, String phone, String type) {
        PhoneParams params = new PhoneParams();
        params.setMobile(phone);
        params.setMobile_area(area);
        params.setType(type);
        subscribe(api.sendCode(params), new ForgetPwdCodeCallback(this));
    }

    /**
     * The argument order differs from requestForResetPwd: phone comes before area here, so
     * swapping them puts each value in the wrong field.
     */
    public void resetPassword(String phone, String area, String code, String password) {
        PhoneParams params = new PhoneParams();
        params.setMobile(phone);
        params.setMobile_area(area);
        params.setCode(code);
        params.setPassword(password);
        // ChangePasswordCallback receives the outcome of the password change.
        subscribe(api.changePassword(params), new ChangePasswordCallback(this));
    }

}
