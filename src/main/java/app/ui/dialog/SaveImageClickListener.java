/*
 * Saves the poster dialog's bitmap for its current page through ImageSaver, using the activity
 * held by the PrintDialogSelectListener, then closes the dialog.
 */
package app.ui.dialog;

import android.graphics.Bitmap;
import android.view.View;

import app.home.callback.PrintDialogSelectListener;
import app.util.ImageSaver;

public final class SaveImageClickListener implements View.OnClickListener {
    public final ClockPosterDialog dialog;

    public SaveImageClickListener(ClockPosterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClockPosterDialog.SelectListener selectListener = dialog.selectListener;
        if (selectListener != null) {
            // currentPage must be a valid index into bitmaps; with no select listener, the dialog
            // stays open.
            Bitmap bitmap = dialog.bitmaps.get(dialog.currentPage);
            ImageSaver.saveImage(((PrintDialogSelectListener) selectListener).activity, bitmap);
            dialog.dismiss();
        }

    }
}
