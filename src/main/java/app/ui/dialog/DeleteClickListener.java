/*
 * Handles the menu's delete option. A clock whose uuid matches the activity's default uuid only
 * gets a toast. Any other clock opens the activity's shared confirmation ActionDialog, wired to
 * ConfirmDeleteClockListener for that position. The menu closes in every case.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.view.View;

import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

import app.clock.listener.ClockOptionListener;
import app.clock.listener.ConfirmDeleteClockListener;
import app.util.AppUtils;

public final class DeleteClickListener implements View.OnClickListener {
    public final ClockMenuDialog dialog;

    public DeleteClickListener(ClockMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClockMenuDialog.ClockMenuCallback callback = dialog.callback;
        if (callback != null) {
            ClockOptionListener listener = (ClockOptionListener) callback;
            // 默认时钟不能删除
            if (listener.activity.clockList.get(listener.position).getClock_uuid().equals(listener.activity.defaultClockUuid)) {
                AppUtils.showToast("\u9ed8\u8ba4\u65f6\u949f\u65e0\u6cd5\u5220\u9664");
            } else {
                MyClockActivity activity = listener.activity;
                int position = listener.position;
                // One ActionDialog is kept on the activity and reused, so each delete replaces its
                // callback with one for the new position.
                if (activity.actionDialog == null) {
                    activity.actionDialog = new ActionDialog(activity);
                }
                ActionDialog deleteDialog = activity.actionDialog;
                deleteDialog.callback = new ConfirmDeleteClockListener(activity, position);
                deleteDialog.show();
                // Title, message and confirm button text and color are set after show(), each
                // time, overwriting whatever the reused dialog showed before.
                activity.actionDialog.titleView.setText("\u662f\u5426\u5220\u9664\u65f6\u949f");
                activity.actionDialog.messageView.setText("\u6b64\u64cd\u4f5c\u65e0\u6cd5\u64a4\u9500");
                ActionDialog confirmDialog = activity.actionDialog;
                confirmDialog.confirmButton.setText("\u5220\u9664");
                confirmDialog.confirmButton.setTextColor(Color.parseColor("#FF4D4D"));
            }
        }

        dialog.dismiss();
    }
}
