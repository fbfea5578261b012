/*
 * Single callback giving the view a string list once guide info is saved.
 */
package jalretra.view;

import app.mvp.view.BaseView;

import java.util.List;

/**
 * 查询-视图层接口
 */
public interface GuideView extends BaseView {

    void onGuideInfoSaved(List<String> list);

}
