/*
 * OkHttp interceptor that copies each outgoing request and stamps it with device, locale, session
 * and app headers before passing it down the chain.
 */
package app.net.interceptor;

import android.os.Build;
import android.provider.Settings;

import com.rallarex.basisframe.MyApplication;

import app.util.UserPrefs;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * 统一增加头部信息的拦截器
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // addHeader appends a Content-Type value, while the header calls below replace any value
        // already set under the same name.
        builder.addHeader("Content-Type", "application/json; charset=UTF-8");
        builder.header("REGISTRATIONID", UserPrefs.prefs.getString("device_JPush_id", ""));
        // The fallback is computed on every request even when a device_id is stored, since Java
        // evaluates arguments before the call.
        builder.header("DEVICEID", UserPrefs.prefs.getString("device_id",
                Settings.System.getString(MyApplication.appContext.getContentResolver(), Settings.Secure.ANDROID_ID)));
        builder.header("BRAND", Build.BRAND);
        builder.header("DEVICEIDTYPE", "android");
        // Only a country of CN yields cn; for example a zh_TW locale reports TW and sends en.
        builder.header("DEVICELANGUAGE", MyApplication.appContext.getResources().getConfiguration().locale.getCountry().equals("CN") ? "cn" : "en");
        builder.header("SESSIONID", UserPrefs.prefs.getString("user_session_id", ""));
        builder.header("APPVERSION", "1.1.9");
        builder.header("PRODUCT", "dbclock");
        Request authorisedRequest = builder.build();
        return chain.proceed(authorisedRequest);
    }
}
