// A stand-in for SmartSwipe's SmartSwipe helper (com.billy.android:smart-swipe), because that library
// is not served by Maven Central. Only the members called are here.
package com.billy.android.swipe;

public class SmartSwipe {
    public static float ensureBetween(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
