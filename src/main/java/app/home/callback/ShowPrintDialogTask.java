/*
 * On the UI thread, creates the poster dialog from the rendered bitmaps, attaches the select and
 * print listeners, closes the share loading dialog and shows the poster dialog.
 */
package app.home.callback;

import com.rallarex.doublecircleclock.ui.home.MainActivity;

import app.ui.dialog.ClockPosterDialog;

import java.util.ArrayList;

public final class ShowPrintDialogTask implements Runnable {
    public final MainActivity activity;
    public final ArrayList bitmaps;

    public ShowPrintDialogTask(MainActivity activity, ArrayList bitmaps) {
        this.activity = activity;
        this.bitmaps = bitmaps;
    }

    @Override
    public final void run() {
        // Each run replaces activity.posterDialog with a new dialog built from this task's
        // bitmaps.
        activity.posterDialog = new ClockPosterDialog(activity, bitmaps);
        activity.posterDialog.setOnSelectListener(new PrintDialogSelectListener(activity));
        activity.posterDialog.setOnPrintClockClickListener(new PrintClockClickListener(activity));
        // The loading dialog is closed right before the poster dialog appears, so the two are not
        // shown together.
        activity.shareLoadingDialog.dismiss();
        activity.posterDialog.show();
    }
}
