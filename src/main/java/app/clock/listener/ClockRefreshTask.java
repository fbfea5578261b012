package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

public class ClockRefreshTask implements Runnable {
    private final MyClockActivity source;

    @Override
    public void run() {
        // Reloads the activity's clock list.
        source.loadClocks();
    }

    public ClockRefreshTask(MyClockActivity source) {
        this.source = source;
    }
}
