/*
 * Inserts the activity's prepared clock views into the window's root frame, then has the clock
 * activity print them under the given clock's name. It touches views, so it runs on the UI thread;
 * DelayedAddClockTask posts it there with runOnUiThread.
 */
package app.clock.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

public final class AddClockViewsTask implements Runnable {
    private final ClockOptionListener owner;
    private final DbClockTb clock;

    @Override
    public final void run() {
        FrameLayout flContent = (FrameLayout) owner.activity.findViewById(android.R.id.content).getRootView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        for (View view : owner.activity.addedViews) {
            // Index 0 puts each view beneath those already added, so for views A then B, B ends up
            // below A; one layoutParams object is shared by all of them.
            flContent.addView(view, 0, layoutParams);
        }
        MyClockActivity.printClocks(owner.activity, clock.getName(), owner.activity.addedViews);
    }

    public AddClockViewsTask(ClockOptionListener owner, DbClockTb clock) {
        this.owner = owner;
        this.clock = clock;
    }
}
