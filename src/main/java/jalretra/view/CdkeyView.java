package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.MyCDkeyModel;

import java.util.List;

/**
 * 兑换码列表-视图层接口
 */
public interface CdkeyView extends BaseView {

    /**
     * 显示兑换码列表
     *
     * @param list
     */
    void showCdKeys(List<MyCDkeyModel> list);

    /**
     * 加载兑换码列表
     *
     * @param list
     */
    void appendCdKeys(List<MyCDkeyModel> list);

    /**
     * A code was exchanged.
     */
    void onExchanged();

}
