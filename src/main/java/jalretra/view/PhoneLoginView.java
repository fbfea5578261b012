/*
 * Presenter callbacks for phone login: a verification code was sent, or a WeChat authorisation
 * returned the signed-in user.
 */
package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * 注册-视图层接口
 */
public interface PhoneLoginView extends BaseView {

    void onCodeSent();

    /**
     * @param userInfo the user that the WeChat authorisation signs in
     */
    void onWxAuthorized(LoginModel userInfo);

}
