/*
 * Click handler that closes the ClockPosterDialog it was built with, whichever view was clicked.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ClockPosterDialog dialog;

    public DismissClickListener(ClockPosterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
