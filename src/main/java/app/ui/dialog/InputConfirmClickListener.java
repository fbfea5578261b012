/*
 * Confirms the length-limited input. It passes the edit text's contents, trimmed of leading and
 * trailing whitespace, to the dialog's callback if one is set. It dismisses the dialog whether or
 * not there is a callback.
 */
package app.ui.dialog;

import android.view.View;

public final class InputConfirmClickListener implements View.OnClickListener {
    public final LengthLimitDialog lengthDialog;

    public InputConfirmClickListener(LengthLimitDialog dialog) {
        this.lengthDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LengthLimitDialog.NameCallback callback = lengthDialog.callback;
        if (callback != null) {
            callback.onNameConfirmed(lengthDialog.inputEdit.getText().toString().trim());
        }

        lengthDialog.dismiss();
    }
}
