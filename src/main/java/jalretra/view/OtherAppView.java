/*
 * View contract receiving a list of AppUpdateModel entries, besides BaseView's loading callbacks.
 */
package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.AppUpdateModel;

import java.util.List;

/**
 * 事件列表-视图层接口
 */
public interface OtherAppView extends BaseView {

    void showUpdates(List<AppUpdateModel> updateInfo);

}
