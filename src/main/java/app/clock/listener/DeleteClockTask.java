/*
 * Deletes the clock at a list position from the database by its uuid, then reloads the list.
 */
package app.clock.listener;

public class DeleteClockTask implements Runnable {
    private final ClockOptionListener owner;
    private final int position;

    @Override
    public void run() {
        // The position is looked up in clockList when run executes, not when the task is built.
        owner.activity.dbDeleteTool.deleteDbClock(owner.activity.clockList.get(position).getClock_uuid());//删除数据库
        owner.activity.loadClocks();
    }

    public DeleteClockTask(ClockOptionListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
