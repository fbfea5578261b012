/*
 * Selects sort type 2 in ClockSortDialog and reports it, with the current order, to the dialog's
 * callback.
 */
package app.ui.dialog;

import android.view.View;

import app.clock.listener.SortSettingsListener;

// Second sort button in ClockSortDialog: by update time.
public final class SortByUpdateTimeClickListener implements View.OnClickListener {

    public final ClockSortDialog dialog;

    /**
     * Sets sortType to 2 and saves it with the current descending flag. Nothing happens without a
     * callback.
     */
    @Override
    public final void onClick(View v) {
        // The callback must be a SortSettingsListener, or the cast below throws ClassCastException
        // after sortType has already changed.
        ClockSortDialog.SelectListener listener = dialog.callback;
        if (listener != null) {
            dialog.sortType = 2;
            ((SortSettingsListener) listener).saveSortSettings(2, dialog.descending);
            // With sortType 2, only typeIconTwo stays visible, and the order icons keep their
            // state.
            dialog.updateIcons();
        }
    }

    public SortByUpdateTimeClickListener(ClockSortDialog dialog) {
        this.dialog = dialog;
    }
}
