package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.ui.user.UserInfoActivity;

import app.clock.listener.TakePhotoChoiceListener;
import com.hjq.permissions.XXPermissions;

public final class AvatarCameraClickListener implements View.OnClickListener {

    public final AvatarDialog dialog;

    public AvatarCameraClickListener(AvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AvatarDialog.Callback callback = dialog.callback;
        if (callback != null) {
            // The dialog was built with the UserInfoActivity, its owner activity.
            UserInfoActivity activity = (UserInfoActivity) dialog.getOwnerActivity();
            // The camera opens only when this call returns true. Otherwise
            // TakePhotoChoiceListener handles the tip dialog's choice.
            if (XXPermissions.isGranted(activity, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                callback.onCamera();
            } else {
                // explain the missing permissions before asking for them
                ConfirmChoiceDialog tipDialog = new ConfirmChoiceDialog(activity);
                tipDialog.message = "\u9700\u8981\u76f8\u673a\u6743\u9650\u548c\u8bfb\u5199\u624b\u673a\u5b58\u50a8\u6743\u9650\u624d\u80fd\u62cd\u7167\u4e0a\u4f20\u5934\u50cf\u3002";
                tipDialog.setOnChooseClickListener(new TakePhotoChoiceListener(activity));
                tipDialog.show();
            }
        }
        // Dismisses on every tap, including when callback is null and nothing else happens.
        dialog.dismiss();
    }
}
