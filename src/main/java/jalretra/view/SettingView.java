package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.LoginModel;

/**
 * 闹钟-视图层接口
 */
public interface SettingView extends BaseView {

    /**
     * 显示简介
     */
    void showProfile(LoginModel info);

}
