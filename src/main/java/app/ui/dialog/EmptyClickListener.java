/*
 * Click handler whose onClick does nothing, shared through the single static INSTANCE.
 */
package app.ui.dialog;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();


    @Override
    public final void onClick(View view) {
    }
}
