/*
 * Saves the event edited in TimePickerDialog into the open EditActivity. With a time change
 * listener set, it parses the two HH:mm fields, checks the time range and the title, and then
 * fills or creates the dialog's ClockEventTb. DBAddEventTool expands the event into rows, which
 * are added to the activity's list for the selected weekday; when an entry is being edited, its
 * old row is removed first. The activity then sorts, refreshes its adapter, saves and records
 * history before the dialog closes. A failed check shows a toast and keeps the dialog open.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.tool.DBAddEventTool;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import java.util.List;
import java.util.Random;

import app.util.AppUtils;

public final class SaveEventClickListener implements View.OnClickListener {

    public SaveEventClickListener(TimePickerDialog timePickerDialog) {
        this.owner = timePickerDialog;
    }

    public final TimePickerDialog owner;

    @Override
    public final void onClick(View view) {
        if (this.owner.timeChangeListener != null) {
            String startTime = this.owner.startTimeText.getText().toString().trim();
            String endTime = this.owner.endTimeText.getText().toString().trim();
            // Converts HH:mm to minutes since midnight, so 09:30 gives 570. A field without a
            // colon, or with non-digits, throws here.
            int startSecond = Integer.parseInt(startTime.split(":")[0]) * 60 +
                    Integer.parseInt(startTime.split(":")[1]);

            int endSecond =  Integer.parseInt(endTime.split(":")[0]) * 60 +
                    Integer.parseInt(endTime.split(":")[1]);
            // Equal times are rejected. When both times fall before 12:00, or both fall strictly
            // after it, the start must be earlier, so 08:00 to 07:00 (480 and 420) fails. A start
            // at or after 12:00 with an end before it passes, such as 22:00 to 07:00 (1320 and
            // 420), which lets an event wrap past midnight.
            if (startSecond != endSecond
                    && (startSecond >= 720 || endSecond >= 720 || startSecond <= endSecond)
                    && (startSecond <= 720 || endSecond <= 720 || startSecond <= endSecond)
                    && (startSecond >= 720 || endSecond < 720 || startSecond <= endSecond)) {
                if (!TextUtils.isEmpty(this.owner.titleEdit.getText().toString().trim())) {
                    if (this.owner.clockEvent == null) {
                        this.owner.clockEvent = new ClockEventTb();
                    }

                    this.owner.clockEvent.setBegin(startTime);
                    // The check lets an end of 00:00 through only with a start at or after 12:00.
                    // Such an end is stored as 24:00, so the event ends at midnight.
                    if (endTime.equals("00:00")) {
                        this.owner.clockEvent.setEnd("24:00");
                    } else {
                        this.owner.clockEvent.setEnd(endTime);
                    }

                    ClockEventTb event = this.owner.clockEvent;

                    event.setColor(this.owner.colorModels.get(this.owner.selectedColorIndex).getName());
                    this.owner.clockEvent.setEvent_title(this.owner.titleEdit.getText().toString().trim());
                    // When an existing event is being replaced, its title and image stay as they
                    // were; only event_title, the times, the color and the edit time change.
                    if (!this.owner.hasPendingChange) {
                        this.owner.clockEvent.setTitle(this.owner.titleEdit.getText().toString().trim());
                    }
                    // Edit time is kept in whole seconds.
                    this.owner.clockEvent.setEditTime(System.currentTimeMillis() / 1000);
                    if (!this.owner.hasPendingChange) {
                        // A new event gets a random image from allItems, and nextInt needs
                        // allItems to be non-empty.
                        String image = this.owner.allItems.get((new Random()).nextInt(this.owner.allItems.size()));
                        this.owner.clockEvent.setImage(image);
                    }

                    TimePickerDialog.TimeChangeListener changeListener = this.owner.timeChangeListener;
                    ClockEventTb savedEvent = this.owner.clockEvent;
                    boolean replacing = this.owner.hasPendingChange;
                    // The dialog is opened by EditActivity, whose lists take the saved events.
                    EditActivity editActivity = (EditActivity) this.owner.context;
                    if (replacing) {
                        // The old entry at pendingIndex is removed before any new rows are added,
                        // so the index still refers to the list as it stood when editing began.
                        editActivity.eventList.remove(editActivity.pendingIndex);
                    }

                    savedEvent.setClock_uuid(editActivity.weekList.get(editActivity.selectedWeek).getClock_uuid());
                    savedEvent.setWeekday_clock_uuid(editActivity.weekList.get(editActivity.selectedWeek).getWeekday_clock_uuid());
                    // The saved event may come back as several rows. Each row gets the same edit
                    // time before all of them are appended.
                    List<ClockEventTb> events = DBAddEventTool.setEventTbTimes(savedEvent.getClock_uuid(), savedEvent.getWeekday_clock_uuid(), savedEvent.getBegin(), savedEvent.getEnd(),  savedEvent.getEvent_title(), savedEvent.getTitle(),savedEvent.getColor(),savedEvent.getImage());
                    for (int i = 0; i < events.size(); ++i) {
                        events.get(i).setEditTime(savedEvent.getEditTime());
                    }
                    editActivity.eventList.addAll(events);
                    // Runs after the new rows are in the list and before the list is stored on the
                    // selected weekday and handed to the adapter.
                    editActivity.sortAndMarkOverlaps();
                    editActivity.weekList.get(editActivity.selectedWeek).setEventList(editActivity.eventList);
                    editActivity.currentClock.setWeekList(editActivity.weekList);
                    editActivity.timeSetAdapter.setList(editActivity.eventList);
                    editActivity.timeSetAdapter.notifyDataSetChanged();

                    // Saving and recordHistory come only after the in-memory lists and the adapter
                    // are updated; the dialog closes last.
                    editActivity.saveEventList(editActivity.weekList.get(editActivity.selectedWeek).getEventList());
                    editActivity.recordHistory();

                    this.owner.dismiss();
                } else {
                    AppUtils.showToast("名称不能为空");
                }
            } else {
                AppUtils.showToast("时间异常");
            }
        }
    }
}
