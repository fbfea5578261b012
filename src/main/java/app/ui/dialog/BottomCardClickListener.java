/*
 * Stateless no-op click handler. The single shared INSTANCE serves every view that must swallow
 * taps, such as the bottom card in ClockPosterDialog.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Does nothing on click. The shared instance exists only to make a view clickable so it consumes
 * taps.
 */
public final class BottomCardClickListener implements View.OnClickListener {
    public static final BottomCardClickListener INSTANCE = new BottomCardClickListener();

    @Override
    public final void onClick(View view) {
    }
}
