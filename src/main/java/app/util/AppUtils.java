/*
 * Static helpers used across the app: toasts and dp conversion, image addresses, opening screens
 * with intents, finishing a login, refreshing widgets, QR and text bitmaps, and WeChat sharing.
 * The screen helpers pass fixed extra keys and request code 1, so the keys must match what each
 * target screen reads. The two share helpers build a WXMediaMessage and both go through sendToWx,
 * which picks the chat or moments scene.
 */
package app.util;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.desktop.DesktopInfoWidget;
import com.rallarex.doublecircleclock.widget.DeskTopWidget;
import com.rallarex.doublecircleclock.ui.H5Activity;
import com.rallarex.doublecircleclock.ui.home.MainActivity;
import com.rallarex.doublecircleclock.model.LoginModel;
import com.rallarex.doublecircleclock.ui.guide.GuideIdentityActivity;
import com.rallarex.doublecircleclock.ui.login.BindWxActivity;
import com.rallarex.doublecircleclock.ui.login.EnterVerifyActivity;
import com.rallarex.doublecircleclock.ui.login.ForgetPwdActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.net.ApiManager;

/**
 * App-wide helpers that the screens, dialogs and tasks share.
 */
public class AppUtils {

    /** Public address of an uploaded image (clock faces are stored under dbclock/upload/). */
    public static final String IMAGE_HOST = "https://example-bucket.storage.example/";

    /**
     * Uses the application context, so it works from any screen, but like any Toast it must be
     * called on a thread with a Looper, normally the main thread.
     */
    public static void showToast(String msg) {
        Toast.makeText(MyApplication.appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest whole number. Example: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28 px. For negative dp the cast truncates toward zero, so
        // -10 dp gives -27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String createUuid() {
        // A random UUID of version 4, as 36 characters with hyphens.
        return UUID.randomUUID().toString();
    }

    /** Full address of a stored image name; an address is returned as it is, an empty name as "". */
    public static String getImageUrl(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        // Any value that starts with "http", https included, counts as a full address and gets no
        // prefix.
        if (name.startsWith("http")) {
            return name;
        }
        // Otherwise the name is joined under IMAGE_HOST's upload folder and passed through
        // ApiManager.resolve before it is returned.
        return ApiManager.resolve(IMAGE_HOST + "dbclock/upload/" + name);
    }

    public static void startMainActivity(Activity activity, String data) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Without data the intent carries no URI. With data, the string is parsed as given.
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        activity.startActivity(intent);
        // The calling screen finishes, so going back does not return to it.
        activity.finish();
    }

