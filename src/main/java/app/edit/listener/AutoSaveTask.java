/*
 * Writes the editing activity's current clock through its dbUpdateTool. currentClock is read when
 * the task runs, not when it is created.
 */
package app.edit.listener;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

/**
 * Runs on the disk executor when the page stops: saves the clock (database and sync upload).
 */
public final class AutoSaveTask implements Runnable {
    public final EditActivity activity;

    public AutoSaveTask(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // No write happens when no clock is loaded.
        if (activity.currentClock != null) {
            activity.dbUpdateTool.updateDbClock(activity.currentClock);
        }
    }
}
