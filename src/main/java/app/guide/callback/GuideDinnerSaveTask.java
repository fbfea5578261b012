/*
 * Stores the activity's dbClock through a new DBAddTool, then calls the activity's onClockSaved
 * once addDbClock has returned.
 */
package app.guide.callback;

import com.rallarex.doublecircleclock.db.tool.DBAddTool;
import com.rallarex.doublecircleclock.ui.guide.GuideDinnerActivity;

public class GuideDinnerSaveTask implements Runnable {
    public final GuideDinnerActivity activity;

    public GuideDinnerSaveTask(GuideDinnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new DBAddTool(activity).addDbClock(activity.dbClock);
        // This runs only after addDbClock returns without throwing.
        activity.onClockSaved();
    }
}
