/*
 * Handles child taps in the edit page's event list, working directly on EditActivity's fields.
 * Opening the look editor records the row in editPosition, and the time dialog records it in
 * pendingIndex, so the later result can replace the right row. Deletion applies at once: it
 * re-sorts, pushes the list into the selected week and the clock, saves and records history.
 */
package app.edit.listener;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;
import com.rallarex.doublecircleclock.ui.edit.EditClockActivity;

/**
 * Taps inside an event row: the row opens the event's look (EditClockActivity), the swipe menu's
 * time button reopens the time dialog for it, and its delete button removes it.
 */
public final class EventRowChildClickListener implements OnItemChildClickListener {
    public final EditActivity activity;

    public EventRowChildClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Ignores positions outside eventList, such as -1, which would otherwise throw on get.
        if (position < 0 || position >= activity.eventList.size()) {
            return;
        }
        ClockEventTb event = activity.eventList.get(position);
        int id = view.getId();
        if (id == R.id.root_layout) {
            activity.editPosition = position;
            Intent intent = new Intent(activity, EditClockActivity.class);
            intent.putExtra(EditClockActivity.EDIT_CLOCK_EVENT, event);
            // Request code 1 identifies this launch in the activity's result handling;
            // editPosition was set first to remember which row it concerns.
            activity.startActivityForResult(intent, 1);
        } else if (id == R.id.right_menu) {
            // Reopens the time dialog on this event; saving replaces the row at pendingIndex.
            activity.timePickerDialog.show();
            // The dialog edits a clone, so its changes do not reach the listed event directly.
            activity.timePickerDialog.clockEvent = event.clone();
            activity.timePickerDialog.titleEdit.setText(event.getEvent_title());
            activity.timePickerDialog.startTimeText.setText(event.getBegin());
            activity.timePickerDialog.endTimeText.setText(event.getEnd());
            activity.timePickerDialog.showWheelPicker(1, R.drawable.shape_rang_6_black_stroke, R.drawable.shape_rang_6_black_empty, activity.timePickerDialog.startTimeText);
            // Set after the dialog has been filled, so a save replaces this row rather than adding
            // one.
            activity.pendingIndex = position;
            activity.timePickerDialog.hasPendingChange = true;
        } else if (id == R.id.btn_delete) {
            activity.eventList.remove(position);
            // Re-sorts before storing, so the overlap marks reflect the list without the deleted
            // event.
            activity.sortAndMarkOverlaps();
            // The same list object is stored in the selected week, then the clock takes the
            // updated weekList.
            activity.weekList.get(activity.selectedWeek).setEventList(activity.eventList);
            activity.currentClock.setWeekList(activity.weekList);
            // A full refresh is needed because sorting may have moved several rows, not just the
            // removed one.
            activity.timeSetAdapter.notifyDataSetChanged();
            activity.saveEventList(activity.eventList);
            activity.recordHistory();
        }
    }
}
