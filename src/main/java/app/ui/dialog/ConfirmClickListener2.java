package app.ui.dialog;

import android.view.View;

public final class ConfirmClickListener2 implements View.OnClickListener {
   public final ClockTypeDialog owner;

   @Override
   public final void onClick(View view) {
      ClockTypeDialog dialog = this.owner;
      // The optional listener runs first; the dialog closes either way, even when no listener is
      // set.
      View.OnClickListener cancelListener = dialog.cancelListener;
      if (cancelListener != null) {
         cancelListener.onClick(view);
      }

      dialog.dismiss();
   }

   public ConfirmClickListener2(ClockTypeDialog dialog) {
      this.owner = dialog;
   }
}
