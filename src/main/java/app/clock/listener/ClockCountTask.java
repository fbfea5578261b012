/*
 * Counts the stored clocks and shows the number on the settings screen.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.ui.user.SettingActivity;

import java.util.List;

public class ClockCountTask implements Runnable {
    private final SettingActivity activity;
    public ClockCountTask(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // The query runs on whatever thread calls run, not on the UI thread.
        List<DbClockTb> clocks = activity.dbSelectTool.selectAllDbClockData();
        // The text is set through runOnUiThread because views may be changed only on the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.tvNumber.setText(String.valueOf(clocks.size()));
            }
        });
    }
}
