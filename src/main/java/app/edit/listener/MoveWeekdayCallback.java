/*
 * Confirm action of the dialog that moves one weekday between day groups. It scans
 * activity.weekList for the first group whose comma-separated weekdays string contains the day. It
 * adds the day to the selected group and keeps that group's codes sorted, then removes the day
 * from the source or drops the source entirely. Afterwards both week adapters are rebuilt from
 * activity state. History and the delete icon are refreshed on every call, even when nothing
 * moved.
 */
package app.edit.listener;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import app.ui.dialog.ActionDialog;

/**
 * Moves a weekday from the group holding it into the selected group, and deletes the source group
 * if it would become empty.
 */
public class MoveWeekdayCallback implements ActionDialog.ActionCallback {
    public final EditActivity activity;
    /**
     * The day code being moved; it is compared with group strings as its decimal text.
     */
    public final int weekday;

    public MoveWeekdayCallback(EditActivity editActivity, int weekday) {
        this.activity = editActivity;
        this.weekday = weekday;
    }

    @Override
    public void onAction() {
        String target = String.valueOf(this.weekday);
        int index = 0;
        // Linear scan over the groups; the break after a move means at most one source group is
        // changed per call.
        while (true) {
            if (index >= this.activity.weekList.size()) {
                break;
            }
            // Substring test. The first group containing the day is the source.
            if (this.activity.weekList.get(index).getWeekdays().contains(target)) {
                // The source string is captured before any group is rewritten, because the
                // selected group's string is updated first.
                String weekdays = activity.weekList.get(index).getWeekdays();
                // Every entry must parse as an int. An empty selected list yields ",3", and
                // parseInt throws on the empty entry.
                String[] days = (activity.weekList.get(activity.selectedWeek).getWeekdays() + "," + weekday).split(",");
                // Selection sort by numeric weekday value
                for (int i = 0; i < days.length - 1; i++) {
                    int min = i;
                    for (int j = i + 1; j < days.length; j++) {
                        if (Integer.parseInt(days[j]) < Integer.parseInt(days[min])) {
                            min = j;
                        }
                    }
                    if (i != min) {
                        String str = days[i];
                        days[i] = days[min];
                        days[min] = str;
                    }
                }
                // For example, "2,5" plus 3 has been sorted to "2,3,5" before joining.
                StringBuilder sb = new StringBuilder();
                // Joins the sorted codes with commas; the trailing comma is then trimmed, so
                // ["2","3","5"] becomes "2,3,5".
                for (String dayCode : days) {
                    sb.append(dayCode);
                    sb.append(",");
                }
                if (!"".equals(sb.toString())) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                // The selected group is rewritten before the source is touched, so this happens
                // whether or not the source is removed.
                activity.weekList.get(activity.selectedWeek).setWeekdays(sb.toString());
                // Length 1 means the source held a single one-digit day, so the whole group goes.
                if (weekdays.length() == 1) {
                    activity.weekList.remove(index);
                    // Keeps selectedWeek on the same group when an earlier entry is removed, and
                    // brings it back in range when it pointed at the end.
                    if (index < activity.selectedWeek || activity.selectedWeek >= activity.weekList.size()) {
                        activity.selectedWeek--;
                    }
                } else {
                    // Otherwise the day is stripped from the source, so "1,4" minus 4 gives "1".
                    sb.delete(0, sb.length());
                    // Every entry equal to the day is dropped, not just the first.
                    for (String dayCode : weekdays.split(",")) {
                        if (!String.valueOf(weekday).equals(dayCode)) {
                            sb.append(dayCode);
                            sb.append(",");
                        }
                    }
                    // If every entry matched, the builder stays empty, the trim is skipped and the
                    // source is left holding an empty string.
                    if (!"".equals(sb.toString())) {
                        sb.delete(sb.length() - 1, sb.length());
                    }
                    activity.weekList.get(index).setWeekdays(sb.toString());
                }
                // Rebuilds the index models from the selected group before both adapters redraw.
                activity.fillWeekIndexes(activity.weekList.get(activity.selectedWeek).getWeekdays().split(","));
                activity.weekSelectAdapter.setNewInstance(activity.weekIndexModels);
                activity.weekSelectAdapter.notifyDataSetChanged();
                activity.weekSetAdapter.setNewInstance(activity.weekList);
                activity.weekSetAdapter.notifyDataSetChanged();
                // Ends the scan once one group has been handled; later groups are not checked.
                break;
            } else {
                index++;
            }
        }
        // History and delete icon update run even when no group matched.
        this.activity.recordHistory();
        this.activity.updateDeleteIcon();
    }
}
