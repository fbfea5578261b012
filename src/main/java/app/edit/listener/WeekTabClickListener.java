/*
 * Item click handler for the day-group tab list. It commits the events of the group on screen,
 * switches the selection and loads the tapped group's events into the clock view.
 */
package app.edit.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;

/**
 * A tap on a day-group tab: the shown group keeps its events, then the tapped group is shown.
 */
public final class WeekTabClickListener implements OnItemClickListener {
    public final EditActivity activity;

    public WeekTabClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap on the tab already shown returns early, so its events are not committed again.
        if (position == activity.selectedWeek) {
            return;
        }
        // Runs before selectWeek changes the selection, keeping the order the class description
        // gives.
        activity.commitWeekEvents();
        activity.selectWeek(position);
        // position indexes activity.weekList directly, so the tab list and weekList must share
        // order.
        activity.cdvView.setData(activity.weekList.get(position).getEventList());
    }
}
