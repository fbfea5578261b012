/*
 * Flips the selection of the tapped day in WeekSelectDialog's list and empties the StringBuilder
 * that was passed in alongside the dialog.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.doublecircleclock.model.SelectWeekIndexModel;

// Toggles a tapped day in WeekSelectDialog.
public class WeekSelectItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final WeekSelectDialog dialog;
    /**
     * Passed in by the caller rather than created here, so clearing it affects every holder of the
     * same builder.
     */
    public final StringBuilder builder;

    public WeekSelectItemClickListener(WeekSelectDialog dialog, StringBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectWeekIndexModel model = dialog.weekModels.get(position);
        // Tapping the same day twice brings it back to its first state.
        model.setSelect(!model.isSelect());
        // The models are changed directly, so the adapter must be told; this redraws the whole
        // list, not just the tapped row.
        dialog.weekAdapter.notifyDataSetChanged();
        // Empties the shared builder so the confirm click rebuilds the day list from weekModels
        // alone.
        builder.delete(0, builder.length());
    }
}
