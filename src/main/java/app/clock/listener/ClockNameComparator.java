package app.clock.listener;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;

import java.util.Comparator;

//按名字排序
public final class ClockNameComparator implements Comparator {
    private final boolean ascending;

    @Override
    public final int compare(Object o1, Object o2) {
        boolean ascending = this.ascending;
        DbClockTb obj0 = (DbClockTb) o1;
        DbClockTb obj1 = (DbClockTb) o2;
        String s1 = obj0.getName();
        String s2 = obj1.getName();
        if (ascending) {
            // Names are compared case-sensitively by character code, so "Beta" sorts before
            // "alpha". Both names must be non-null.
            return s1.compareTo(s2);
        } else {
            return s2.compareTo(s1);
        }
    }

    public ClockNameComparator(boolean ascending) {
        this.ascending = ascending;
    }
}
