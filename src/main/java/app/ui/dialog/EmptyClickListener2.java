package app.ui.dialog;

import android.view.View;

/**
 * Does nothing on click. The shared instance exists only to make a view clickable so it consumes
 * taps.
 */
public final class EmptyClickListener2 implements View.OnClickListener {
    public static final EmptyClickListener2 INSTANCE = new EmptyClickListener2();

    @Override
    public final void onClick(View view) {
        int i = PosterDialog2.DEFAULT_INDEX;
    }
}
