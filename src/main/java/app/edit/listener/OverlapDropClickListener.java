/*
 * Click handler for the save-and-drop choice in the overlap dialog: it commits the current group's
 * events on the main thread, then queues SaveAndExitTask on the disk executor.
 */
package app.edit.listener;

import android.view.View;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import app.util.ThreadPools;

/**
 * The overlap dialog's save choice: overlapping events are dropped, then the clock is saved and
 * the page closes.
 */
public final class OverlapDropClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public OverlapDropClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs before the task is queued, so anything it writes into the clock is in place when
        // the save reads it.
        activity.commitWeekEvents();
        ThreadPools.getInstance().diskExecutor.execute(new SaveAndExitTask(activity));
    }
}
