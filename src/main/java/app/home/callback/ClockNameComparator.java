/*
 * Orders DbClockTb items by name with String.compareTo, which compares UTF-16 code units and is
 * case-sensitive. The ascending flag picks the direction.
 */
package app.home.callback;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.ui.home.MainActivity;

import java.util.Comparator;

public class ClockNameComparator implements Comparator {
    public final boolean ascending;

    public ClockNameComparator(MainActivity activity, boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Object o1, Object o2) {
        String name1 = ((DbClockTb)o1).getName();
        String name2 = ((DbClockTb)o2).getName();
        if (ascending) {
            // A null name1 throws NullPointerException, and the same holds for name2 on the other
            // branch. "B" sorts before "a" because uppercase letters have lower code units.
            return name1.compareTo(name2);
        } else {
            return name2.compareTo(name1);
        }
    }
}
