package jalretra.view;

import app.mvp.view.BaseView;

/**
 * 订阅-视图层接口
 */
public interface UserView extends BaseView {

    /**
     * Brackets a load, separately from BaseView's showLoading and hideLoading.
     */
    void onLoadStart();

    void onLoadEnd();

    /**
     * 闹钟被删除
     */
    void onClockDeleted();

    /**
     * 闹钟动态
     * @param clockId
     */
    void showClockMessage(String clockId);

}
