/*
 * Minute wheel callback for the dinner guide screen. pickerMode picks which time label is
 * rewritten, and the selected minuteItems entry supplies the new minutes.
 */
package app.guide.callback;

import com.rallarex.doublecircleclock.ui.guide.GuideDinnerActivity;

import lib.wheel.listener.OnWheelSelectListener;

/**
 * Reacts to a picked minute entry by rewriting the minutes of the start or end time shown on the
 * dinner screen.
 */
public final class GuideDinnerMinuteListener implements OnWheelSelectListener {
    public final GuideDinnerActivity activity;

    public GuideDinnerMinuteListener(GuideDinnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {
        // With pickerMode 0 nothing changes; 1 edits tvStart, 2 edits tvEnd. The text before the
        // first colon is kept, so "08:15" becomes "08:30".
        if (activity.pickerMode != 0) {
            // index must lie within minuteItems. An empty entry would make the substring below
            // throw.
            String minute = activity.minuteItems.get(index);
            // The label ends in "分", which is cut off so the text stays "HH:mm".
            minute = minute.substring(0, minute.length() - 1);
            // Both labels are split on every call, though only one is used. Text with no colon
            // keeps all of it as the hour part, so "8" becomes "8:30".
            String[] start = activity.tvStart.getText().toString().split(":");
            String[] end = activity.tvEnd.getText().toString().split(":");
            if (activity.pickerMode == 1) {
                activity.tvStart.setText(start[0] + ":" + minute);
            }
            // The two checks are independent, so a mode other than 1 or 2 passes the guard but
            // changes neither label.
            if (activity.pickerMode == 2) {
                activity.tvEnd.setText(end[0] + ":" + minute);
            }
        }
    }
}
