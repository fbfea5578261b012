/*
 * Orders clocks by name with String.compareTo, ascending or descending by the flag given at
 * construction.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;

import java.util.Comparator;

//按名字排序
public final class ClockNameComparator implements Comparator {
    private final boolean ascending;

    @Override
    public final int compare(Object o1, Object o2) {
        DbClockTb clock1 = (DbClockTb) o1;
        DbClockTb clock2 = (DbClockTb) o2;
        String name1 = clock1.getName();
        String name2 = clock2.getName();
        if (ascending) {
            // The comparison is case sensitive and goes by UTF-16 code unit, so "B" sorts before
            // "a".
            return name1.compareTo(name2);
        } else {
            return name2.compareTo(name1);
        }
    }

    public ClockNameComparator(boolean ascending) {
        this.ascending = ascending;
    }
}
