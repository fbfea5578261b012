/*
 * Duplicates the clock selected in the clock menu, including all of its weekday entries and their
 * events, and queues the copy for saving. The dialog is dismissed first. The copy then needs a
 * true result from CountryCodeUtils.checkAvailable, a non-null menu callback, and a created-clock
 * count that is not 12. Every copied record gets a fresh uuid and is re-linked to its new parent,
 * so the copy shares no keys with the source.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;

import app.clock.listener.AddDbClockTask;
import app.clock.listener.ClockOptionListener;
import app.common.CountryCodeUtils;
import app.util.AppUtils;
import app.util.DateUtil;
import app.util.ThreadPools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description :复制当前选中的时钟
 */
public final class CopyClockClickListener implements View.OnClickListener {
    public final ClockMenuDialog dialog;

    public CopyClockClickListener(ClockMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();


        if (CountryCodeUtils.checkAvailable(dialog.context)) {
            ClockMenuDialog.ClockMenuCallback callback = dialog.callback;
            if (callback != null) {
                // The callback is cast to ClockOptionListener to reach the activity's clockList
                // and the selected position; any other ClockMenuCallback type throws
                // ClassCastException here.
                ClockOptionListener clockOptionListener = (ClockOptionListener) callback;
                if (clockOptionListener.activity.countCreatedClocks() == 12) {
                    AppUtils.showToast("已有12套时钟\n不能再增加了");
                } else {
                    DbClockTb newDbClockTb = clockOptionListener.activity.clockList.get(clockOptionListener.position).clone();
                    newDbClockTb.setClock_uuid(AppUtils.createUuid());
                    newDbClockTb.setName(clockOptionListener.activity.clockList.get(clockOptionListener.position).getName() + "-复制");
                    // Creation and update time both get the same formatted current time, and
                    // is_creator is set to 1 whatever the source held.
                    String format = DateUtil.formatDateTime(new Date(System.currentTimeMillis()));
                    newDbClockTb.setCreate_time(format);
                    newDbClockTb.setUpdate_time(format);
                    newDbClockTb.setIs_creator(1);
                    List<WeekDayClockTb> weekList = clockOptionListener.activity.clockList.get(clockOptionListener.position).getWeekList();
                    // Fresh lists replace the ones clone() carried over, so the copy holds only
                    // the re-keyed clones. For example, a clock with 2 weekdays of 3 events each
                    // makes 1 + 2 + 6 = 9 new uuids.
                    ArrayList<WeekDayClockTb> weekDayClockTbs = new ArrayList<>();
                    for (int i = 0; i < weekList.size(); i++) {
                        WeekDayClockTb newDayClockTb = weekList.get(i).clone();
                        newDayClockTb.setWeekday_clock_uuid(AppUtils.createUuid());
                        newDayClockTb.setClock_uuid(newDbClockTb.getClock_uuid());
                        List<ClockEventTb> clockEvents = newDayClockTb.getEventList();
                        ArrayList<ClockEventTb> clockEventTbs = new ArrayList<>();
                        for (int j = 0; j < clockEvents.size(); j++) {
                            ClockEventTb newEventTb = clockEvents.get(j).clone();
                            newEventTb.setEvent_uuid(AppUtils.createUuid());
                            newEventTb.setClock_uuid(newDbClockTb.getClock_uuid());
                            // Each event points at both the new clock uuid and the new weekday
                            // uuid, which is why the weekday is re-keyed before its events are
                            // copied.
                            newEventTb.setWeekday_clock_uuid(newDayClockTb.getWeekday_clock_uuid());
                            clockEventTbs.add(newEventTb);
                        }
                        newDayClockTb.setEventList(clockEventTbs);
                        weekDayClockTbs.add(newDayClockTb);
                    }
                    newDbClockTb.setWeekList(weekDayClockTbs);
                    // Saving runs as an AddDbClockTask on the shared networkExecutor, which
                    // receives the listener together with the new clock.
                    ThreadPools.getInstance().networkExecutor.execute(new AddDbClockTask(clockOptionListener, newDbClockTb));
                }
            }
        }
    }
}
