/*
 * Reloads the clock list of the activity held by the owning option listener, as a Runnable that
 * can be posted.
 */
package app.clock.listener;

public class ClockListRefreshTask implements Runnable {
    private final ClockOptionListener owner;

    @Override
    public void run() {
        owner.activity.loadClocks();
    }

    public ClockListRefreshTask(ClockOptionListener owner) {
        this.owner = owner;
    }
}
