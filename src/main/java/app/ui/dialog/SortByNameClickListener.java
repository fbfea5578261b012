/*
 * First type button of ClockSortDialog: it selects sort type 1, saves it with the current order
 * and redraws the markers.
 */
package app.ui.dialog;

import android.view.View;

import app.clock.listener.SortSettingsListener;

public final class SortByNameClickListener implements View.OnClickListener {
   public final ClockSortDialog dialog;

   @Override
   public final void onClick(View view) {
      ClockSortDialog.SelectListener callback = dialog.callback;
      // The type is stored before updateIcons so the icons show mode 1. The order flag is saved
      // unchanged. Without a callback nothing changes.
      if (callback != null) {
         // Stored on the dialog before the callback, so the next ascending or descending tap saves
         // type 1 as well.
         dialog.sortType = 1;
         ((SortSettingsListener)callback).saveSortSettings(1, dialog.descending);
         // Afterwards only typeIconOne is shown among the type icons.
         dialog.updateIcons();
      }

   }

   public SortByNameClickListener(ClockSortDialog dialog) {
      this.dialog = dialog;
   }
}
