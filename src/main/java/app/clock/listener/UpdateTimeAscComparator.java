/*
 * Orders clocks by update time, oldest first, parsing each stored time string with DateUtil.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

import app.util.DateUtil;

import java.util.Comparator;

//按更新时间升序排序
public class UpdateTimeAscComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        DbClockTb clock1 = (DbClockTb) o1;
        DbClockTb clock2 = (DbClockTb) o2;
        // Dividing by 1000 truncates, so 1500 and 1999 both become 1 and compare equal;
        // Long.compare avoids subtraction overflow.
        return Long.compare(DateUtil.parseDateTime(clock1.getUpdate_time()) / 1000, DateUtil.parseDateTime(clock2.getUpdate_time()) / 1000);
    }

    public UpdateTimeAscComparator(MyClockActivity activity) {}
}
