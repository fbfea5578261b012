/*
 * Wheel callback for the commute guide screen. Unlike the other guide minute listeners, it has no
 * mode field, trims no suffix and never touches an end time. It copies the picked minuteItems
 * entry into tvStart as it stands.
 */
package app.guide.callback;

import com.rallarex.doublecircleclock.ui.guide.GuideTakeActivity;

import lib.wheel.listener.OnWheelSelectListener;

public final class GuideTakeCommuteListener implements OnWheelSelectListener {
    public final GuideTakeActivity activity;

    public GuideTakeCommuteListener(GuideTakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {
        // The chosen minuteItems entry replaces the whole start text. The index must lie within
        // minuteItems.
        String text = activity.minuteItems.get(index);
        // A null tvStart skips the update, but the list lookup still runs first.
        if (activity.tvStart != null) {
            activity.tvStart.setText(text);
        }
    }
}
