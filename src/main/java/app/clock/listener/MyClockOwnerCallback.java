package app.clock.listener;

import app.ui.dialog.ShareClockUserDialog;

public final class MyClockOwnerCallback implements ShareClockUserDialog.QuitShareListener {
    public final ClockOptionListener owner;
    /**
     * Remembers which clock row the quit-share dialog was opened for.
     */
    public final int position;

    public MyClockOwnerCallback(ClockOptionListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

}
