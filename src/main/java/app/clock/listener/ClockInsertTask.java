/*
 * Passes one clock to the owning activity's dbAddTool when run, so the insert happens on whichever
 * thread executes this task.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;

/**
 * 时钟插入任务
 * 将时钟插入数据库
 */
public class ClockInsertTask implements Runnable {
    public final MyClockNameCallback clockOwner;
    public final DbClockTb clock;

    public ClockInsertTask(MyClockNameCallback clockOwner, DbClockTb clock) {
        this.clockOwner = clockOwner;
        this.clock = clock;
    }

    @Override
    public void run() {
        clockOwner.activity.dbAddTool.addDbClock(clock);
    }
}
