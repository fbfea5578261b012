/*
 * Handles the share dialog's quit button by opening a ConfirmExitDialog on the owner's activity,
 * with a listener that carries the owner and the callback's position.
 */
package app.ui.dialog;

import android.view.View;

import java.util.Objects;

import app.clock.listener.ClockOptionListener;
import app.clock.listener.ConfirmQuitShareListener;
import app.clock.listener.ShareQuitCallback;

// Quit-sharing button: asks for confirmation first.
public final class ShareQuitClickListener implements View.OnClickListener {

    public final ShareClockUserDialog dialog;

    /**
     * Asks for confirmation before leaving the share. The quit listener must be a
     * ShareQuitCallback.
     */
    @Override
    public final void onClick(View v) {
        // Read at click time, so a listener set after show() is used. With none set, the click
        // does nothing.
        ShareClockUserDialog.QuitShareListener listener = dialog.quitListener;
        if (listener != null) {
            ShareQuitCallback callback = (ShareQuitCallback) listener;
            ClockOptionListener owner = callback.owner;
            int position = callback.position;
            // Throws NullPointerException, before any dialog is built, if the callback has no
            // owner.
            Objects.requireNonNull(owner);
            ConfirmExitDialog confirmDialog = new ConfirmExitDialog(owner.activity);
            // show() comes first because a Dialog runs onCreate on its first show, so the setters
            // that follow act on a created dialog.
            confirmDialog.show();
            confirmDialog.setOnListener(new ConfirmQuitShareListener(owner, position));
            confirmDialog.setCancelMode(false);
        }
    }

    public ShareQuitClickListener(ShareClockUserDialog dialog) {
        this.dialog = dialog;
    }
}
