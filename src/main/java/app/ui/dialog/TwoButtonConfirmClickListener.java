/*
 * Confirm button of TwoButtonDialog; it only closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class TwoButtonConfirmClickListener implements View.OnClickListener {

    /**
     * Kept so that onClick can dismiss this dialog.
     */
    public final TwoButtonDialog dialog;

    /**
     * Dismisses without calling cancelListener, unlike TwoButtonCancelClickListener.
     */
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public TwoButtonConfirmClickListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }
}
