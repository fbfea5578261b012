package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.ui.user.UserInfoActivity$MenuCallback;

import app.util.AppUtils;

public final class SendCodeClickListener implements View.OnClickListener {

    public final CenterMenuDialog dialog;

    public SendCodeClickListener(CenterMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CenterMenuDialog dialog = this.dialog;
        CenterMenuDialog.Callback callback = dialog.callback;
        // Without a callback nothing happens and the dialog stays open.
        if (callback != null) {
            // Opens the phone screen with "86" and 4 as the only non-empty arguments.
            AppUtils.startPhoneActivity(((UserInfoActivity$MenuCallback) callback).this$0, "", "86", "", 4, "");
            dialog.dismiss();
        }
    }
}
