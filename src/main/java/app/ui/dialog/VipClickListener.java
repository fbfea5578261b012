/*
 * Click handler for the image-text dialog. It starts VipActivity from the dialog's context and
 * then dismisses the dialog, so the dialog is gone once the new screen has been launched.
 */
package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.rallarex.doublecircleclock.ui.user.VipActivity;

public final class VipClickListener implements View.OnClickListener {
    public final ImageTextDialog textDialog;

    public VipClickListener(ImageTextDialog imageTextDialog) {
        this.textDialog = imageTextDialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(textDialog.context, VipActivity.class);
        textDialog.context.startActivity(intent);
        textDialog.dismiss();
    }
}
