/*
 * Sorts the activity's clock list, hands it to the adapter and redraws every row.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

public final class RefreshClockListTask implements Runnable {
    private final MyClockActivity activity;

    @Override
    public final void run() {
        // Sorting first means the adapter receives the list already in order.
        activity.sortClocks();
        activity.clockAdapter.setNewInstance(activity.clockList);
        // RecyclerView adapters must be notified on the UI thread, so this task belongs there.
        activity.clockAdapter.notifyDataSetChanged();
    }

    public RefreshClockListTask(MyClockActivity activity) {
        this.activity = activity;
    }
}
