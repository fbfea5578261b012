/*
 * Stores the sort type and order chosen in ClockSortDialog in the current user's MMKV store, then
 * asks the activity to re-sort its clocks.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.MyClockActivity;
import com.tencent.mmkv.MMKV;

import app.util.UserPrefs;
import app.ui.dialog.ClockSortDialog;

/**
 * 排序设置监听器
 * 处理时钟列表的排序方式设置
 */
public class SortSettingsListener implements ClockSortDialog.SelectListener {

    public final MyClockActivity activity;

    public SortSettingsListener(MyClockActivity activity) {
        this.activity = activity;
    }

    /**
     * Both values are written under the current user id's store before sortClocks runs, so each
     * user id keeps its own settings.
     */
    @Override
    public void saveSortSettings(int sortType, boolean isOrder) {
        // 保存排序设置到本地存储
        MMKV.mmkvWithID(UserPrefs.getUserId()).encode("sortType", sortType);
        MMKV.mmkvWithID(UserPrefs.getUserId()).encode("isOrder", isOrder);

        // 重新排序列表
        activity.sortClocks();
    }
}
