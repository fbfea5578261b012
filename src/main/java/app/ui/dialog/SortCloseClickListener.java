/*
 * Close button of ClockSortDialog: it calls the cancelListener set through setOnCancelListener and
 * then dismisses, without saving any sort setting.
 */
package app.ui.dialog;

import android.view.View;

public final class SortCloseClickListener implements View.OnClickListener {
   /**
    * cancelListener is read from this dialog at click time, so it can be set after onCreate.
    */
   public final ClockSortDialog dialog;

   @Override
   public final void onClick(View view) {
      // The optional listener runs first; the dialog closes either way, even when no listener is
      // set.
      View.OnClickListener cancelListener = dialog.cancelListener;
      if (cancelListener != null) {
         cancelListener.onClick(view);
      }

      dialog.dismiss();
   }

   public SortCloseClickListener(ClockSortDialog dialog) {
      this.dialog = dialog;
   }
}
