package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.ui.user.UserInfoActivity;
import com.rallarex.doublecircleclock.ui.user.UserInfoActivity$AvatarCallback;

import app.page.user.AlbumPermissionListener;

public final class AvatarGalleryClickListener implements View.OnClickListener {

    public final AvatarDialog dialog;

    public AvatarGalleryClickListener(AvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AvatarDialog dialog = this.dialog;
        AvatarDialog.Callback callback = dialog.callback;
        if (callback != null) {
            // Assumes callback is a UserInfoActivity$AvatarCallback; other implementations fail
            // with ClassCastException.
            UserInfoActivity activity = ((UserInfoActivity$AvatarCallback) callback).this$0;
            // The album opens only when this call returns true. Otherwise the tip dialog's choice
            // goes to AlbumPermissionListener.
            if (e.i.a.h_2.a(activity, "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE")) {
                activity.openAlbum();
            } else {
                // explain the missing permissions before asking for them
                PermissionTipDialog tipDialog = new PermissionTipDialog(activity);
                tipDialog.message = "\u9700\u8981\u6253\u5f00\u8bfb\u53d6\u624b\u673a\u5b58\u50a8\u6743\u9650\u624d\u80fd\u9009\u62e9\u56fe\u7247\u3002";
                tipDialog.setOnChooseClickListener(new AlbumPermissionListener(activity));
                tipDialog.show();
            }
        }
        // Dismisses on every tap, including when callback is null.
        dialog.dismiss();
    }
}
