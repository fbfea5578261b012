/*
 * Confirm action for deleting a weekday group on the edit page, working directly on EditActivity's
 * weekList and selectedWeek. The selected group's comma-separated weekdays are collected with a
 * neighbour's, and the selected group is removed. The neighbour then takes the sorted union, after
 * which the page reloads that group, redraws the week views and records history.
 */
package app.edit.listener;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import app.ui.dialog.ActionDialog;

import java.util.Collections;
import java.util.List;

/**
 * Removes the selected group, merges its days into a neighbour and selects the merged group.
 */
public class DeleteWeekGroupCallback implements ActionDialog.ActionCallback {
    public final EditActivity activity;
    /**
     * Raw list; the casts below require every element to be a numeric String.
     */
    public final List weekdayList;

    public DeleteWeekGroupCallback(EditActivity editActivity, List list) {
        this.activity = editActivity;
        this.weekdayList = list;
    }

    @Override
    public void onAction() {
        // Appends, so entries already in weekdayList are kept.
        Collections.addAll(this.weekdayList, this.activity.weekList.get(this.activity.selectedWeek).getWeekdays().split(","));
        // The removal must follow the read above, because afterwards the index refers to the next
        // group.
        this.activity.weekList.remove(this.activity.selectedWeek);
        // After removal the next group slides into selectedWeek, and past the end group 0 is used.
        // At least two groups are needed, or get(0) throws.
        if (this.activity.selectedWeek >= this.activity.weekList.size()) {
            Collections.addAll(this.weekdayList, this.activity.weekList.get(0).getWeekdays().split(","));
            this.activity.selectedWeek = 0;
        } else {
            Collections.addAll(this.weekdayList, this.activity.weekList.get(this.activity.selectedWeek).getWeekdays().split(","));
        }
        // Sort the merged weekdays in ascending order, so "2,4" into "1,3" gives "1,2,3,4".
        Collections.sort(this.weekdayList, (o1, o2) -> Integer.parseInt((String) o1) - Integer.parseInt((String) o2));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.weekdayList.size(); i++) {
            sb.append((String) this.weekdayList.get(i));
            sb.append(",");
        }
        // Drops the trailing comma, so "1,2,3,4," becomes "1,2,3,4"; with no weekdays sb is empty
        // and nothing is deleted.
        if (!"".equals(sb.toString())) {
            sb.delete(sb.length() - 1, sb.length());
        }
        // In both branches selectedWeek now points at the merged group.
        this.activity.weekList.get(this.activity.selectedWeek).setWeekdays(sb.toString());
        this.activity.weekList.get(this.activity.selectedWeek).setSelect(true);
        this.activity.loadWeekdays(this.activity.selectedWeek);
        // Gives the clock the shortened list, so the deleted group no longer appears in it.
        this.activity.currentClock.setWeekList(this.activity.weekList);
        this.activity.refreshWeekViews();
        this.activity.recordHistory();
    }
}
