/*
 * Sets the alpha of the undo and redo arrows from the current history position; it reads and
 * writes only fields of EditActivity and touches views, so it must run on the main thread.
 */
package app.edit.listener;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

/**
 * Shows the undo arrow dimmed at the first history entry and the redo arrow dimmed at the last.
 */
public final class HistoryArrowsTask implements Runnable {
    public final EditActivity activity;

    public HistoryArrowsTask(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // historyPosition counts from 1, so with three entries undo is full at positions 2 and 3
        // and redo dims at 3.
        activity.ivBackTime.setAlpha(activity.historyPosition > 1 ? 1.0f : 0.3f);
        activity.ivForwardTime.setAlpha(activity.historyPosition < activity.clockHistory.size() ? 1.0f : 0.3f);
    }
}
