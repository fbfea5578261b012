/*
 * Loads the clock named by activity.clockId off the main thread, then fills the edit screen on the
 * main thread. If the clock is missing or has no day groups, the screen closes instead. On success
 * the steps run in a fixed order: the week list is copied in, the first group is selected, the
 * views are refreshed and the first history entry is taken.
 */
package app.edit.listener;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.tool.DBSelectTool;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;

/**
 * Runs on the disk executor: reads the clock being edited, then shows it on the main thread with
 * its first day group selected and records the first history entry.
 */
public final class LoadClockTask implements Runnable {
    public final EditActivity activity;

    public LoadClockTask(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Blocking database read, which is why this task runs on the disk executor and only the
        // result crosses to the UI thread.
        DbClockTb clock = new DBSelectTool(activity).selectDbClockData(activity.clockId);
        activity.runOnUiThread(() -> {
            // selectWeek(0) below needs at least one group, so a clock with none is never shown.
            if (clock == null || clock.getWeekList() == null || clock.getWeekList().isEmpty()) {
                activity.needsSave = false;
                activity.finish();
                return;
            }
            activity.currentClock = clock;
            // The list is cleared and refilled in place rather than replaced, so every holder of
            // activity.weekList sees the loaded groups.
            activity.weekList.clear();
            activity.weekList.addAll(clock.getWeekList());
            activity.tvColckName.setText(clock.getName());
            activity.selectWeek(0);
            activity.updateDeleteIcon();
            activity.refreshWeekViews();
            // Recorded last so the first history entry captures the fully loaded state.
            activity.recordHistory();
        });
    }
}
