/*
 * Waits half a second on the thread that runs it, then posts AddClockViewsTask to the UI thread
 * for the same owner and clock.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;

public final class DelayedAddClockTask implements Runnable {
    private final ClockOptionListener owner;
    private final DbClockTb clock;

    @Override
    public final void run() {
        try {
            // Must not run on the UI thread, where this sleep would freeze the screen.
            Thread.sleep(500); // 延时 500ms
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short; the views are still added.
            e.printStackTrace();
        }
        owner.activity.runOnUiThread(new AddClockViewsTask(owner, clock));
    }

    public DelayedAddClockTask(ClockOptionListener owner, DbClockTb clock) {
        this.owner = owner;
        this.clock = clock;
    }
}
