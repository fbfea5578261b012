/*
 * Saves the held bitmap into the MediaStore external images collection when the permission
 * callback reports a grant. It inserts a new PNG entry, streams the bitmap into it and shows one
 * toast for either outcome. The context and bitmap are fixed at construction and are used only
 * inside onGranted.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.hjq.permissions.OnPermissionCallback;

import java.io.OutputStream;
import java.util.List;

/**
 * Runs when the storage permission is answered: on a grant the bitmap is written to the gallery as a PNG and a
 * toast tells the result.
 */
public class SaveImageTask implements OnPermissionCallback {
    public final Context context;
    public final Bitmap bitmap;

    public SaveImageTask(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps two saves from sharing a display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "dbclock_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // insert returns null when no row can be created; saved then stays false and the failure
        // toast shows.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        boolean saved = false;
        if (uri != null) {
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // PNG is lossless, so the quality of 100 is ignored; a null stream and a false
                // result from compress both leave saved false.
                saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                // Any exception from opening, writing or closing the stream also ends in the
                // failure toast.
                e.printStackTrace();
            }
        }
        AppUtils.showToast(saved ? "图片已保存到相册" : "图片保存失败");
    }
}
