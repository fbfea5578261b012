/*
 * Writes clock data into the local DbClockDataBase. addDbClock stores a new clock with its weekday
 * rows and their events, then passes the same tree to ClockUploader with the "add" operation.
 * pullData applies server data: it first deletes the listed uuids, then inserts the pulled clocks,
 * weekdays and events.
 */
package com.rallarex.doublecircleclock.db.tool;

import android.content.Context;

import com.rallarex.doublecircleclock.db.DbClockDataBase;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.model.PullListDataModel;

import jalretra.job.ClockUploader;

import java.util.ArrayList;
import java.util.List;

public class DBAddTool {

    public DBAddTool(Context context) {
        this.context = context;
    }

    private Context context;

    /**
     * The clock row is written first, then the weekday rows, then each weekday's events.
     * db.getWeekList() and every getEventList() must be non-null.
     */
    public void addDbClock(DbClockTb db) {
        DbClockDataBase.getInstance().clockDao().insert(db);
        //写入星期表
        List<WeekDayClockTb> wcbList = db.getWeekList();
        DbClockDataBase.getInstance().weekDayClockDao().insert(wcbList);

        //写入事件表
        for (int i = 0; i < wcbList.size(); i++) {
            List<ClockEventTb> ebss = wcbList.get(i).getEventList();
            DbClockDataBase.getInstance().clockEventDao().insert(ebss);
        }
          //上传数据
        ClockUploader uploader = ClockUploader.getInstance();
        // Events from all weekdays are flattened into one list, so the uploader gets the clock,
        // its weekdays and its events in a single call.
        List<WeekDayClockTb> weekList = db.getWeekList();
        ArrayList<ClockEventTb> events = new ArrayList<>();
        for (int i = 0; i < weekList.size(); i++) {
            events.addAll(weekList.get(i).getEventList());
        }
        uploader.uploadClock(db, weekList, events, "add");
    }

    /**
     * Deletions run before insertions, so a uuid that is both deleted and sent again ends up
     * present. Deleting a clock uuid also removes that clock's weekday and event rows. Null or
     * empty lists are skipped.
     */
    public void pullData(PullListDataModel pullListDataModel) {
        List<String> del_double_clocks = pullListDataModel.getDel_double_clocks();
        List<String> del_weekday_clocks = pullListDataModel.getDel_weekday_clocks();
        List<String> del_events = pullListDataModel.getDel_events();
        if (del_double_clocks != null && del_double_clocks.size() > 0) {
            DbClockDataBase.getInstance().clockDao().deleteDbClock(del_double_clocks);
            DbClockDataBase.getInstance().weekDayClockDao().deleteWeekDayTbByClockUuid(del_double_clocks);
            DbClockDataBase.getInstance().clockEventDao().deleteEventTbByClockUuid(del_double_clocks);
        }
        if (del_weekday_clocks != null && del_weekday_clocks.size() > 0) {
            DbClockDataBase.getInstance().weekDayClockDao().deleteWeekDayTb(del_weekday_clocks);
        }
        if (del_events != null && del_events.size() > 0) {
            DbClockDataBase.getInstance().clockEventDao().deleteEventTb(del_events);
        }


        List<DbClockTb> double_clocks = pullListDataModel.getDouble_clocks();
        List<WeekDayClockTb> weekday_clocks = pullListDataModel.getWeekday_clocks();
        List<ClockEventTb> events = pullListDataModel.getEvents();
        if (double_clocks != null && double_clocks.size() > 0) {
         // 有数据先删除
            for (int i=0;i<double_clocks.size();i++){
                DbClockDataBase.getInstance().weekDayClockDao().deleteWeekDayTbByClockUuid(double_clocks.get(i).getClock_uuid());
                DbClockDataBase.getInstance().clockEventDao().deleteEventTbByClockUuid(double_clocks.get(i).getClock_uuid());

            }
            DbClockDataBase.getInstance().clockDao().insert(double_clocks);
        }
        // Weekday and event rows are inserted on their own, so rows for a clock that is not in
        // double_clocks are added without clearing anything first.
        if (weekday_clocks != null && weekday_clocks.size() > 0) {
            DbClockDataBase.getInstance().weekDayClockDao().insert(weekday_clocks);
        }
        if (events != null && events.size() > 0) {
            DbClockDataBase.getInstance().clockEventDao().insert(events);
        }
    }
}
