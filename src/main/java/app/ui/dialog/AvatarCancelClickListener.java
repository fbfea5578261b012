/*
 * Cancel button handler for AvatarDialog. It hands the tap to the dialog's optional
 * cancelListener, then always closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class AvatarCancelClickListener implements View.OnClickListener {
    public final AvatarDialog dialog;

    public AvatarCancelClickListener(AvatarDialog avatarDialog) {
        this.dialog = avatarDialog;
    }

    /**
     * Runs the caller's listener first, while the dialog is still showing, and then always
     * dismisses.
     */
    @Override
    public final void onClick(View view) {
        // Fetched when the click happens, not when this handler is constructed, so late
        // assignments apply.
        View.OnClickListener listener = dialog.cancelListener;
        if (listener != null) {
            listener.onClick(view);
        }

        dialog.dismiss();
    }
}
