package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

import app.ui.dialog.NameInputDialog;

/**
 * 时钟命名对话框的回调
 * 持有当前的 MyClockActivity
 */
public class ActivityRefListener implements NameInputDialog.ClockNameCallback {
    /**
     * Other tasks reach the activity and its clock store through this field.
     */
    public final MyClockActivity activity;

    public ActivityRefListener(MyClockActivity activity) {
        this.activity = activity;
    }
}
