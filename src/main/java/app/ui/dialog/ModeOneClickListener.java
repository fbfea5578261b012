package app.ui.dialog;

import android.view.View;

import app.clock.listener.SortSettingsListener;

public final class ModeOneClickListener implements View.OnClickListener {
   public final ClockTypeDialog owner;

   @Override
   public final void onClick(View view) {
      ClockTypeDialog dialog = this.owner;
      ClockTypeDialog.SelectListener callback = dialog.callback;
      // The type is stored before updateIcons so the icons show mode 1. The lock flag is saved
      // unchanged. Without a callback nothing changes.
      if (callback != null) {
         dialog.clockType = 1;
         boolean locked = dialog.locked;
         ((SortSettingsListener)callback).saveSortSettings(1, locked);
         dialog.updateIcons();
      }

   }

   public ModeOneClickListener(ClockTypeDialog dialog) {
      this.owner = dialog;
   }
}
