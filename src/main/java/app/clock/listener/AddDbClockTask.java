/*
 * Saves one clock through the activity's insert helper and then reloads the clock list.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;

public final class AddDbClockTask implements Runnable {
    private final ClockOptionListener owner;
    private final DbClockTb clock;
    @Override
    public final void run() {
        owner.activity.dbAddTool.addDbClock(clock);
        // The reload comes after the insert so the new clock is part of what gets loaded.
        owner.activity.loadClocks();
    }

    public AddDbClockTask(ClockOptionListener owner, DbClockTb clock) {
        this.owner = owner;
        this.clock = clock;
    }
}
