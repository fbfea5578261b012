/*
 * The activity is fixed at construction, so a callback built for one screen keeps pointing at that
 * screen even after a new one is created.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

import app.ui.dialog.NameInputDialog;

/**
 * 时钟命名对话框的回调
 * 持有当前的 MyClockActivity
 */
public class MyClockNameCallback implements NameInputDialog.ClockNameCallback {
    /**
     * Other tasks reach the activity and its clock store through this field.
     */
    public final MyClockActivity activity;

    public MyClockNameCallback(MyClockActivity activity) {
        this.activity = activity;
    }
}
