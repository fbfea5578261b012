package app.ui.dialog;

import android.view.View;

public final class CloseClickListener2 implements View.OnClickListener {

    public final TwoButtonDialog dialog;

    /**
     * Dismisses without calling cancelListener, unlike ConfirmDismissClickListener.
     */
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public CloseClickListener2(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }
}
