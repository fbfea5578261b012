/*
 * Cancel button handler for ActionDialog. It forwards the tap to the dialog's cancelListener when
 * one is set, then closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class ActionCancelClickListener implements View.OnClickListener {
    public final ActionDialog dialog;

    public ActionCancelClickListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Read from the dialog at click time, so a listener set after this handler was created is
        // still used.
        View.OnClickListener cancelListener = dialog.cancelListener;
        // The optional cancel listener runs first and receives the clicked view. The dialog is
        // dismissed either way.
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
        dialog.dismiss();
    }
}
