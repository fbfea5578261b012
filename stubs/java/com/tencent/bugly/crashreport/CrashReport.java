// Stand-in for Tencent Bugly's CrashReport (crash reporting is an outside service). The served SDK reports to
// its servers and installs a crash handler that ends the process, which takes the JVM that runs the app under
// Robolectric down with it. This one keeps the two calls the app makes and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
