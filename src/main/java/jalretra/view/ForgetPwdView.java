/*
 * Presenter callbacks for a password reset: code sent, then password changed.
 */
package jalretra.view;

import app.mvp.view.BaseView;

/**
 * 闹钟-视图层接口
 */
public interface ForgetPwdView extends BaseView {

    void onCodeSent();

    void onPasswordChanged();

}
