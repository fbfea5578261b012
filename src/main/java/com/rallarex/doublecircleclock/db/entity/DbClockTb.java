/*
 * Room entity for the clock table, keyed by clock_uuid, holding a name, an int type, an image
 * string and two time strings. weekList and isDefalut are marked @Ignore, so they live only on the
 * object and are never read from or written to the clock row.
 */
package com.rallarex.doublecircleclock.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "clock")
public class DbClockTb implements Cloneable {

    @PrimaryKey
    @NonNull
    private String clock_uuid;

    private String name;

    /**
     * The column default 0 applies only when an insert leaves the column out; a new object's field
     * is already 0.
     */
    @ColumnInfo(defaultValue = "0")
    private int clock_type;

    private String clock_image;
    private String create_time;
    private String update_time;

    /**
     * The column default is 1, but a newly constructed object's int field is 0, so an entity saved
     * without setIs_creator stores 0, not 1.
     */
    @ColumnInfo(defaultValue = "1")
    private int is_creator;
    /**
     * Public and not a column, so it can be read or replaced directly without the getter, and it
     * is empty of data until something assigns it.
     */
    @Ignore
    public List<WeekDayClockTb> weekList;

    @Ignore
    private boolean isDefalut;


    public String getClock_uuid() {
        return clock_uuid;
    }

    public void setClock_uuid(String clock_uuid) {
        this.clock_uuid = clock_uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getClock_type() {
        return clock_type;
    }

    public void setClock_type(int clock_type) {
        this.clock_type = clock_type;
    }

    public String getClock_image() {
        return clock_image;
    }

    public void setClock_image(String clock_image) {
        this.clock_image = clock_image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<WeekDayClockTb> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<WeekDayClockTb> weekList) {
        this.weekList = weekList;
    }

    public int getIs_creator() {
        return is_creator;
    }

    public void setIs_creator(int is_creator) {
        this.is_creator = is_creator;
    }

    public boolean isDefalut() {
        return isDefalut;
    }

    public void setDefalut(boolean defalut) {
        isDefalut = defalut;
    }

    @NonNull
    @Override
    public DbClockTb clone() {
        try {
            return (DbClockTb) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }


}
