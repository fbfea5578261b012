/*
 * Close button of ImageTextDialog; it passes the tap to the dialog's optional cancelListener and
 * then closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class ImageTextCloseClickListener implements View.OnClickListener {

    public ImageTextCloseClickListener(ImageTextDialog imageTextDialog) {
        this.owner = imageTextDialog;
    }

    /**
     * cancelListener is read through this reference on each click, so setting it after
     * construction still takes effect.
     */
    public final ImageTextDialog owner;

    /**
     * Runs the caller's listener first, while the dialog is still showing, and then always
     * dismisses.
     */
    @Override
    public final void onClick(View view) {
        View.OnClickListener listener = owner.cancelListener;
        if (listener != null) {
            listener.onClick(view);
        }

        owner.dismiss();
    }
}
