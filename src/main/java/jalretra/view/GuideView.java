package jalretra.view;

import app.mvp.view.BaseView;

import java.util.List;

/**
 * 查询-视图层接口
 */
public interface GuideView extends BaseView {

    /**
     * 显示搜索列表
     *
     * @param list
     */
    void showSearchResults(List<String> list);

}
