/*
 * Closes the exit dialog without calling its resultListener, so only the confirm button reports a
 * result.
 */
package app.ui.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ConfirmExitDialog dialog;

    public CancelClickListener(ConfirmExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
