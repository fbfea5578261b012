/*
 * Sets up the process when the app starts. It stores static handles to itself and builds the
 * shared network component once. It opens MMKV storage and hands the multi-process "user" store to
 * UserPrefs, then starts the push, crash-report and map SDKs only when a stored flag or the login
 * state allows. It also registers two widget receivers for minute ticks. Because MMKV must exist
 * before any store is read, initialization runs before the SDK gate.
 */
package com.rallarex.basisframe;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.rallarex.doublecircleclock.desktop.DesktopInfoWidget;
import com.rallarex.doublecircleclock.widget.DeskTopWidget;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import app.main.frame.di.AppModule;
import app.clock.core.di.NetworkModule;
import app.inject.NetworkComponent;
import app.location.LocationHelper;
import app.util.UserPrefs;

/**
 * @Package: com.rallarex.basisframe
 * @ClassName: MyApplication
 * @Description: Application
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, so code that reads it before the application is created sees null.
     */
    public static Context           appContext;
    public static MyApplication     instance;

    public LocationHelper mapHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initThirdPartySdks passes appContext to JCollectionAuth.
        instance = this;
        appContext = this;

        // Double-checked under the AppModule class lock, so a component built elsewhere is kept
        // and concurrent callers build at most one.
        if (AppModule.networkComponent == null) {
            synchronized (AppModule.class) {
                if (AppModule.networkComponent == null) {
                    NetworkComponent.NetworkComponentBuilder builder = new NetworkComponent.NetworkComponentBuilder();
                    builder.networkModule = new NetworkModule(this);
                    AppModule.networkComponent = new NetworkComponent(builder);
                }
            }
        }
        // MMKV must be initialized before any mmkvWithID call, including the one in
        // initThirdPartySdks.
        MMKV.initialize(this);
        // Multi-process mode lets other processes of the app read the same "user" store.
        UserPrefs.prefs = MMKV.mmkvWithID("user", MMKV.MULTI_PROCESS_MODE);
        initThirdPartySdks();

        // 监听每分钟的时间变化
        IntentFilter infoWidgetFilter = new IntentFilter();
        // ACTION_TIME_TICK is delivered once a minute, and only to receivers registered in code,
        // so the widget receivers are registered here rather than in the manifest.
        infoWidgetFilter.addAction(Intent.ACTION_TIME_TICK);
        DesktopInfoWidget infoWidgetReceiver = new DesktopInfoWidget();
        registerReceiver(infoWidgetReceiver, infoWidgetFilter);

        // 监听每分钟的时间变化
        IntentFilter clockWidgetFilter = new IntentFilter();
        clockWidgetFilter.addAction(Intent.ACTION_TIME_TICK);
        DeskTopWidget clockWidgetReceiver = new DeskTopWidget();
        registerReceiver(clockWidgetReceiver, clockWidgetFilter);
    }

    public void initThirdPartySdks() {
        // Returns early only when the "UsedDialog" flag is false and isLoggedIn is not 1; flag
        // false with isLoggedIn 1 still initializes the SDKs.
        if (!MMKV.mmkvWithID("UsedDialog")
                .getBoolean("saveUsedDialogIsShow", false) && UserPrefs.isLoggedIn() != 1) {
            return;
        }

        // 极光SDK
        JCollectionAuth.setAuth(appContext, true);
        JPushInterface.init(this);
        UserPrefs.setJPushId(JPushInterface.getRegistrationID(this));
        // bugly
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
        // 百度地图
        mapHelper = new LocationHelper(getApplicationContext());
        // The map SDK is initialized before its coordinate type is set to BD09LL.
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Pins fontScale to 1 so the system font size does not resize text. With a user setting of
        // 1.3, the configuration is reset to 1 and later calls skip the update.
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration configuration = resources.getConfiguration();//获取设置对象
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

}
