/*
 * Reports the dialog's stored isCancel mode to resultListener, if one is set, and then dismisses,
 * so the listener runs while the dialog is still showing.
 */
package app.ui.dialog;

import android.view.View;

public class ExitClickListener implements View.OnClickListener {
    public final ConfirmExitDialog dialog;


    public ExitClickListener(ConfirmExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.resultListener != null) {
            dialog.resultListener.onResult(dialog.isCancel);
        }
        dialog.dismiss();
    }
}
