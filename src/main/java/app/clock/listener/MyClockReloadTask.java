/*
 * Reloads the given clock activity's clock list when run.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

public final class MyClockReloadTask implements Runnable {
    private final MyClockActivity activity;

    @Override
    public final void run() {
        activity.loadClocks();
    }


    public MyClockReloadTask(MyClockActivity activity) {
        this.activity = activity;
    }
}
