package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.R;

/**
 * Opens the wheel for the start time. The drawable order is the reverse of
 * EndTimePickClickListener, so the start field gets shape_rang_6_black_stroke.
 */
public final class StartTimePickClickListener implements View.OnClickListener {
    public final TimePickerDialog dialog;

    public StartTimePickClickListener(TimePickerDialog timePickerDialog) {
        this.dialog = timePickerDialog;
    }

    @Override
    public final void onClick(View v) {
        // 1 selects the start time
        dialog.showWheelPicker(1, R.drawable.shape_rang_6_black_stroke, R.drawable.shape_rang_6_black_empty, dialog.startTimeText);
    }

}
