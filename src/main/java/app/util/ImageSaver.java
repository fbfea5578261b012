package app.util;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;

import app.ui.dialog.ConfirmChoiceDialog;
import e.i.a.h_2;

import java.io.File;

public class ImageSaver {

    public static File imageDir;

    /**
     * When h_2.a returns true, the save task is handed over at once; otherwise a dialog shows the
     * storage-permission message, and the same steps run only after the user confirms.
     */
    public static void saveImage(Context applicationCntext, Bitmap bitmap) {
        boolean isGranted = h_2.a(applicationCntext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isGranted) {
            h_2 permissionRequest = new h_2(applicationCntext);
            permissionRequest.b(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionRequest.c(new SaveImageTask(applicationCntext,bitmap));
        } else {
            ConfirmChoiceDialog dialog = new ConfirmChoiceDialog(applicationCntext);
            dialog.message = "需要手机存储权限才能保存图片到手机相册。";
            dialog.setOnChooseClickListener(new ConfirmChoiceDialog.ChoiceCallback() {
                @Override
                public void onChoose() {
                    h_2 permissionRequest = new h_2(applicationCntext);
                    permissionRequest.b(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionRequest.c(new SaveImageTask(applicationCntext, bitmap));
                }
            });
            dialog.show();
        }

    }

}
