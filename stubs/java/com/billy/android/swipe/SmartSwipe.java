// Stand-in for the smart-swipe library's helper com.billy.android.swipe.SmartSwipe, because smart-swipe is
// not served by Maven Central.
package com.billy.android.swipe;

public class SmartSwipe {
    public static float ensureBetween(float origin, float min, float max) {
        return Math.max(min, Math.min(origin, max));
    }
}
