/*
 * Deletes one clock locally, together with its weekday and event rows matched by clock uuid. It
 * then queues a "del" post through ClockUploader that carries only the clock uuid, and the local
 * rows are removed before the post is queued.
 */
package com.rallarex.doublecircleclock.db.tool;

import android.content.Context;

import com.rallarex.doublecircleclock.db.DbClockDataBase;
import com.rallarex.doublecircleclock.params.ClockParams;

import jalretra.job.ClockUploader;

public class DBDeleteTool {

    public DBDeleteTool(Context context) {
        this.context = context;
    }

    private Context context;

    public void deleteDbClock(String clock_uuid) {
        DbClockDataBase.getInstance().clockDao().deleteDbClock(clock_uuid);
        DbClockDataBase.getInstance().weekDayClockDao().deleteWeekDayTbByClockUuid(clock_uuid);
        DbClockDataBase.getInstance().clockEventDao().deleteEventTbByClockUuid(clock_uuid);
        ClockUploader uploader = ClockUploader.getInstance();
        ClockParams params = new ClockParams();
        params.clock_uuid = clock_uuid;
        params.op_type = "del";
        String url = "https://sync.example/index.php/clock/commit_double_clock";
        // The payload is ClockParams serialized with the uploader's shared gson instance.
        uploader.enqueuePost(url, ClockUploader.gson.toJson(params));
    }

}
