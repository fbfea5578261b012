/*
 * Cancel button of NameInputDialog; the caller can react through cancelListener, and then the
 * dialog closes.
 */
package app.ui.dialog;

import android.view.View;

public final class NameInputCancelClickListener implements View.OnClickListener {
    /**
     * cancelListener is read from this dialog on each click, so it may be set after this listener
     * is attached.
     */
    public final NameInputDialog dialog;

    public NameInputCancelClickListener(NameInputDialog nameInputDialog) {
        this.dialog = nameInputDialog;
    }

    /**
     * Runs the caller's listener first, while the dialog is still showing, and then always
     * dismisses.
     */
    @Override
    public final void onClick(View view) {
        View.OnClickListener listener = dialog.cancelListener;
        if (listener != null) {
            listener.onClick(view);
        }

        dialog.dismiss();
    }
}
