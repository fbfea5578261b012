package app.guide.callback;

import com.rallarex.doublecircleclock.ui.guide.GuideSleepActivity;

import e.g.c.b_2;

/**
 * Reacts to a picked minute entry by rewriting the minutes of the start or end time shown on the
 * sleep screen.
 */
public final class GuideSleepTimeListener implements b_2 {
    public final GuideSleepActivity activity;

    public GuideSleepTimeListener(GuideSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int index) {
        // With timeType 0 nothing changes; 1 edits tvStart, 2 edits tvEnd. The text before the
        // first colon is kept, so "22:15" becomes "22:30".
        if (activity.timeType != 0) {
            String minute = activity.minuteList.get(index);
            String[] start = activity.tvStart.getText().toString().split(":");
            String[] end = activity.tvEnd.getText().toString().split(":");
            if (activity.timeType == 1) {
                activity.tvStart.setText(start[0] + ":" + minute);
            }
            if (activity.timeType == 2) {
                activity.tvEnd.setText(end[0] + ":" + minute);
            }
        }
    }
}
