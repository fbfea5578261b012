package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.rallarex.doublecircleclock.ui.user.VipActivity;

public final class VipClickListener implements View.OnClickListener {
    public final ImageTextDialog owner;

    public VipClickListener(ImageTextDialog imageTextDialog) {
        this.owner = imageTextDialog;
    }

    /**
     * Starts VipActivity from the dialog's context, then dismisses.
     */
    @Override
    public final void onClick(View view) {
        ImageTextDialog textDialog = this.owner;
        Intent intent = new Intent(textDialog.context, VipActivity.class);
        textDialog.context.startActivity(intent);
        textDialog.dismiss();
    }
}
