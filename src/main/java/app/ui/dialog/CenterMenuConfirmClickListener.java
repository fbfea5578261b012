/*
 * Confirm button handler for CenterMenuDialog. It reports a fixed choice to the dialog's
 * confirmListener and closes the dialog only if that listener is set.
 */
package app.ui.dialog;

import android.view.View;


import app.util.AppUtils;

public final class CenterMenuConfirmClickListener implements View.OnClickListener {

    public final CenterMenuDialog dialog;

    public CenterMenuConfirmClickListener(CenterMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Read when the click happens, so a listener assigned later still receives it.
        CenterMenuDialog.ConfirmListener callback = dialog.confirmListener;
        // Without a callback nothing happens and the dialog stays open.
        if (callback != null) {
            // Index 1 asks the owner to open the phone number change screen.
            callback.onConfirm(0, 1);
            // Runs only after onConfirm returns. If the callback throws, the dialog stays open.
            dialog.dismiss();
        }
    }
}
