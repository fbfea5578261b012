// Stand-in for the JPush SDK entry point cn.jpush.android.api.JPushInterface, because the JPush SDK is
// not served by Maven Central and needs the push service. init() gives this install a registration id
// (random, kept for the process); before init() the id is empty, as with the SDK before registering.
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {
    private static volatile String registrationId = "";

    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) {
            // The id is set as soon as init runs, while the SDK gets it from the push service
            // later.
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}
