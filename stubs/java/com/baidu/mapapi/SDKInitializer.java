// Stand-in for the Baidu map SDK class com.baidu.mapapi.SDKInitializer, because the Baidu SDK is not served
// by Maven Central and needs its native libraries and key service. Nothing here needs initialising.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
