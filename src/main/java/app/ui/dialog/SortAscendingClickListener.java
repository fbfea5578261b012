/*
 * Ascending button of ClockSortDialog: it clears the dialog's descending flag, reports the
 * unchanged type to the callback and redraws the markers.
 */
package app.ui.dialog;

import android.view.View;

import app.clock.listener.SortSettingsListener;

public final class SortAscendingClickListener implements View.OnClickListener {
   /**
    * The callback read through this dialog must be a SortSettingsListener, or the cast in onClick
    * throws.
    */
   public final ClockSortDialog dialog;

   @Override
   public final void onClick(View view) {
      ClockSortDialog.SelectListener callback = dialog.callback;
      // Clears descending but keeps the current type, then saves both. Without a callback neither
      // the order nor the icons change.
      if (callback != null) {
         dialog.descending = false;
         ((SortSettingsListener)callback).saveSortSettings(dialog.sortType, dialog.descending);
         // Runs after the flag changes, so ascendingIcon is shown and descendingIcon is hidden.
         dialog.updateIcons();
      }

   }

   public SortAscendingClickListener(ClockSortDialog dialog) {
      this.dialog = dialog;
   }
}
