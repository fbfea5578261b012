/*
 * Pushes one weekday's event list, a tag string and the clock type into a clock view, then logs
 * the tag under "home". It is meant to be posted to the UI thread, as LoadClockImageTask does.
 */
package app.clock.widget.task;

import android.util.Log;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.widget.view.ClockNoPointerView;

//刷新时钟视图
public final class UpdateClockViewTask implements Runnable {
    private final ClockNoPointerView clockView;
    private final WeekDayClockTb weekDayClock;
    private final String tag;
    private final DbClockTb dbClock;

    @Override
    public final void run() {
        // When LoadClockImageTask posts this task, the tag is the image address.
        clockView.updateData(weekDayClock.getEventList(), tag, dbClock.getClock_type());
        Log.i("home", tag);
    }

    public UpdateClockViewTask(ClockNoPointerView clockView, WeekDayClockTb weekDayClock, String tag, DbClockTb dbClock) {
        this.clockView = clockView;
        this.weekDayClock = weekDayClock;
        this.tag = tag;
        this.dbClock = dbClock;
    }
}
