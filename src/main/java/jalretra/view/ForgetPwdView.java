package jalretra.view;

import app.mvp.view.BaseView;

/**
 * 闹钟-视图层接口
 */
public interface ForgetPwdView extends BaseView {

    /**
     * 开始刷新
     */
    void startRefresh();

    /**
     * 结束刷新
     */
    void stopRefresh();

}
