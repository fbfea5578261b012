package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * 注册-视图层接口
 */
public interface RegisterView extends BaseView {

    /**
     * 开始注册
     */
    void onRegisterStart();

    /**
     * 注册成功
     *
     * @param userInfo
     */
    void onRegisterSuccess(LoginModel userInfo);

}
