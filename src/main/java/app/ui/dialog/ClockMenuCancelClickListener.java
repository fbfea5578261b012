/*
 * Cancel button handler for ClockMenuDialog. It passes the tap to the dialog's optional
 * cancelListener, then always closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class ClockMenuCancelClickListener implements View.OnClickListener {
    public final ClockMenuDialog dialog;

    public ClockMenuCancelClickListener(ClockMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Looked up at click time, so a listener set after construction is used.
        View.OnClickListener listener = dialog.cancelListener;
        // The optional cancel listener runs first with the clicked view. The dialog is dismissed
        // either way.
        if (listener != null) {
            listener.onClick(view);
        }
        dialog.dismiss();
    }
}
