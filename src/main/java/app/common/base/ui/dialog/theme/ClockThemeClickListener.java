/*
 * Gives the theme picker single selection. A click walks every model in the adapter, marks the
 * bound item selected and all others unselected, then redraws the whole list.
 */
package app.common.base.ui.dialog.theme;

import android.view.View;

import com.rallarex.doublecircleclock.model.SelectClockThemeModel;
import com.rallarex.doublecircleclock.widget.dialog.adapter.SelectClockThemeAdapter;

/**
 * A tap on a theme tile: that theme becomes the only selected one.
 */
public class ClockThemeClickListener implements View.OnClickListener {
    public final SelectClockThemeAdapter adapter;
    public final SelectClockThemeModel item;

    public ClockThemeClickListener(SelectClockThemeAdapter adapter, SelectClockThemeModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        for (SelectClockThemeModel model : adapter.getData()) {
            // Compares by identity, so only this exact object is selected; an equal copy elsewhere
            // in the data stays unselected.
            model.setSelected(model == item);
        }
        adapter.notifyDataSetChanged();
    }
}
