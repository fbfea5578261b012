// Stand-in for the JPush SDK service cn.jpush.android.service.JCommonService, because the JPush SDK is not
// served by Maven Central. The SDK binds to the app's subclass of it; here it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
