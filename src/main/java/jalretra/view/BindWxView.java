/*
 * Contract for a WeChat-binding screen, told of code and password logins through LoginModel.
 */
package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * 绑定微信-视图层接口
 */
public interface BindWxView extends BaseView {

    void onCodeWxLogin(LoginModel bindInfo);

    void onPasswordWxLogin(LoginModel loginInfo);
}
