/*
 * Handles taps outside the colour picker in two stages, chosen by the visibility of the dialog's
 * group view.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Outside-tap handler for ColorPickerDialog. It relies on dialog.group, which onCreate assigns
 * before registering this listener.
 */
public final class ColorOutsideClickListener implements View.OnClickListener {

    /**
     * group is read through this reference on every click, so the view current at that moment is
     * used.
     */
    public final ColorPickerDialog dialog;

    public ColorOutsideClickListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // a tap outside first hides the picker group, a second tap closes the dialog
        if (dialog.group.getVisibility() == View.VISIBLE) {
            dialog.group.setVisibility(View.GONE);
        } else {
            dialog.dismiss();
        }
    }
}
