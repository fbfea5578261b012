/*
 * Handles taps on a user row's delete icon in the share user dialog by asking for confirmation in
 * a ConfirmExitDialog. Its listener gets the owner, the tapped user and the callback's position.
 */
package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.ShareClockUserModel;

import java.util.Objects;

import app.clock.listener.ClockOptionListener;
import app.clock.listener.ShareUserDeleteCallback;
import app.clock.listener.ConfirmDeleteShareUserListener;

public final class UserDeleteChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

    public final ShareClockUserDialog dialog;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Objects.requireNonNull(dialog);
        // Only the delete icon is handled; other child ids do nothing.
        if (view.getId() == R.id.delete_image) {
            ShareClockUserDialog.DeleteUserListener deleteListener = dialog.deleteListener;
            if (deleteListener != null) {
                // The row position picks the user from the adapter's data. The position passed on
                // below is the callback's own, not this row index.
                ShareClockUserModel.UserModel model = (ShareClockUserModel.UserModel) adapter.getData().get(position);
                ShareUserDeleteCallback callback = (ShareUserDeleteCallback) deleteListener;
                ClockOptionListener owner = callback.owner;
                int pos = callback.position;
                Objects.requireNonNull(owner);
                ConfirmExitDialog confirmDialog = new ConfirmExitDialog(owner.activity);
                // Shown before the setters run, so the confirm dialog's onCreate has already run.
                // Cancel mode is on here and off in the quit flow.
                confirmDialog.show();
                confirmDialog.setOnListener(new ConfirmDeleteShareUserListener(owner, model, pos));
                confirmDialog.setCancelMode(true);
            }
        }
    }

    public UserDeleteChildClickListener(ShareClockUserDialog dialog) {
        this.dialog = dialog;
    }
}
