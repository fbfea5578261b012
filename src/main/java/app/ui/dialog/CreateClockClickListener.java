/*
 * Handles the name dialog's confirm button by building a new clock and opening it for editing.
 * With a listener set and a valid name, it fills a DbClockTb with a fresh uuid, the current time
 * as both create and update time, and the typed name. It attaches one WeekDayClockTb that covers
 * weekdays 1 to 7 and holds two preset events. It then hands the clock to ClockInsertTask on the
 * thread pool and starts EditActivity with the clock's uuid. Without a valid name it shows a toast
 * and leaves the dialog open.
 */
package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.db.tool.DBAddEventTool;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.clock.listener.MyClockNameCallback;
import app.clock.listener.ClockInsertTask;
import app.util.AppUtils;
import app.util.DateUtil;
import app.util.ThreadPools;

public final class CreateClockClickListener implements View.OnClickListener {
    public final NameInputDialog nameDialog;

    public CreateClockClickListener(NameInputDialog nameInputDialog) {
        this.nameDialog = nameInputDialog;
    }

    @Override
    public final void onClick(View v) {
        if (nameDialog.chooseListener != null) {
            // valid is a flag on the dialog. A click with no chooseListener does nothing at all,
            // not even the toast.
            if (nameDialog.valid) {
                String content = nameDialog.nameEdit.getText().toString();
                // The cast requires chooseListener to be a MyClockNameCallback; its activity field
                // is used below to start the editor.
                MyClockNameCallback listener = (MyClockNameCallback) nameDialog.chooseListener;
                String nowTime = DateUtil.formatDateTime(new Date(System.currentTimeMillis()));
                WeekDayClockTb clock;
                List<WeekDayClockTb> weekList = new ArrayList<>();
                List<ClockEventTb> eventList = new ArrayList<>();
                DbClockTb dbClockTb = new DbClockTb();
                dbClockTb.setClock_uuid(AppUtils.createUuid());
                dbClockTb.setCreate_time(nowTime);
                dbClockTb.setUpdate_time(nowTime);
                dbClockTb.setName(content);
                dbClockTb.setIs_creator(1);


                clock = new WeekDayClockTb();
                clock.setClock_uuid(dbClockTb.getClock_uuid());
                clock.setWeekday_clock_uuid(AppUtils.createUuid());
                clock.setWeekdays("1,2,3,4,5,6,7");
                clock.setSelect(true);
                // The two preset events cover 00:00 to 07:00 and 22:00 to 24:00 with the same
                // title and color. Both use the clock and weekday uuids set just above, so those
                // setters must run first.
                eventList.addAll(DBAddEventTool.setEventTbTimes(clock.getClock_uuid(), clock.getWeekday_clock_uuid(), "00:00", "07:00", "睡觉", "#7AB5FC", ""));
                eventList.addAll(DBAddEventTool.setEventTbTimes(clock.getClock_uuid(), clock.getWeekday_clock_uuid(), "22:00", "24:00", "睡觉", "#7AB5FC", ""));
                clock.setEventList(eventList);
                weekList.add(clock);
                dbClockTb.setWeekList(weekList);
                // The insert runs on the executor while EditActivity starts at once, so the editor
                // opens without waiting for the insert to finish.
                ThreadPools.getInstance().networkExecutor.execute(new ClockInsertTask(listener, dbClockTb));
                Intent intent = new Intent(listener.activity, EditActivity.class);
                intent.putExtra("clock_id", dbClockTb.getClock_uuid());
                intent.putExtra("isSave", true);
                listener.activity.startActivity(intent);
                nameDialog.dismiss();

            } else {
                AppUtils.showToast("名称不能为空");
            }
        }
    }
}
