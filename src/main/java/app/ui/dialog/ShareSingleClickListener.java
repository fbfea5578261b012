/*
 * Share action of ClockPosterDialog. It sends the poster on the current page to WeChat as an image
 * through AppUtils.shareImage, using the activity of the print select listener as the context.
 */
package app.ui.dialog;

import android.graphics.Bitmap;
import android.view.View;

import app.home.callback.PrintDialogSelectListener;
import app.util.AppUtils;

public final class ShareSingleClickListener implements View.OnClickListener {
    public final ClockPosterDialog posterDialog;

    public ShareSingleClickListener(ClockPosterDialog posterDialog) {
        this.posterDialog = posterDialog;
    }

    /**
     * Always hides the poster group first. Printing needs a selectListener, which must be a
     * PrintDialogSelectListener. isInitial picks the boolean passed to shareImage. currentPage
     * must index bitmaps.
     */
    @Override
    public final void onClick(View view) {
        // The group is hidden even when no selectListener is set and nothing gets shared.
        posterDialog.posterGroup.setVisibility(View.GONE);
        ClockPosterDialog.SelectListener selectListener = posterDialog.selectListener;
        if (selectListener != null) {
            // shareImage takes this boolean as toSession, so an isInitial dialog shares to a chat
            // session and any other dialog to moments. Both branches read the same page bitmap.
            if (posterDialog.isInitial) {
                Bitmap bitmap = posterDialog.bitmaps.get(posterDialog.currentPage);
                AppUtils.shareImage(((PrintDialogSelectListener) selectListener).activity, true, bitmap);
            } else {
                Bitmap bitmap = posterDialog.bitmaps.get(posterDialog.currentPage);
                AppUtils.shareImage(((PrintDialogSelectListener) selectListener).activity, false, bitmap);
            }
        }
    }
}
