package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.ui.H5Activity;
import com.rallarex.doublecircleclock.ui.home.MainActivity;

import java.util.UUID;

import app.net.ApiManager;

/**
 * App-wide helpers that the screens, dialogs and tasks share.
 */
public class AppUtils {

    /** Public address of an uploaded image (clock faces are stored under dbclock/upload/). */
    public static final String IMAGE_HOST = "https://example-bucket.storage.example/";

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showError(String msg) {
        showToast(msg);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static String createUuid() {
        return UUID.randomUUID().toString();
    }

    public static String generateUuid() {
        return createUuid();
    }

    public static String newUuid() {
        return createUuid();
    }

    /** Full address of a stored image name; an address is returned as it is, an empty name as "". */
    public static String getImageUrl(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        if (name.startsWith("http")) {
            return name;
        }
        return ApiManager.resolve(IMAGE_HOST + "dbclock/upload/" + name);
    }

    public static void startMainActivity(Activity activity, String data) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (data != null) {
            intent.setData(android.net.Uri.parse(data));
        }
        activity.startActivity(intent);
        activity.finish();
    }

    public static void openWebPage(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("showUrl", url);
        activity.startActivity(intent);
    }

    // -- login area: add members above this line --
    // -- home area: add members above this line --
    // -- edit area: add members above this line --
    // -- account area: add members above this line --
    // -- guide area: add members above this line --
    // -- dialogs area: add members above this line --
    // -- infra area: add members above this line --
}
