/*
 * Sharing screen contract: receives a list of strings, one ShareClockUserModel, a ShareClockModel,
 * and a signal when the share list is empty.
 */
package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.ShareClockModel;
import com.rallarex.doublecircleclock.model.ShareClockUserModel;

import java.util.List;

/**
 * 分享列表-视图层接口
 */
public interface ShareUserView extends BaseView {

    /**
     * 显示用户分享列表
     *
     * @param list
     */
    void showShareUsers(List<String> list);

    /**
     * 显示用户分享信息
     *
     * @param shareUserInfo
     */
    void showShareUser(ShareClockUserModel shareUserInfo);

    void showShareClock(ShareClockModel clockModel);


    /**
     * 分享列表为空，取消分享
     */
    void onShareEmpty();
}
