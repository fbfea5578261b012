/*
 * Opens a ShareDialog showing the share dialog's current clock name and share code, read fresh on
 * every click so values set after show() take effect.
 */
package app.ui.dialog;

import android.view.View;

public final class ShowDetailClickListener implements View.OnClickListener {

    public final ShareClockUserDialog shareDialog;

    @Override
    public final void onClick(View v) {
        ShareDialog detailDialog = new ShareDialog(shareDialog.getContext());
        String shareName = shareDialog.shareName;
        String shareCode = shareDialog.shareCode;
        detailDialog.token = shareCode;
        detailDialog.clockName = shareName;
        detailDialog.show();
    }

    public ShowDetailClickListener(ShareClockUserDialog dialog) {
        this.shareDialog = dialog;
    }
}
