package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.R;

public final class ShowPhotoClickListener implements View.OnClickListener {
    public final ClockPosterDialog posterDialog;

    public ShowPhotoClickListener(ClockPosterDialog posterDialog) {
        this.posterDialog = posterDialog;
    }

    /**
     * Sets isInitial before showing, so a later save prints with true. The group is positioned
     * against tv_share_button, the button that opened it.
     */
    @Override
    public final void onClick(View view) {
        posterDialog.isInitial = true;
        posterDialog.posterGroup.setVisibility(View.VISIBLE);
        posterDialog.updatePosterPosition(R.id.tv_share_button);
    }
}
