package app.ui.dialog;

import android.view.View;

public final class HideViewClickListener implements View.OnClickListener {

    public HideViewClickListener(PosterDialog2 posterDialog2) {
        this.owner = posterDialog2;
    }

    public final PosterDialog2 owner;

    /**
     * Hides the poster group but leaves the dialog open.
     */
    @Override
    public final void onClick(View view) {
        owner.posterGroup.setVisibility(View.GONE);
    }
}
