/*
 * Cancel button of TwoButtonDialog. The confirm button is handled by
 * TwoButtonConfirmClickListener, which never calls cancelListener.
 */
package app.ui.dialog;

import android.view.View;

// Forwards the click to the TwoButtonDialog listener, then dismisses it.
public final class TwoButtonCancelClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; cancelListener is read from it on each click.
     */
    public final TwoButtonDialog dialog;

    /**
     * The listener runs before dismiss, and dismiss happens even when no listener is set.
     */
    @Override
    public final void onClick(View v) {
        View.OnClickListener listener = dialog.cancelListener;
        if (listener != null) {
            listener.onClick(v);
        }
        dialog.dismiss();
    }

    public TwoButtonCancelClickListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }
}
