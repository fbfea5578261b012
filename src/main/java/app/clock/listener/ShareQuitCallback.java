/*
 * Listener for the share dialog's quit action. It records the owning ClockOptionListener and the
 * clock row, both as public final fields that other code reads.
 */
package app.clock.listener;

import app.ui.dialog.ShareClockUserDialog;

public final class ShareQuitCallback implements ShareClockUserDialog.QuitShareListener {
    public final ClockOptionListener owner;
    /**
     * Remembers which clock row the quit-share dialog was opened for.
     */
    public final int position;

    public ShareQuitCallback(ClockOptionListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

}
