/*
 * Orders DbClockTb items by update time, newest first, after parsing each update_time string with
 * DateUtil.parseDateTime.
 */
package app.home.callback;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.ui.home.MainActivity;

import app.util.DateUtil;

import java.util.Comparator;

public class ClockUpdateTimeDescComparator implements Comparator {

    public ClockUpdateTimeDescComparator(MainActivity activity) {}

    @Override
    public int compare(Object o1, Object o2) {
        String date1 = ((DbClockTb)o1).getUpdate_time();
        String date2 = ((DbClockTb)o2).getUpdate_time();
        long dateLong1 = DateUtil.parseDateTime(date1) / 1000;
        long dateLong2 = DateUtil.parseDateTime(date2) / 1000;
        // The swapped arguments reverse the order. Values are compared after truncating division
        // by 1000, so 7000 and 7999 tie.
        return Long.compare(dateLong2, dateLong1);
    }

}
