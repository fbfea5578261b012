/*
 * Background save of activity.currentClock followed by closing the edit screen. The database write
 * happens on the calling thread, while the result and the finish are posted to the main thread.
 */
package app.edit.listener;

import android.app.Activity;
import android.content.Intent;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

/**
 * Runs on the disk executor: saves the clock (database and sync upload), returns
 * "update_clock" = 1 so the caller reloads its clocks, and closes the page.
 */
public final class SaveAndExitTask implements Runnable {
    public final EditActivity activity;

    public SaveAndExitTask(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Blocking write, which is why this task is meant for the disk executor rather than the
        // main thread.
        activity.dbUpdateTool.updateDbClock(activity.currentClock);
        activity.needsSave = false;
        // Setting the result and finishing touch the Activity, so they are posted to the UI
        // thread.
        activity.runOnUiThread(() -> {
            Intent data = new Intent();
            data.putExtra("update_clock", 1);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        });
    }
}
