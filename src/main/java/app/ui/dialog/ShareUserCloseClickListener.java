/*
 * Close button of ShareClockUserDialog; a tap dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class ShareUserCloseClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never null-checked.
     */
    public final ShareClockUserDialog dialog;

    /**
     * Closes the dialog without calling any listener.
     */
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public ShareUserCloseClickListener(ShareClockUserDialog dialog) {
        this.dialog = dialog;
    }
}
