/*
 * Compares events by begin time converted to minutes since midnight; for example "09:30" becomes
 * 9*60+30 = 570.
 */
package app.edit.listener;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;

import java.util.Comparator;

/**
 * Orders events by their "HH:mm" begin time.
 */
public final class BeginTimeComparator {
    public static final Comparator<ClockEventTb> COMPARATOR = (a, b) -> Integer.compare(minutes(a.getBegin()), minutes(b.getBegin()));

    public static int minutes(String time) {
        // Expects exactly two numeric parts; any other shape throws from the array index or from
        // parseInt.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
