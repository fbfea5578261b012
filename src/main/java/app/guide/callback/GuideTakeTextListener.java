package app.guide.callback;

import android.widget.TextView;

import com.rallarex.doublecircleclock.ui.guide.GuideTakeActivity;

import e.g.c.b_2;

public final class GuideTakeTextListener implements b_2 {
    public final GuideTakeActivity activity;

    public GuideTakeTextListener(GuideTakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int index) {
        // The chosen timeList entry replaces the whole start text. The index must lie within
        // timeList.
        String text = activity.timeList.get(index);
        TextView tvStart = activity.tvStart;
        // A null tvStart skips the update, but the list lookup still runs first.
        if (tvStart != null) {
            tvStart.setText(text);
        }
    }
}
