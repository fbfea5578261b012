/*
 * Declares the Room operations on the clock table. Inserts take one row or a list, and a
 * conflicting row is replaced instead of failing. Deletes match one or several clock_uuid values.
 * Reads return one row by clock_uuid, or every row.
 */
package com.rallarex.doublecircleclock.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;

import java.util.List;

@Dao
public interface ClockDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DbClockTb clockTb);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DbClockTb> clockTbList);

    /**
     * Both deleteDbClock overloads match on clock_uuid only, and a uuid with no matching row
     * deletes nothing.
     */
    @Query("delete  from clock where clock_uuid=:clockUuid")
    void deleteDbClock(String clockUuid);

    @Query("delete from clock where clock_uuid in (:clockUuid)")
    void deleteDbClock(List<String> clockUuid);

    @Query("select * from clock where clock_uuid=:clockUuid")
    DbClockTb selectDbClockByClockUuid(String clockUuid);

    @Query("select * from clock ")
    List<DbClockTb> selectDbClockList();
}
