/*
 * Rewrites an existing clock: it stores the clock row, clears every weekday and event row of that
 * clock uuid, and inserts the weekdays and events held in the given object. It then sends the full
 * tree through ClockUploader with the "update" operation.
 */
package com.rallarex.doublecircleclock.db.tool;

import android.content.Context;

import com.rallarex.doublecircleclock.db.DbClockDataBase;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;

import jalretra.job.ClockUploader;

import java.util.ArrayList;
import java.util.List;

public class DBUpdateTool {
    private Context context;

    public DBUpdateTool(Context context) {
        this.context = context;
    }

    public void updateDbClock(DbClockTb db){
        DbClockDataBase.getInstance().clockDao().insert(db);
        // Clearing before inserting makes weekdays or events removed during editing disappear,
        // because only the rows in db.getWeekList() are written back.
        DbClockDataBase.getInstance().weekDayClockDao().deleteWeekDayTbByClockUuid(db.getClock_uuid());
        DbClockDataBase.getInstance().clockEventDao().deleteEventTbByClockUuid(db.getClock_uuid());
        //写入星期表
        List<WeekDayClockTb> wcbList = db.getWeekList();
        DbClockDataBase.getInstance().weekDayClockDao().insert(wcbList);

        //写入事件表
        for(int i=0;i<wcbList.size();i++){
            List<ClockEventTb> ebss = wcbList.get(i).getEventList();
            DbClockDataBase.getInstance().clockEventDao().insert(ebss);
        }
      //上传数据
        ClockUploader uploader = ClockUploader.getInstance();
        List<WeekDayClockTb> weekList = db.getWeekList();
        ArrayList<ClockEventTb> events = new ArrayList<>();
        // Flattens every weekday's events into one list, the same way addDbClock builds its
        // upload.
        for(int i=0;i<weekList.size();i++){
            events.addAll(weekList.get(i).getEventList());
        }
        uploader.uploadClock(db,weekList,events,"update");
    }
}
