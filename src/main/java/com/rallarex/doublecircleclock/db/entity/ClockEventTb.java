/*
 * Room entity mapped to the clock_event table, one row per event keyed by event_uuid, with every
 * other stored field a nullable string. Two @Ignore fields keep per-object UI state that never
 * reaches a column. The class is Serializable and Cloneable, so an event can be written out whole
 * or copied field by field.
 */
package com.rallarex.doublecircleclock.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "clock_event")
public class ClockEventTb implements Cloneable, Serializable {

    /**
     * The only non-null column; Room uses it as the key, so two events with the same event_uuid
     * refer to one row.
     */
    @PrimaryKey
    @NonNull
    private String event_uuid;

    /**
     * Stored as plain strings; this entity declares no foreign key linking them to other tables.
     */
    private String weekday_clock_uuid;
    private String clock_uuid;
    private String color;
    private String image;
    private String imagePosition;
    private String title;
    private String titlePosition;
    /**
     * begin and end are text, so any ordering done on them in SQL compares characters, not
     * numbers.
     */
    private String begin;
    private String end;
    private String event_title;
    private String event_image;

    /**
     * Not columns: objects loaded from the database start with false and 0 here, though Java
     * serialization still carries these values because they are not transient.
     */
    @Ignore
    private boolean isSelect;
    @Ignore
    private long editTime;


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

    public String getEvent_uuid() {
        return event_uuid;
    }

    public void setEvent_uuid(String event_uuid) {
        this.event_uuid = event_uuid;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(String imagePosition) {
        this.imagePosition = imagePosition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePosition() {
        return titlePosition;
    }

    public void setTitlePosition(String titlePosition) {
        this.titlePosition = titlePosition;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getEvent_title() {
        return event_title;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public String getEvent_image() {
        return event_image;
    }

    public void setEvent_image(String event_image) {
        this.event_image = event_image;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    @NonNull
    @Override
    public ClockEventTb clone() {
        try {
            return (ClockEventTb) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }


}
