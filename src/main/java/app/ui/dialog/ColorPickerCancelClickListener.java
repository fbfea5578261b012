/*
 * Cancel button of ColorPickerDialog; it toggles the dialog's group view between shown and GONE
 * instead of closing the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class ColorPickerCancelClickListener implements View.OnClickListener {
    /**
     * dialog.group must be assigned before the first click, or onClick throws
     * NullPointerException.
     */
    public final ColorPickerDialog dialog;

    public ColorPickerCancelClickListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only GONE counts as hidden; an INVISIBLE group is treated as shown and becomes GONE.
        if (dialog.group.getVisibility() == View.GONE) {
            dialog.group.setVisibility(View.VISIBLE);
        } else {
            dialog.group.setVisibility(View.GONE);
        }
    }
}
