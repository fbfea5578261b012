/*
 * Holds a comparator that sorts day groups by the numeric value of their first weekday code.
 */
package app.edit.listener;

import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;

import java.util.Comparator;

/**
 * Orders day groups by their first weekday code ("1,3" before "2,4"); a group without days last.
 */
public final class WeekDayComparator {
    /**
     * Integer.compare is used instead of subtraction, so comparing with the MAX_VALUE sentinel
     * cannot overflow.
     */
    public static final Comparator<WeekDayClockTb> COMPARATOR = (a, b) -> Integer.compare(firstDay(a), firstDay(b));

    public static int firstDay(WeekDayClockTb week) {
        String days = week.getWeekdays();
        if (days == null || days.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        // Only the first entry is parsed, so "3,1" sorts as 3. A non-numeric first entry throws
        // NumberFormatException.
        return Integer.parseInt(days.split(",")[0]);
    }
}
