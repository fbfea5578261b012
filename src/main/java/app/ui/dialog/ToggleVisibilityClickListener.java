/*
 * Click handler that flips its LinearLayout between VISIBLE and GONE, so a hidden layout also
 * gives up its space. The clicked view itself is ignored.
 */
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
        int state = this.layout.getVisibility();
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
        this.layout.setVisibility(state == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
