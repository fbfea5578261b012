/*
 * Posts a SaveClockImageTask for the given clocks onto cdvView's queue, so the image is rendered
 * and saved later on the UI thread.
 */
package app.edit.listener;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import java.util.List;

public final class PostImageTask implements Runnable {
    public final EditActivity activity;
    public final List clocks;

    public PostImageTask(EditActivity editActivity, List list) {
        this.activity = editActivity;
        this.clocks = list;
    }

    @Override
    public final void run() {
        this.activity.cdvView.post(new SaveClockImageTask(this.activity, this.clocks));
    }
}
