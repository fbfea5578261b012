/*
 * Cancel button of TwoOptionDialog; it passes the tap to the caller's cancelListener before
 * closing.
 */
package app.ui.dialog;

import android.view.View;

public final class TwoOptionCancelClickListener implements View.OnClickListener {

    /**
     * cancelListener is read through this reference on each click, so it can be set after
     * construction.
     */
    public final TwoOptionDialog dialog;

    public TwoOptionCancelClickListener(TwoOptionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs the dialog's cancelListener if one is set, then always dismisses the dialog.
     */
    @Override
    public final void onClick(View view) {
        View.OnClickListener cancelListener = dialog.cancelListener;
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
        dialog.dismiss();
    }
}
