/*
 * Third type button of ClockSortDialog: it selects sort type 3, saves it with the current order
 * and redraws the markers.
 */
package app.ui.dialog;

import android.view.View;

import app.clock.listener.SortSettingsListener;

public final class SortByCreateTimeClickListener implements View.OnClickListener {
   public final ClockSortDialog dialog;

   @Override
   public final void onClick(View view) {
      ClockSortDialog.SelectListener callback = dialog.callback;
      // The type is stored before updateIcons so the icons show mode 3. The order flag is saved
      // unchanged. Without a callback nothing changes.
      if (callback != null) {
         // The callback must be a SortSettingsListener. If the cast below throws, sortType has
         // already changed to 3 but the icons have not.
         dialog.sortType = 3;
         ((SortSettingsListener)callback).saveSortSettings(3, dialog.descending);
         // Afterwards only typeIconThree is shown, and the order icons follow the unchanged
         // descending flag.
         dialog.updateIcons();
      }

   }

   public SortByCreateTimeClickListener(ClockSortDialog dialog) {
      this.dialog = dialog;
   }
}
