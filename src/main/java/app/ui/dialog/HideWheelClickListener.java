/*
 * Click listener that closes TimePickerDialog's wheel picker by calling hideWheelPicker.
 */
package app.ui.dialog;

import android.view.View;

public final class HideWheelClickListener implements View.OnClickListener {
    public final TimePickerDialog dialog;

    public HideWheelClickListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Hides only the wheel picker; the dialog stays open.
     */
    @Override
    public final void onClick(View view) {
        this.dialog.hideWheelPicker();
    }
}
