package app.edit.listener;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;

import java.util.Comparator;

/**
 * Orders events by edit time, the most recently edited last.
 */
public final class EditTimeComparator {
    public static final Comparator<ClockEventTb> COMPARATOR = (a, b) -> Long.compare(a.getEditTime(), b.getEditTime());
}
