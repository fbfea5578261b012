/*
 * Cancel button of TimePickerDialog; it gives the tap to cancelClickListener and then closes the
 * dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class TimePickerCancelClickListener implements View.OnClickListener {
    public final TimePickerDialog dialog;

    public TimePickerCancelClickListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs cancelClickListener when it is set, then always dismisses the dialog.
     */
    @Override
    public final void onClick(View view) {
        // cancelClickListener is read at click time, so it may be set after this listener is
        // attached.
        if (dialog.cancelClickListener != null) {
            dialog.cancelClickListener.onClick(view);
        }

        dialog.dismiss();
    }
}
