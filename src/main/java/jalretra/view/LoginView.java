package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * 用户信息-视图层接口
 */
public interface LoginView extends BaseView {

    /**
     * 显示用户信息
     */
    void showUserInfo(LoginModel userInfo);

}
