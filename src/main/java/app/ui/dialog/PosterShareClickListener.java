/*
 * Puts the poster dialog into its non-initial state, shows the poster group, and repositions the
 * poster against the save button view.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.R;

public final class PosterShareClickListener implements View.OnClickListener {
    public final ClockPosterDialog poster;

    public  PosterShareClickListener(ClockPosterDialog poster) {
        this.poster = poster;
    }

    @Override
    public final void onClick(View view) {
        poster.isInitial = false;
        poster.posterGroup.setVisibility(View.VISIBLE);
        poster.updatePosterPosition(R.id.tv_save_button);
    }
}
