/*
 * Orders clocks by creation time, newest first, parsing each stored time string with DateUtil.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

import app.util.DateUtil;

import java.util.Comparator;

//按创建时间降序排列
public class CreateTimeDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        DbClockTb clock1 = (DbClockTb) o1;
        DbClockTb clock2 = (DbClockTb) o2;
        // The arguments are swapped from the ascending order; dividing by 1000 truncates, so 1500
        // and 1999 both become 1 and compare equal.
        return Long.compare(DateUtil.parseDateTime(clock2.getCreate_time()) / 1000, DateUtil.parseDateTime(clock1.getCreate_time()) / 1000);
    }

    public CreateTimeDescComparator(MyClockActivity activity) {}
}
