package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.LoginModel;
import com.rallarex.doublecircleclock.model.PullListDataModel;
import com.rallarex.doublecircleclock.model.ShareClockModel;
import com.rallarex.doublecircleclock.model.VersionModel;

/**
 * 订阅-视图层接口
 */
public interface MainView extends BaseView {

    /**
     * 显示是否被分享
     *
     * @param orderInfo
     * @param addToSplash
     */
    void showClockShared(ShareClockModel orderInfo, boolean addToSplash);

    /**
     * 显示版本
     *
     * @param versionInfo
     */
    void showVersion(VersionModel versionInfo);

    /**
     * 显示登录
     *
     * @param userInfo
     */
    void showLogin(LoginModel userInfo);

    /**
     * 显示拉取数据
     *
     * @param dataInfo
     */
    void showPullList(PullListDataModel dataInfo);

}
