/*
 * Descending button of ClockSortDialog: when a callback is set, a tap turns the order flag on and
 * saves it with the current type.
 */
package app.ui.dialog;

import android.view.View;

import app.clock.listener.SortSettingsListener;

// Sets the descending flag in ClockSortDialog and reports it.
public final class SortDescendingClickListener implements View.OnClickListener {

    public final ClockSortDialog dialog;

    /**
     * Sets descending to true and saves it with the unchanged sortType. The callback must be a
     * SortSettingsListener.
     */
    @Override
    public final void onClick(View v) {
        // With no callback nothing changes, not even the flag or the icons. Tapping again while
        // the order is already descending saves the same pair again.
        ClockSortDialog.SelectListener listener = dialog.callback;
        if (listener != null) {
            dialog.descending = true;
            ((SortSettingsListener) listener).saveSortSettings(dialog.sortType, true);
            // Icons are refreshed after the dialog fields change.
            dialog.updateIcons();
        }
    }

    public SortDescendingClickListener(ClockSortDialog dialog) {
        this.dialog = dialog;
    }
}
