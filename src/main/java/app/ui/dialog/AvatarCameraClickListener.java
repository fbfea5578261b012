package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.ui.user.UserInfoActivity;
import com.rallarex.doublecircleclock.ui.user.UserInfoActivity$AvatarCallback;

import app.page.user.CameraPermissionListener;

public final class AvatarCameraClickListener implements View.OnClickListener {

    public final AvatarDialog dialog;

    public AvatarCameraClickListener(AvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AvatarDialog dialog = this.dialog;
        AvatarDialog.Callback callback = dialog.callback;
        if (callback != null) {
            // Assumes callback is a UserInfoActivity$AvatarCallback; any other Callback
            // implementation throws ClassCastException here.
            UserInfoActivity activity = ((UserInfoActivity$AvatarCallback) callback).this$0;
            // The camera opens only when this call returns true. Otherwise
            // CameraPermissionListener handles the tip dialog's choice.
            if (e.i.a.h_2.a(activity, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                activity.openCamera();
            } else {
                // explain the missing permissions before asking for them
                PermissionTipDialog tipDialog = new PermissionTipDialog(activity);
                tipDialog.message = "\u9700\u8981\u76f8\u673a\u6743\u9650\u548c\u8bfb\u5199\u624b\u673a\u5b58\u50a8\u6743\u9650\u624d\u80fd\u62cd\u7167\u4e0a\u4f20\u5934\u50cf\u3002";
                tipDialog.setOnChooseClickListener(new CameraPermissionListener(activity));
                tipDialog.show();
            }
        }
        // Dismisses on every tap, including when callback is null and nothing else happens.
        dialog.dismiss();
    }
}
