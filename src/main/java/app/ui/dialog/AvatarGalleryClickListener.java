package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.ui.user.UserInfoActivity;

import app.clock.listener.PickPhotoChoiceListener;
import com.hjq.permissions.XXPermissions;

public final class AvatarGalleryClickListener implements View.OnClickListener {

    public final AvatarDialog dialog;

    public AvatarGalleryClickListener(AvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AvatarDialog.Callback callback = dialog.callback;
        if (callback != null) {
            // The dialog was built with the UserInfoActivity, its owner activity.
            UserInfoActivity activity = (UserInfoActivity) dialog.getOwnerActivity();
            // The album opens only when this call returns true. Otherwise the tip dialog's choice
            // goes to PickPhotoChoiceListener.
            if (XXPermissions.isGranted(activity, "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE")) {
                callback.onPhoto();
            } else {
                // explain the missing permissions before asking for them
                ConfirmChoiceDialog tipDialog = new ConfirmChoiceDialog(activity);
                tipDialog.message = "\u9700\u8981\u6253\u5f00\u8bfb\u53d6\u624b\u673a\u5b58\u50a8\u6743\u9650\u624d\u80fd\u9009\u62e9\u56fe\u7247\u3002";
                tipDialog.setOnChooseClickListener(new PickPhotoChoiceListener(activity));
                tipDialog.show();
            }
        }
        // Dismisses on every tap, including when callback is null.
        dialog.dismiss();
    }
}
