/*
 * Holds a MainActivity reference and serves as ClockPosterDialog's select listener.
 * ShowPrintDialogTask attaches one to each poster dialog it creates.
 */
package app.home.callback;

import com.rallarex.doublecircleclock.ui.home.MainActivity;

import app.ui.dialog.ClockPosterDialog;

public class PrintDialogSelectListener implements ClockPosterDialog.SelectListener {
    public final MainActivity activity;

    public PrintDialogSelectListener(MainActivity activity) {
        this.activity = activity;
    }
}
