/*
 * Declares the Room queries for the clock_weekday table: inserts that replace clashing rows, a
 * lookup of a clock's weekday rows, and deletes by weekday_clock_uuid or by clock_uuid, each for
 * one value or a list.
 */
package com.rallarex.doublecircleclock.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;

import java.util.List;

@Dao
public interface WeekDayClockDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<WeekDayClockTb> dataTbs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WeekDayClockTb dataTb);

    @Query("select * from clock_weekday where clock_uuid=:clockUuid")
    List<WeekDayClockTb> selectWeekDayTbByClockUuid(String clockUuid);

    @Query("delete from clock_weekday where weekday_clock_uuid=:weekdayClockUuid")
    void deleteWeekDayTb(String weekdayClockUuid);

    /**
     * When the query runs, the list is expanded into one placeholder per element.
     */
    @Query("delete from clock_weekday where weekday_clock_uuid in (:weekdayClockUuids)")
    void deleteWeekDayTb(List<String> weekdayClockUuids);

    @Query("delete from clock_weekday where clock_uuid=:clockUuid")
    void deleteWeekDayTbByClockUuid(String clockUuid);

    @Query("delete from clock_weekday where clock_uuid in (:clockUuids)")
    void deleteWeekDayTbByClockUuid(List<String> clockUuids);
}
