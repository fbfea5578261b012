/*
 * Stores the activity's clockTb through a new DBAddTool, then calls onClockSaved after addDbClock
 * has returned.
 */
package app.guide.callback;

import com.rallarex.doublecircleclock.db.tool.DBAddTool;
import com.rallarex.doublecircleclock.ui.guide.GuideTakeActivity;

public class GuideTakeSaveTask implements Runnable {
    public final GuideTakeActivity activity;

    public GuideTakeSaveTask(GuideTakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If this throws, onClockSaved below is not reached.
        new DBAddTool(activity).addDbClock(activity.clockTb);
        activity.onClockSaved();
    }
}
