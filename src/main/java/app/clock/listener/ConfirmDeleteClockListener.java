/*
 * Holds the activity and the row index chosen when the delete dialog opened. Once the user
 * confirms, the database delete and the list reload both run off the calling thread.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

import app.util.ThreadPools;
import app.ui.dialog.ActionDialog;

/**
 * 删除时钟监听器（第二步）
 * 处理删除确认后的数据库操作
 */
public class ConfirmDeleteClockListener implements ActionDialog.ActionCallback {
    public final MyClockActivity activity;
    public final int position;

    public ConfirmDeleteClockListener(MyClockActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * Runs on the single-thread executor, so deletes run one at a time in the order they were
     * submitted. The position is looked up in clockList when the task runs, and the list is
     * reloaded only after the delete.
     */
    @Override
    public void onAction() {
        ThreadPools.getInstance().diskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // position must still index the intended clock in clockList when this task runs,
                // since the row is read here and not when the dialog opened.
                activity.dbDeleteTool.deleteDbClock(activity.clockList.get(position).getClock_uuid());
                // This runs on the executor thread, and only after deleteDbClock has returned.
                activity.loadClocks();
            }
        });
    }
}
