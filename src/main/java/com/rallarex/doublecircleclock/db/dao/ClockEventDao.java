/*
 * Declares the Room operations on clock_event. Inserts replace a conflicting row instead of
 * failing. Events are read by clock_uuid, event_uuid or weekday_clock_uuid. They are deleted by
 * one or many event uuids, or by one or many clock uuids.
 */
package com.rallarex.doublecircleclock.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;

import java.util.List;

@Dao
public interface ClockEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ClockEventTb eventTb);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ClockEventTb> eventTbList);

    @Query("select * from clock_event where clock_uuid=:clockUuid")
    List<ClockEventTb> selectEventTbByClockUuid(String clockUuid);

    /**
     * A single-row result, so Room returns null when no event has this uuid.
     */
    @Query("select * from clock_event where event_uuid=:eventUuid")
    ClockEventTb selectEventTbByEventUuid(String eventUuid);

    /**
     * Only this query sorts its result, by begin ascending. The column name is backtick-quoted
     * because BEGIN is an SQL keyword.
     */
    @Query("select * from clock_event where weekday_clock_uuid=:weekDayUuid order by `begin` asc")
    List<ClockEventTb> selectEventTbByWeekDayUuid(String weekDayUuid);

    @Query("delete from clock_event where event_uuid=:eventUuid")
    void deleteEventTb(String eventUuid);

    @Query("delete from clock_event where event_uuid in (:eventUuids)")
    void deleteEventTb(List<String> eventUuids);

    /**
     * Removes every event tied to a clock, and is separate from the clock table's own delete.
     */
    @Query("delete from clock_event where clock_uuid=:clockUuid")
    void deleteEventTbByClockUuid(String clockUuid);

    @Query("delete from clock_event where clock_uuid in (:clockUuids)")
    void deleteEventTbByClockUuid(List<String> clockUuids);

}
