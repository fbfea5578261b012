package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.R;

/**
 * Opens the wheel for the end time. The drawables are swapped relative to the start listener, so
 * the end field gets shape_rang_6_black_stroke.
 */
public final class EndTimePickClickListener implements View.OnClickListener {
    public final TimePickerDialog owner;

    public EndTimePickClickListener(TimePickerDialog timePickerDialog) {
        this.owner = timePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        // 2 selects the end time
        owner.showWheelPicker(2, R.drawable.shape_rang_6_black_empty, R.drawable.shape_rang_6_black_stroke, owner.endTimeText);
    }
}
