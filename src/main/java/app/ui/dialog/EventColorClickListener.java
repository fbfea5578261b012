/*
 * Handles a tap on a colour in TimePickerDialog's colour list: the wheel picker closes and the one
 * selection mark moves from the old colour to the tapped one.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class EventColorClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    /**
     * Before the first tap, selectedColorIndex must be a valid index into colorModels, or the get
     * below throws.
     */
    public final TimePickerDialog timePickerDialog;

    public EventColorClickListener(TimePickerDialog timePickerDialog) {
        this.timePickerDialog = timePickerDialog;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        timePickerDialog.hideWheelPicker();
        // selectedColorIndex holds the previous index. Its model is cleared, position is marked, then
        // selectedColorIndex becomes position.
        timePickerDialog.colorModels.get(timePickerDialog.selectedColorIndex).setSelect(false);
        // Tapping the colour that is already selected clears it and sets it again, so it stays
        // selected. Example: colour 2 is selected and colour 5 is tapped, so model 2 is cleared,
        // model 5 is set and selectedColorIndex becomes 5.
        timePickerDialog.colorModels.get(position).setSelect(true);
        // Resubmits the whole list and redraws every item rather than just the two that changed.
        timePickerDialog.colorAdapter.setList(timePickerDialog.colorModels);
        timePickerDialog.colorAdapter.notifyDataSetChanged();
        timePickerDialog.selectedColorIndex = position;
    }
}
