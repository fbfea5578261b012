/*
 * Wraps the clock activity's loadClocks in a Runnable so the reload can be posted or run later.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

public class ClockRefreshTask implements Runnable {
    private final MyClockActivity activity;

    @Override
    public void run() {
        // Reloads the activity's clock list.
        activity.loadClocks();
    }

    public ClockRefreshTask(MyClockActivity activity) {
        this.activity = activity;
    }
}
