/*
 * Moves one weekday out of the week group holding it into a new group of its own. The first group
 * in weekList whose comma-separated weekdays contain the day loses it. A clone with a fresh uuid
 * takes that day alone, with cloned events. The trimmed group is then reselected before the week
 * views refresh.
 */
package app.edit.listener;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import app.ui.dialog.ActionDialog;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CopyWeekdayCallback implements ActionDialog.ActionCallback {
    public final EditActivity activity;
    public final int weekday;

    public CopyWeekdayCallback(EditActivity editActivity, int weekday) {
        this.activity = editActivity;
        this.weekday = weekday;
    }

    @Override
    public void onAction() {
        String target = String.valueOf(this.weekday);
        for (int i = 0; i < this.activity.weekList.size(); i++) {
            if (this.activity.weekList.get(i).getWeekdays().contains(target)) {
                String weekdays = activity.weekList.get(i).getWeekdays();
                String dayText = String.valueOf(weekday);
                StringBuilder sb = new StringBuilder();
                // Keeps every other entry with a trailing comma, so "1,3,5" minus day 3 gives
                // "1,5," and then "1,5".
                for (String str : weekdays.split(",")) {
                    if (!str.equals(dayText)) {
                        sb.append(str);
                        sb.append(",");
                    }
                }
                // If the day was the only entry, the builder is empty and the group keeps an empty
                // string.
                if (!"".equals(sb.toString())) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                activity.weekList.get(i).setWeekdays(sb.toString());
                // Copy the clock and its events for the removed weekday
                final WeekDayClockTb copy = activity.weekList.get(i).clone();
                copy.setWeekday_clock_uuid(AppUtils.createUuid());
                copy.setWeekdays(dayText);
                copy.setSelect(false);
                List<ClockEventTb> eventList = activity.weekList.get(i).getEventList();
                final ArrayList<ClockEventTb> arrayList = new ArrayList<>();
                for (int j = 0; j < eventList.size(); j++) {
                    final ClockEventTb eventCopy = eventList.get(j).clone();
                    // Fresh event ids linked to the copy's uuid keep the two groups' events apart.
                    eventCopy.setEvent_uuid(AppUtils.createUuid());
                    eventCopy.setWeekday_clock_uuid(copy.getWeekday_clock_uuid());
                    arrayList.add(eventCopy);
                }
                copy.setEventList(arrayList);
                activity.weekList.add(copy);
                // Picks the first group equal to the trimmed string, which is the source group
                // unless an earlier one matches.
                for (int k = 0; k < activity.weekList.size(); k++) {
                    if (activity.weekList.get(k).getWeekdays().equals(sb.toString())) {
                        activity.selectedWeek = k;
                        break;
                    }
                }
                activity.refreshWeekViews();
                break;
            }
        }
        // Runs even when no group held the day.
        this.activity.recordHistory();
        this.activity.updateDeleteIcon();
    }
}
