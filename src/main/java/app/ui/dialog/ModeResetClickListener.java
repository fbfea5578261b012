package app.ui.dialog;

import android.view.View;

import app.clock.listener.SortSettingsListener;

public final class ModeResetClickListener implements View.OnClickListener {
   public final ClockTypeDialog owner;

   @Override
   public final void onClick(View view) {
      ClockTypeDialog dialog = this.owner;
      ClockTypeDialog.SelectListener callback = dialog.callback;
      // Clears the lock but keeps the current type, then saves both. Without a callback neither
      // the lock nor the icons change.
      if (callback != null) {
         dialog.locked = false;
         int clockType = dialog.clockType;
         boolean locked = dialog.locked;
         ((SortSettingsListener)callback).saveSortSettings(clockType, locked);
         dialog.updateIcons();
      }

   }

   public ModeResetClickListener(ClockTypeDialog dialog) {
      this.owner = dialog;
   }
}
