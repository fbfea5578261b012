/*
 * Focus listener for TimePickerDialog: when the watched view gains focus, the wheel picker closes.
 */
package app.ui.dialog;

import android.view.View;

import java.util.Objects;

public final class HideWheelFocusListener implements View.OnFocusChangeListener {
    public HideWheelFocusListener(TimePickerDialog timePickerDialog) {
        this.owner = timePickerDialog;
    }

    /**
     * Set once in the constructor and checked again on every focus change before it is used.
     */
    public final TimePickerDialog owner;

    /**
     * Only gaining focus hides the wheel picker; losing focus leaves it alone. A null owner throws
     * NullPointerException.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Objects.requireNonNull(owner);
        if (hasFocus) {
            owner.hideWheelPicker();
        }
    }

}
