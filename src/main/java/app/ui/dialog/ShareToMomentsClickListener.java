/*
 * Moments button of ShareDialog and the counterpart of ShareToFriendClickListener; when the dialog
 * has a token, it calls shareClock with false.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

public final class ShareToMomentsClickListener implements View.OnClickListener {
    /**
     * dialog.token is checked on each click, so the button starts to work as soon as a token is
     * set.
     */
    public final ShareDialog dialog;

    public ShareToMomentsClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Uses the same token guard as sharing. Passing false shares to WeChat Moments.
        if (!TextUtils.isEmpty(dialog.token)) {
            dialog.shareClock(false);
        }
    }
}
