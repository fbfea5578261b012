package app.net.interceptor;

import android.os.Build;
import android.provider.Settings;

import com.rallarex.basisframe.MyApplication;

import app.util.UserPrefs;

import j.c0;
import j.e0;
import j.i0.h.f_2;
import j.w;

import java.io.IOException;
import java.util.Objects;

/**
 * 统一增加头部信息的拦截器
 */
public class HeaderInterceptor implements w {
    @Override
    public e0 intercept(w.a_2 chain) throws IOException {
        f_2 realChain = (f_2) chain;
        c0 request = realChain.e_4;
        Objects.requireNonNull(request);
        c0.a_2 builder = new c0.a_2(request);
        builder.c.a("Content-Type", "application/json; charset=UTF-8");
        builder.b("REGISTRATIONID", UserPrefs.prefs.getString("device_JPush_id", ""));
        // A stored device_id wins. The ANDROID_ID lookup is only the default, but it still runs on
        // every request.
        builder.b("DEVICEID", UserPrefs.prefs.getString("device_id",
                Settings.System.getString(MyApplication.appContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID)));
        builder.b("BRAND", Build.BRAND);
        builder.b("DEVICEIDTYPE", "android");
        // Any country other than CN sends "en", including an empty country.
        builder.b("DEVICELANGUAGE", MyApplication.appContext.getResources().getConfiguration().locale.getCountry().equals("CN") ? "cn" : "en");
        // An empty SESSIONID is sent when no session is stored.
        builder.b("SESSIONID", UserPrefs.prefs.getString("user_session_id", ""));
        builder.b("APPVERSION", "1.1.9");
        builder.b("PRODUCT", "dbclock");
        c0 authorisedRequest = builder.a();
        return realChain.b(authorisedRequest, realChain.b, realChain.c);
    }
}
