/*
 * Watches the delete event stream while the edit page is open. Any uuid other than the edited
 * clock's is ignored.
 */
package app.edit.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

/**
 * "deleteClock" events: when the clock being edited was deleted elsewhere, the page closes
 * without saving it again.
 */
public final class ClockDeletedObserver implements Observer<String> {
    public final EditActivity activity;

    public ClockDeletedObserver(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String clockUuid) {
        // TextUtils.equals treats two nulls as equal, so a null uuid also matches when clockId is
        // null.
        if (TextUtils.equals(clockUuid, activity.clockId)) {
            // Cleared before finish(), so the activity's later lifecycle callbacks already see it
            // as false.
            activity.needsSave = false;
            activity.finish();
        }
    }
}
