package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

public class ClockRefreshTask implements Runnable {
    private final MyClockActivity.RefreshCallback source;

    @Override
    public void run() {
        // Reloads the clock list of the activity held by the refresh callback.
        source.activity.refreshClockList();
    }

    public ClockRefreshTask(MyClockActivity.RefreshCallback source) {
        this.source = source;
    }
}
