/*
 * Holds a MainActivity reference and serves as ClockPosterDialog's print listener.
 * ShowPrintDialogTask attaches one to each poster dialog it creates.
 */
package app.home.callback;

import com.rallarex.doublecircleclock.ui.home.MainActivity;

import app.ui.dialog.ClockPosterDialog;

public class PrintClockClickListener implements ClockPosterDialog.PrintListener {
    public final MainActivity activity;

    public PrintClockClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
