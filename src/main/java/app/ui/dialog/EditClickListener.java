/*
 * Opens EditActivity for the clock at the menu's stored position, passing its uuid as clock_id and
 * isSave as false, then closes the menu; with no callback set, only the dismiss happens.
 */
package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import app.clock.listener.ClockOptionListener;

public final class EditClickListener implements View.OnClickListener {
    public final ClockMenuDialog dialog;

    public EditClickListener(ClockMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClockMenuDialog.ClockMenuCallback callback = dialog.callback;
        if (callback != null) {
            ClockOptionListener listener = (ClockOptionListener) callback;
            Intent intent = new Intent(listener.activity, EditActivity.class);
            // The position indexes clockList, so it must still match the list the menu was opened
            // for.
            intent.putExtra("clock_id", listener.activity.clockList.get(listener.position).getClock_uuid());
            intent.putExtra("isSave", false);
            listener.activity.startActivity(intent);
        }

        dialog.dismiss();
    }
}
