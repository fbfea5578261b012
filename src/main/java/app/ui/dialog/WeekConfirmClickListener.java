/*
 * Turns the days ticked in the week dialog into a new week group on the edit activity. The ticked
 * days become a comma list, and every existing group loses those days. Groups left empty are
 * removed. A copy of the group being edited is then added with just the ticked days, its own new
 * uuid and copied events. The activity then selects that new group, refreshes its week indexes,
 * delete icon and history, and the dialog closes.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import app.edit.listener.WeekSelectCallback;
import app.edit.listener.WeekDayComparator;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// Confirms the week day selection.
public final class WeekConfirmClickListener implements View.OnClickListener {

    public final WeekSelectDialog dialog;
    /**
     * Shared with WeekSelectItemClickListener through WeekSelectDialog, so both work on the same
     * text.
     */
    public final StringBuilder builder;

    public WeekConfirmClickListener(WeekSelectDialog dialog, StringBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        // Without a listener the click does nothing. The listener is cast to WeekSelectCallback
        // below, so any other implementation throws ClassCastException.
        if (dialog.listener != null) {
            // Index 0 is written as day 1: ticking the first and third entries gives "1,3," before
            // the trailing comma is cut.
            for (int i = 0; i < dialog.weekModels.size(); i++) {
                if (dialog.weekModels.get(i).isSelect()) {
                    builder.append(i + 1).append(",");
                }
            }
            // An empty builder means nothing was ticked; the else branch then only shows a toast
            // and the dialog stays open.
            if (!"".equals(builder.toString())) {
                builder.delete(builder.length() - 1, builder.length());
                WeekSelectDialog.WeekSelectListener listener = dialog.listener;
                String selectedWeeks = builder.toString();
                
                WeekSelectCallback callback = (WeekSelectCallback) listener;
                EditActivity activity = callback.activity;
                activity.selectedWeekdays = selectedWeeks;
                
                // Remove the newly selected days from every existing week group that shares one of them.
                StringBuilder keptDays = new StringBuilder();
                // Example: new days "1,3" leave a group "1,2,3" as "2". A group "1,3" becomes
                // empty and is removed further down. A group "4,5" shares nothing and is left
                // alone.
                String[] startSet = activity.selectedWeekdays.split(",");
                for (int i = 0; i < activity.weekList.size(); i++) {
                    WeekDayClockTb tb = activity.weekList.get(i);
                    String[] oldWeeks = tb.getWeekdays().split(",");
                    boolean contains = false;
                    for (int j = 0; j < oldWeeks.length; j++) {
                        for (int k = 0; k < startSet.length; k++) {
                            if (oldWeeks[j].equals(startSet[k])) {
                                contains = true;
                                break;
                            }
                        }
                        if (contains) {
                            break;
                        }
                    }
                    if (contains) {
                        for (int j = 0; j < oldWeeks.length; j++) {
                            // contains is a substring test on the selected list, not a match on
                            // whole tokens.
                            if (!activity.selectedWeekdays.contains(oldWeeks[j])) {
                                keptDays.append(oldWeeks[j]).append(",");
                            }
                        }
                        if (!"".equals(keptDays.toString())) {
                            keptDays.delete(keptDays.length() - 1, keptDays.length());
                        }
                        tb.setWeekdays(keptDays.toString());
                        // keptDays is reused for every group, so it is emptied after each
                        // overlapping one.
                        keptDays.delete(0, keptDays.length());
                    }
                }
                
                // The copy is taken before empty groups are removed, so selectedWeek still indexes
                // the group being edited.
                WeekDayClockTb tb = activity.weekList.get(activity.selectedWeek).clone();
                tb.setWeekdays(activity.selectedWeekdays);
                tb.setSelect(false);
                tb.setWeekday_clock_uuid(AppUtils.createUuid());
                
                Iterator<WeekDayClockTb> iterator = activity.weekList.iterator();
                while (iterator.hasNext()) {
                    if ("".equals(iterator.next().getWeekdays())) {
                        iterator.remove();
                    }
                }
                
                Collections.sort(activity.weekList, WeekDayComparator.COMPARATOR);
                
                List<ClockEventTb> list = tb.getEventList();
                ArrayList<ClockEventTb> eventList = new ArrayList<>();
                // Each event is cloned and given the new group's uuid and a fresh event uuid, so
                // the new group's events carry ids of their own.
                for (int i = 0; i < list.size(); i++) {
                    ClockEventTb eventTb = list.get(i).clone();
                    eventTb.setWeekday_clock_uuid(tb.getWeekday_clock_uuid());
                    eventTb.setEvent_uuid(AppUtils.createUuid());
                    eventList.add(eventTb);
                }
                tb.setEventList(eventList);
                // Added after the sort, so the new group sits at the end of the list.
                activity.weekList.add(tb);
                
                // selectedWeek may lie past the shrunken list, so the days come from the new group.
                activity.fillWeekIndexes(tb.getWeekdays().split(","));
                // Every older group has lost the ticked days, so the group whose days equal
                // selectedWeeks is the new one.
                for (int i = 0; i < callback.activity.weekList.size(); i++) {
                    if (selectedWeeks.equals(callback.activity.weekList.get(i).getWeekdays())) {
                        callback.activity.selectWeek(i);
                        break;
                    }
                }
                
                callback.activity.currentClock.setWeekList(callback.activity.weekList);
                callback.activity.updateDeleteIcon();
                
                // selectedWeek is set here directly, so the fillWeekIndexes call below reads the
                // new group whatever selectWeek did.
                for (int i = 0; i < callback.activity.weekList.size(); i++) {
                    if (selectedWeeks.equals(callback.activity.weekList.get(i).getWeekdays())) {
                        callback.activity.selectedWeek = i;
                        break;
                    }
                }
                
                activity.fillWeekIndexes(activity.weekList.get(activity.selectedWeek).getWeekdays().split(","));
                activity.recordHistory();
                dialog.dismiss();
            } else {
                AppUtils.showToast("所选不能为空");
            }
        }
    }
}
