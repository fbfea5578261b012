/*
 * Minute wheel callback for the sleep guide screen. editTarget picks which time label is
 * rewritten, and the selected minuteItems entry supplies the new minutes.
 */
package app.guide.callback;

import com.rallarex.doublecircleclock.ui.guide.GuideSleepActivity;

import lib.wheel.listener.OnWheelSelectListener;

/**
 * Reacts to a picked minute entry by rewriting the minutes of the start or end time shown on the
 * sleep screen.
 */
public final class GuideSleepMinuteListener implements OnWheelSelectListener {
    public final GuideSleepActivity activity;

    public GuideSleepMinuteListener(GuideSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {
        // With editTarget 0 nothing changes; 1 edits tvStart, 2 edits tvEnd. The text before the
        // first colon is kept, so "22:15" becomes "22:30".
        if (activity.editTarget != 0) {
            // index must lie within minuteItems. An empty entry would make the substring below
            // throw.
            String minute = activity.minuteItems.get(index);
            // The label ends in "分", which is cut off so the text stays "HH:mm".
            minute = minute.substring(0, minute.length() - 1);
            // Both labels are split on every call, though only one is used. Text with no colon
            // keeps all of it as the hour part, so "22" becomes "22:30".
            String[] start = activity.tvStart.getText().toString().split(":");
            String[] end = activity.tvEnd.getText().toString().split(":");
            if (activity.editTarget == 1) {
                activity.tvStart.setText(start[0] + ":" + minute);
            }
            // The two checks are independent, so a target other than 1 or 2 passes the guard but
            // changes neither label.
            if (activity.editTarget == 2) {
                activity.tvEnd.setText(end[0] + ":" + minute);
            }
        }
    }
}