    public static void openWebPage(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, H5Activity.class);
        // The keys "title" and "showUrl" must match the ones H5Activity reads.
        intent.putExtra("title", title);
        intent.putExtra("showUrl", url);
        activity.startActivity(intent);
    }

    /**
     * For a web page's link: true when it leaves the page's own host, which alone loads in the app with the
     * appSdk bridge. Another site's web page then opens in the browser; any other address is not loaded.
     */
    public static boolean openOutsidePage(Activity activity, Uri link, String pageUrl) {
        // TextUtils.equals treats two null hosts as equal, so a link without a host on a page
        // without a host also stays in the page.
        if (TextUtils.equals(link.getHost(), Uri.parse(pageUrl).getHost())) {
            return false;
        }
        // Example: a link on another host whose scheme is neither http nor https returns true
        // without starting any activity.
        if ("http".equals(link.getScheme()) || "https".equals(link.getScheme())) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, link));
        }
        return true;
    }

    /** Opens the code entry screen (request 1); type is its verify_type (1 login, 2 password, 3 WeChat phone, 4 new phone). */
    public static void startCodeVerify(Activity activity, String phone, String area, int type, String wxinfo) {
        Intent intent = new Intent(activity, EnterVerifyActivity.class);
        intent.putExtra("phonenum", phone);
        intent.putExtra("phonearea", area);
        intent.putExtra("verify_type", type);
        intent.putExtra("wxinfo", wxinfo);
        // All three screens opened here use request code 1, so their results all arrive under that
        // one code.
        activity.startActivityForResult(intent, 1);
    }

    /** Opens the phone/password screen (request 1) in mode 1 new password, 2 forgotten password, 3 WeChat phone, 4 new phone. */
    public static void startPhoneActivity(Activity activity, String phone, String area, String code, int mode, String wxinfo) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        intent.putExtra("phonenum", phone);
        intent.putExtra("phonearea", area);
        intent.putExtra("code", code);
        intent.putExtra("show_set_newpwd_addmobile", mode);
        intent.putExtra("wxinfo", wxinfo);
        activity.startActivityForResult(intent, 1);
    }

    /** Opens WeChat binding (request 1); fromType 1 sends codeOrPassword as the SMS code, else as the password. */
    public static void openBindWxPage(Activity activity, String phone, String area, String codeOrPassword, int fromType) {
        Intent intent = new Intent(activity, BindWxActivity.class);
        // These keys are camel case ("phoneNum", "phoneArea"), unlike the "phonenum" and
        // "phonearea" used by the two screens above, so each target must read its own spelling.
        intent.putExtra("phoneNum", phone);
        intent.putExtra("phoneArea", area);
        intent.putExtra("verifyCodeOrPassword", codeOrPassword);
        intent.putExtra("isFromType", fromType);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Saves the signed-in user and opens the home screen, with the first-run guide on top while the
     * user has no default clock yet (the guide's last step makes the first one). RESULT_OK closes the login screens that wait on request 1.
     */
    public static void handleLoginSuccess(Activity activity, LoginModel model) {
        // Saved first, before any of the new screens is started.
        UserPrefs.saveUserInfo(model.getUserinfo());
        Intent main = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, the login
        // screens included, before home opens.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // model.getUserinfo() must not be null here. A null or empty default_clock sends the user
        // to the guide.
        if (TextUtils.isEmpty(model.getUserinfo().getDefault_clock())) {
            // startActivities puts the guide on top of home, so leaving the guide lands on home.
            activity.startActivities(new Intent[]{main, new Intent(activity, GuideIdentityActivity.class)});
        } else {
            activity.startActivity(main);
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /** Asks both home-screen widgets to refresh (explicitly: since Android 8 an implicit one never reaches them). */
    public static void refreshWidgets(Context context) {
        // One broadcast for each provider class, made explicit with setClass.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, DesktopInfoWidget.class));
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, DeskTopWidget.class));
    }

    /** A QR code of text, sizePx square, with logo drawn in its centre at logoRatio of the side (no logo if null). */
    public static Bitmap createQrCode(String text, int sizePx, Bitmap logo, float logoRatio) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text be encoded. Level H can recover about 30% damage, which
            // leaves room for the logo drawn over the centre.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A margin of 1 keeps a quiet zone one module wide instead of ZXing's default of 4.
            hints.put(EncodeHintType.MARGIN, 1);
            // The writer scales the modules to fit sizePx. When the size is not a multiple of the
            // module count, white padding fills the rest.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, sizePx, sizePx, hints);
            int[] pixels = new int[sizePx * sizePx];
            for (int y = 0; y < sizePx; y++) {
                for (int x = 0; x < sizePx; x++) {
                    // Set modules become opaque black and the rest opaque white, in row order:
                    // pixel (x, y) is at index y * sizePx + x.
                    pixels[y * sizePx + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, sizePx, 0, 0, sizePx, sizePx);
            if (logo != null) {
                // Example: sizePx 400 and logoRatio 0.2 give an 80 px logo placed from 160 to 240
                // on both axes, since (400 - 80) / 2 = 160.
                int logoSize = (int) (sizePx * logoRatio);
                int left = (sizePx - logoSize) / 2;
                // A null source rect draws the whole logo, scaled into the square that was worked
                // out.
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // When encoding fails, the result is null, so callers must check it.
            return null;
        }
    }

    /** Shares a web page to WeChat: the chat session when toSession, else moments. */
    public static void shareWebPage(Context context, String title, String desc, String url, boolean toSession, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (thumb != null) {
            // The thumbnail is forced to 120 by 120, whatever the aspect ratio of the source.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        sendToWx(context, "webpage", msg, toSession);
    }

    /** Shares an image to WeChat: the chat session when toSession, else moments. */
    public static void shareImage(Context context, boolean toSession, Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 120 wide and keeps the aspect ratio: a 1080 by 1920 image gives 120 *
        // 1920 / 1080 = 213 in integer math. Math.max keeps a zero width from dividing by zero.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true));
        sendToWx(context, "img", msg, toSession);
    }

    public static boolean sendToWx(Context context, String type, WXMediaMessage msg, boolean toSession) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix joined with the current milliseconds labels the request, for example
        // "img" followed by the time.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // true picks the chat session scene, and false picks the moments timeline.
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // Returns what sendReq reports. The two share helpers above ignore it.
        return api.sendReq(req);
    }

    /** The text drawn in one line on a bitmap of its size: colour, background colour, typeface (null = default). */
    public static Bitmap createTextBitmap(String text, float textSize, int color, int backgroundColor, Typeface typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(typeface);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The width is the measured text advance, rounded up and at least 1, because createBitmap
        // rejects zero sizes.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        // The height spans from ascent (a negative value) to descent, so extra leading below the
        // line is not included.
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        // Drawing at y = -ascent puts the baseline where the top of the ascent meets the bitmap's
        // top edge, so nothing is clipped above.
        canvas.drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }
}
