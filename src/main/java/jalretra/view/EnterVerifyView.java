/*
 * Callbacks a presenter makes to a verification screen when a code is sent, a code login succeeds,
 * WeChat registers or a mobile changes.
 */
package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * 订阅-视图层接口
 */
public interface EnterVerifyView extends BaseView {

    void onSendCodeSuccess();

    void onCodeLoginSuccess(LoginModel result);

    void onWxRegistered(LoginModel result);

    /**
     * Unlike onWxRegistered, this carries no LoginModel, so no details reach the view.
     */
    void onMobileChanged();

}
