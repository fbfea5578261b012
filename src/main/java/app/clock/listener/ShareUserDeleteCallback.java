/*
 * Listener for the share dialog's delete-user action. It records the owning ClockOptionListener
 * and the clock row index as public final fields that other code reads.
 */
package app.clock.listener;

import app.ui.dialog.ShareClockUserDialog;

public final class ShareUserDeleteCallback implements ShareClockUserDialog.DeleteUserListener {
    public final ClockOptionListener owner;
    /**
     * Remembers which clock row the delete-user dialog was opened for.
     */
    public final int position;

    public ShareUserDeleteCallback(ClockOptionListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

}
