package app.util;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;

import app.ui.dialog.ConfirmChoiceDialog;
import com.hjq.permissions.XXPermissions;

import java.io.File;

public class ImageSaver {

    public static File imageDir;

    /**
     * When the permission is already granted, the save task is handed over at once; otherwise a dialog shows the
     * storage-permission message, and the same steps run only after the user confirms.
     */
    public static void saveImage(Context context, Bitmap bitmap) {
        boolean isGranted = XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isGranted) {
            XXPermissions permissionRequest = XXPermissions.with(context);
            permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionRequest.request(new SaveImageTask(context,bitmap));
        } else {
            ConfirmChoiceDialog dialog = new ConfirmChoiceDialog(context);
            dialog.message = "需要手机存储权限才能保存图片到手机相册。";
            dialog.setOnChooseClickListener(new ConfirmChoiceDialog.ChoiceCallback() {
                @Override
                public void onChoose() {
                    XXPermissions permissionRequest = XXPermissions.with(context);
                    permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionRequest.request(new SaveImageTask(context, bitmap));
                }
            });
            dialog.show();
        }

    }

}
