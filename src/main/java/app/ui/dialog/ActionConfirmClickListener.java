/*
 * Confirm button handler for ActionDialog. It runs the dialog's ActionCallback and closes the
 * dialog only when a callback exists.
 */
package app.ui.dialog;

import android.view.View;

public final class ActionConfirmClickListener implements View.OnClickListener {
    public final ActionDialog dialog;

    public  ActionConfirmClickListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so a callback assigned after this handler was built still takes
        // effect.
        ActionDialog.ActionCallback callback = dialog.callback;
        // With no callback the click is ignored and the dialog stays open. Dismissal happens only
        // after onAction returns.
        if (callback != null) {
            callback.onAction();
            dialog.dismiss();
        }
    }
}
