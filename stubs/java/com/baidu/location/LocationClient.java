// Stand-in for the Baidu location SDK client com.baidu.location.LocationClient, because the Baidu SDK is not
// served by Maven Central and needs its native libraries and location service. The fix comes from input:
// a caller or test gives it with setLocation(BDLocation); start() then hands that fix once to the
// registered listeners on the main thread (a single fix, as the app's scanSpan 0 asks). With no fix
// given, start() reports nothing, like a device that has no position yet.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    /**
     * Static, so one given fix is reported by every client and stays until set to null, whereas
     * the SDK has no such setter and each fix comes from its service.
     */
    private static volatile BDLocation givenLocation;

    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    /** The fix the next start() reports (null: none). */
    public static void setLocation(BDLocation location) {
        givenLocation = location;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        final BDLocation location = givenLocation;
        if (location == null) {
            return;
        }
        mainHandler.post(() -> {
            if (!started) {
                return;
            }
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
