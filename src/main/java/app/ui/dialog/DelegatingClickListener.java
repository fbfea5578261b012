package app.ui.dialog;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final ClockMenuDialog dialog;

    public DelegatingClickListener(ClockMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClockMenuDialog dialog = this.dialog;
        View.OnClickListener listener = dialog.cancelListener;
        // The optional cancel listener runs first with the clicked view. The dialog is dismissed
        // either way.
        if (listener != null) {
            listener.onClick(view);
        }
        dialog.dismiss();
    }
}
