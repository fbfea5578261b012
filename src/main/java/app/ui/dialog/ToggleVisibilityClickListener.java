package app.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final LinearLayout layout;

    public ToggleVisibilityClickListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = ClockPosterDialog.DEFAULT_INDEX;
        int state = this.layout.getVisibility();
        // 0 is View.VISIBLE and 8 is View.GONE. Any other state, INVISIBLE included, becomes
        // VISIBLE.
        this.layout.setVisibility(state == 0 ? 8 : 0);
    }
}
