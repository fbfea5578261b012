/*
 * Cancel button handler for CenterMenuDialog. It hands the tap to the dialog's optional
 * cancelListener, then always closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class CenterMenuCancelClickListener implements View.OnClickListener {

    public final CenterMenuDialog dialog;

    public CenterMenuCancelClickListener(CenterMenuDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Same behavior as TwoOptionCancelClickListener, for CenterMenuDialog: cancelListener runs first
     * if set, then the dialog always dismisses.
     */
    @Override
    public final void onClick(View view) {
        // Read from the dialog at click time, so a listener set after this handler was built is
        // honoured.
        View.OnClickListener cancelListener = dialog.cancelListener;
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
        dialog.dismiss();
    }
}
