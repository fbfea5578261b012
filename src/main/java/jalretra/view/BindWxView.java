package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * 绑定微信-视图层接口
 */
public interface BindWxView extends BaseView {

    void onLoginSuccess(LoginModel bindInfo);

    /**
     * Failure also carries a LoginModel, so error details arrive in the same type as success.
     */
    void onLoginFailed(LoginModel errorInfo);
}
