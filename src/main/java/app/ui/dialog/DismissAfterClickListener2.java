package app.ui.dialog;

import android.view.View;

public final class DismissAfterClickListener2 implements View.OnClickListener {

    public final CenterMenuDialog dialog;

    public DismissAfterClickListener2(CenterMenuDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Same behavior as DismissAfterClickListener, for CenterMenuDialog: cancelListener runs first
     * if set, then the dialog always dismisses.
     */
    @Override
    public final void onClick(View view) {
        CenterMenuDialog dialog = this.dialog;
        View.OnClickListener cancelListener = dialog.cancelListener;
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
        dialog.dismiss();
    }
}
