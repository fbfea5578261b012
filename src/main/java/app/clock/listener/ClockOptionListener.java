/*
 * Carries a clock list page and a clock position into ClockMenuDialog; the menu's click listeners
 * cast the dialog's callback to this type to read both.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

import app.ui.dialog.ClockMenuDialog;

/**
 * 时钟菜单回调
 * 记录菜单所对应的页面和时钟位置
 */
public class ClockOptionListener implements ClockMenuDialog.ClockMenuCallback {
    public final MyClockActivity activity;
    public final int position;

    public ClockOptionListener(MyClockActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
