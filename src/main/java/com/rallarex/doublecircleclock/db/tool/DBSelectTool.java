/*
 * Reads clocks back from DbClockDataBase and rebuilds the tree that the add and update tools
 * write. Each DbClockTb gets its weekday rows by clock uuid, and each weekday gets its events by
 * weekday uuid. Queries cover every clock, a single clock, or a single event.
 */
package com.rallarex.doublecircleclock.db.tool;

import android.content.Context;

import com.rallarex.doublecircleclock.db.DbClockDataBase;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;

import java.util.List;

public class DBSelectTool {

    public DBSelectTool(Context context) {
        this.context = context;
    }

    private Context context;

    //查询包含星期表和事件表在内的所有数据
    public List<DbClockTb> selectAllDbClockData(){
        List<DbClockTb> dbClockTbs= DbClockDataBase.getInstance()
                .clockDao().selectDbClockList();
        // A clock with no weekday rows is dropped from the returned list. i-- re-checks the same
        // index, because removal shifts the next clock down; with [A, B, C] and B empty, i returns
        // to 0, the loop moves it to 1, and C is processed.
        for(int i = 0; i < dbClockTbs.size(); i++){
            List<WeekDayClockTb> weekDayClockTbs = DbClockDataBase.getInstance()
                    .weekDayClockDao().selectWeekDayTbByClockUuid(dbClockTbs.get(i).getClock_uuid());
            if(weekDayClockTbs!=null&&weekDayClockTbs.size()!=0){
                for(int j = 0; j<weekDayClockTbs.size(); j++){
                    WeekDayClockTb weekDayClockTb = weekDayClockTbs.get(j);
                    List<ClockEventTb> clockEventTbs= DbClockDataBase.getInstance().
                            clockEventDao().selectEventTbByWeekDayUuid(weekDayClockTb.getWeekday_clock_uuid());
                    weekDayClockTb.setEventList(clockEventTbs);
                }
                dbClockTbs.get(i).setWeekList(weekDayClockTbs);
            } else {
               dbClockTbs.remove(i);
               i--;
            }
        }
        return dbClockTbs;
    }
    //查询每日包含事件表在内的数据
    public DbClockTb selectDbClockData(String clockUuId){
        // Returns null when the database instance or the clock row is missing. Unlike
        // selectAllDbClockData, a clock with no weekday rows is still returned here, with an empty
        // week list.
        if(DbClockDataBase.getInstance() == null)
            return null;
        DbClockTb dbClockTb = DbClockDataBase.getInstance()
                .clockDao().selectDbClockByClockUuid(clockUuId);
        if(dbClockTb == null){
            return null;
        }
        List<WeekDayClockTb> weekDayClockTbs = DbClockDataBase.getInstance()
                .weekDayClockDao().selectWeekDayTbByClockUuid(clockUuId);
        for(int i = 0; i<weekDayClockTbs.size(); i++){
         List<ClockEventTb> clockEventTbs= DbClockDataBase.getInstance().
                    clockEventDao().selectEventTbByWeekDayUuid(weekDayClockTbs.get(i).getWeekday_clock_uuid());
         weekDayClockTbs.get(i).setEventList(clockEventTbs);
        }
        dbClockTb.setWeekList(weekDayClockTbs);
        return dbClockTb;
    }

    /**
     * Looks up one event directly by its own uuid, without loading its weekday or clock.
     */
    public ClockEventTb selectClockEventData(String eventUuid){
        ClockEventTb clockEventTb = DbClockDataBase.getInstance()
                .clockEventDao().selectEventTbByEventUuid(eventUuid);
        return clockEventTb;
    }
}
