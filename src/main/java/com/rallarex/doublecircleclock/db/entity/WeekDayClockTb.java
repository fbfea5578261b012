/*
 * Room entity for the clock_weekday table that WeekDayClockDao_Impl writes and reads, keyed by
 * weekday_clock_uuid and linked to a clock row by the clock_uuid string. Its two @Ignore fields
 * hold selection state and a list of ClockEventTb objects kept only in memory.
 */
package com.rallarex.doublecircleclock.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "clock_weekday")
public class WeekDayClockTb implements Cloneable {
    /**
     * Non-null key; inserting another entity with the same value through the DAO replaces the
     * existing row.
     */
    @PrimaryKey
    @NonNull
    private String weekday_clock_uuid;

    private String clock_uuid;
    /**
     * A single text column; the DAO stores and returns it unchanged, without splitting it.
     */
    private String weekdays;
    private String weekday_clock_image;

    @Ignore
    private boolean isSelect;//判断该记录是否被选中
    @Ignore
    public List<ClockEventTb> eventList;//事件集合

    public String getWeekday_clock_uuid() {
        return weekday_clock_uuid;
    }

    public void setWeekday_clock_uuid(String weekday_clock_uuid) {
        this.weekday_clock_uuid = weekday_clock_uuid;
    }

    public String getClock_uuid() {
        return clock_uuid;
    }

    public void setClock_uuid(String clock_uuid) {
        this.clock_uuid = clock_uuid;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    public String getWeekday_clock_image() {
        return weekday_clock_image;
    }

    public void setWeekday_clock_image(String weekday_clock_image) {
        this.weekday_clock_image = weekday_clock_image;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<ClockEventTb> getEventList() {
        return eventList;
    }

    public void setEventList(List<ClockEventTb> eventList) {
        this.eventList = eventList;
    }

    @NonNull
    @Override
    public WeekDayClockTb clone() {
        try {
            return (WeekDayClockTb) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
