/*
 * Click handler that hides its ClockPosterDialog's poster group with GONE, so the group also stops
 * taking layout space; the dialog itself stays open.
 */
package app.ui.dialog;

import android.view.View;

public final class HideViewClickListener implements View.OnClickListener {

    public HideViewClickListener(ClockPosterDialog posterDialog) {
        this.owner = posterDialog;
    }

    public final ClockPosterDialog owner;

    @Override
    public final void onClick(View view) {
        owner.posterGroup.setVisibility(View.GONE);
    }
}
