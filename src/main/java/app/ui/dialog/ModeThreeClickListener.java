package app.ui.dialog;

import android.view.View;

import app.clock.listener.SortSettingsListener;

public final class ModeThreeClickListener implements View.OnClickListener {
   public final ClockTypeDialog owner;

   @Override
   public final void onClick(View view) {
      ClockTypeDialog dialog = this.owner;
      ClockTypeDialog.SelectListener callback = dialog.callback;
      // The type is stored before updateIcons so the icons show mode 3. The lock flag is saved
      // unchanged. Without a callback nothing changes.
      if (callback != null) {
         dialog.clockType = 3;
         boolean locked = dialog.locked;
         ((SortSettingsListener)callback).saveSortSettings(3, locked);
         dialog.updateIcons();
      }

   }

   public ModeThreeClickListener(ClockTypeDialog dialog) {
      this.owner = dialog;
   }
}
