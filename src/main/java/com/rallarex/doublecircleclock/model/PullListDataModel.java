/*
 * Bundles three lists of database entities (DbClockTb, WeekDayClockTb, ClockEventTb) with three
 * matching String lists under del_ names, plus default_clock and last_time. Each list is stored
 * and returned as the same reference, so a change made through a getter's result shows up in this
 * object and in the caller's original list. Every field reads null until set, so callers must tell
 * a null list from an empty one before looping.
 */
package com.rallarex.doublecircleclock.model;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;

import java.util.List;

/**
 * @ClassName: PullListDataModel
 * @Description: 从服务端拉下来的用户配置model
 */
public class PullListDataModel {
    private List<DbClockTb> double_clocks;
    private List<WeekDayClockTb> weekday_clocks;
    private List<ClockEventTb> events;
    /**
     * Each del_ list pairs with the entity list of the same kind above it. The two are set
     * separately, and nothing here checks that an id appears in only one of them.
     */
    private List<String> del_double_clocks;
    private List<String> del_weekday_clocks;
    private List<String> del_events;
    /**
     * A single String, not an entity, and it may be null even when the clock lists are filled.
     */
    private String default_clock;
    /**
     * Kept as text, and nothing here parses, compares or orders it.
     */
    private String last_time;

    public String getDefault_clock() {
        return default_clock;
    }

    public List<String> getDel_double_clocks() {
        return del_double_clocks;
    }

    public List<String> getDel_events() {
        return del_events;
    }

    public List<String> getDel_weekday_clocks() {
        return del_weekday_clocks;
    }

    public List<DbClockTb> getDouble_clocks() {
        return double_clocks;
    }

    public List<ClockEventTb> getEvents() {
        return events;
    }

    public String getLast_time() {
        return last_time;
    }

    public List<WeekDayClockTb> getWeekday_clocks() {
        return weekday_clocks;
    }

    public void setDefault_clock(String default_clock) {
        this.default_clock = default_clock;
    }

    public void setDel_double_clocks(List<String> del_double_clocks) {
        this.del_double_clocks = del_double_clocks;
    }

    public void setDel_events(List<String> del_events) {
        this.del_events = del_events;
    }

    public void setDel_weekday_clocks(List<String> del_weekday_clocks) {
        this.del_weekday_clocks = del_weekday_clocks;
    }

    public void setDouble_clocks(List<DbClockTb> double_clocks) {
        this.double_clocks = double_clocks;
    }

    public void setEvents(List<ClockEventTb> events) {
        this.events = events;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setWeekday_clocks(List<WeekDayClockTb> weekday_clocks) {
        this.weekday_clocks = weekday_clocks;
    }
}
