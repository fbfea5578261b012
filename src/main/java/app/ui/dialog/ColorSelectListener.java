/*
 * Handles a tap on a colour in ColorPickerDialog's grid. It stores the tapped hex string as the
 * adapter's selectedColor, redraws the previous and the tapped cells, then passes the colour to
 * the dialog's callback when one is set.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ColorSelectListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final ColorPickerDialog colorDialog;

    public ColorSelectListener(ColorPickerDialog colorDialog) {
        this.colorDialog = colorDialog;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String color = colorDialog.colorAdapter.getData().get(position);
        (colorDialog.colorAdapter.selectedColor = new StringBuilder()).append(color);

        // -1 means there is no earlier cell to redraw.
        if (colorDialog.colorAdapter.selectedPosition != -1) {
            colorDialog.colorAdapter.notifyItemChanged(colorDialog.colorAdapter.selectedPosition);
        }
        colorDialog.colorAdapter.notifyItemChanged(position);
        if (colorDialog.callback != null) {
            String selectedColor = colorDialog.colorAdapter.getData().get(position);
            colorDialog.callback.onSelect(selectedColor);
        }
    }

}
