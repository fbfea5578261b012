/*
 * Friend-share button of ShareDialog; when the dialog has a token, it calls shareClock with true.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

public final class ShareToFriendClickListener implements View.OnClickListener {
    /**
     * token is read at click time, so it may arrive after the dialog is shown.
     */
    public final ShareDialog dialog;

    public  ShareToFriendClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Sharing needs the clock token. A null or empty token makes the click do nothing.
        if (!TextUtils.isEmpty(dialog.token)) {
            dialog.shareClock(true);
        }
    }
}
