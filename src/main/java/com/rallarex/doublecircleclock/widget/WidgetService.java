/*
 * Keeps a home-screen clock widget refreshed. Each second, a Handler tick finds the first placed
 * DeskTopWidget and rebuilds a square bitmap, canvas, RemoteViews and ClockNoPointerView sized
 * from that widget's options. It then passes the service itself to a WidgetRefreshTask on a disk
 * executor. The service stops itself once no widget is placed, and onDestroy cancels the pending
 * tick. bindClockView loads the signed-in user's chosen clock for today, downloads and caches a
 * remote image, and pushes events, the image URL and the clock type into a view.
 */
package com.rallarex.doublecircleclock.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.db.tool.DBSelectTool;
import com.rallarex.doublecircleclock.ui.home.MainActivity;
import com.rallarex.doublecircleclock.widget.view.ClockNoPointerView;

import app.util.ThreadPools;
import app.util.DateUtil;
import app.util.AppUtils;
import app.util.UserPrefs;
import app.clock.widget.WidgetRefreshTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * 桌面小部件
 */
public class WidgetService extends Service {
    /**
     * 默认使用的小部件下标
     */
    public static final int defaultIndex = 0;
    /**
     * 小部件画布
     */
    public Canvas canvas;
    /**
     * 小部件Bitmap
     */
    public Bitmap bitmap;
    /**
     * 小部件显示时钟
     */
    public ClockNoPointerView clockView;
    /**
     * 小部件大小
     */
    public int widgetSize;
    /**
     * 小部件远程视图
     */
    public RemoteViews remoteViews;
    /**
     * 小部件组件名称
     */
    public ComponentName widgetComponent;

    /**
     * Created in onCreate with no Looper, so it posts to the looper of the thread that runs
     * onCreate.
     */
    public Handler handler;
    /**
     * Created lazily on the first bindClockView call and reused afterwards.
     */
    public DBSelectTool dbSelectTool;

    /**
     * Kept as a field so onDestroy can remove the tick that reposts itself.
     */
    public Runnable tickRunnable;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start the service, never bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Started by the widget from the background, so since Android 8 it must run in the foreground.
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel id must match the one given to Notification.Builder below. Minimum
            // importance keeps the notification as unobtrusive as possible.
            NotificationChannel channel = new NotificationChannel("desk_clock_widget",
                    getString(R.string.widget_clock_channel), NotificationManager.IMPORTANCE_MIN);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            startForeground(1, new Notification.Builder(this, "desk_clock_widget")
                    .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(getString(R.string.widget_clock_channel)).build());
        }
        // 开启定时器
        handler = new Handler();
        // The first tick runs as soon as the looper reaches it. Every later tick comes from the
        // postDelayed call at the end.
        handler.post(tickRunnable = new Runnable() {
            @Override
            public void run() {
                // 更新小部件组件
                widgetComponent = new ComponentName(WidgetService.this, DeskTopWidget.class);
                // 获取我们创建的部件
                int[] appWidgetIds = AppWidgetManager.getInstance(WidgetService.this).getAppWidgetIds(widgetComponent);
                // With no widget left, the tick stops the service and returns without reposting,
                // which ends the loop.
                if (appWidgetIds.length == 0) {
                    stopSelf();
                    return;
                }
                // Only the first placed widget drives the size; any other instances are ignored.
                int appWidgetId = appWidgetIds[defaultIndex];
                Bundle options = AppWidgetManager.getInstance(WidgetService.this).getAppWidgetOptions(appWidgetId);
                // 获取小部件放置的宽高，这里取宽高中的最小值作为ClockView的宽高
                int width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
                int height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
                // Both sides pass through AppUtils.dp2px and the smaller result becomes the side
                // of a square. For example, option values of 250 and 110 keep the 110 side.
                widgetSize = Math.min(AppUtils.dp2px(WidgetService.this, width), AppUtils.dp2px(WidgetService.this, height));

                // Missing options make getInt return 0. A zero size skips the rebuild, because
                // createBitmap rejects a width or height of 0, and any objects from an earlier
                // tick stay in place.
                if (widgetSize > 0) {
                    // 初始化小部件
                    bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_4444);
                    canvas = new Canvas(bitmap);
                    // Tapping the widget's root layout opens MainActivity.
                    PendingIntent pendingIntent = PendingIntent.getActivity(WidgetService.this, 0, new Intent(WidgetService.this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
                    remoteViews = new RemoteViews(getPackageName(), R.layout.layout_clock_no_pointer_widget);
                    remoteViews.setOnClickPendingIntent(R.id.ll_layout_clock_widget, pendingIntent);
                    clockView = new ClockNoPointerView(WidgetService.this, widgetSize, widgetSize);
                    // 测量并布局时钟视图
                    clockView.measure(bitmap.getWidth(), widgetSize);
                    // Fixes the clock view to the full square of the bitmap.
                    clockView.layout(0, 0, widgetSize, widgetSize);
                }

                // Runs every tick, even when widgetSize is 0.
                ThreadPools.getInstance().diskExecutor.execute(new WidgetRefreshTask(WidgetService.this));
                handler.postDelayed(this, 1000);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removing the callback stops any queued tick from running after the service is destroyed.
        handler.removeCallbacks(tickRunnable);
        super.onDestroy();
    }

    /**
     * 绑定ClockView时钟数据
     */
    public final void bindClockView(ClockNoPointerView clockView) {
        if (dbSelectTool == null) {
            dbSelectTool = new DBSelectTool(this);
        }
        Bitmap clockImage = null;
        // 判断用户是否登陆
        if (TextUtils.isEmpty(UserPrefs.getUserId())) {
            // 用户退出重置布局
            clockView.updateData(null, null, 0);
            return;
        }
        // 获取当前选中时钟数据
        DbClockTb selectClockTb = dbSelectTool.selectDbClockData(UserPrefs.getDefaultClockUuid());
        // When no clock matches the stored uuid, or it has no week list, the view keeps whatever
        // data it had.
        if (selectClockTb == null) {
            return;
        }
        List<WeekDayClockTb> weekList = selectClockTb.getWeekList();
        if (weekList == null) {
            return;
        }
        // The first entry whose weekdays contain today's code wins. The break after updateData
        // means later matches are never used.
        for (int i = 0; i < weekList.size(); i++) {
            WeekDayClockTb weekDayClockTb = weekList.get(i);
            // 判断当前星期
            boolean contains = weekDayClockTb.getWeekdays().contains(DateUtil.getWeekDayCode());
            if (contains) {
                String clockImageUrl = AppUtils.getImageUrl(weekDayClockTb.getWeekday_clock_image());
                // An empty image URL returns without updating the view, even though a matching day
                // was found.
                if (TextUtils.isEmpty(clockImageUrl)) {
                    return;
                }
                // Any URL containing "http" is downloaded. Other values go straight to updateData.
                if (clockImageUrl.contains("http")) {
                    // This is blocking network I/O. On the main thread Android throws
                    // NetworkOnMainThreadException, so callers must run this method on a
                    // background thread.
                    try {
                        URL url = new URL(clockImageUrl);
                        URLConnection conn = url.openConnection();
                        HttpURLConnection httpConn = (HttpURLConnection) conn;
                        conn.connect();
                        InputStream inputStream = conn.getInputStream();
                        // 使用默认缓冲区大小
                        BufferedInputStream bis = new BufferedInputStream(inputStream);
                        // 用来读取下载内容
                        clockImage = BitmapFactory.decodeStream(bis);
                        bis.close();
                        inputStream.close();
                    } catch (Exception e) {
                        // A failed download leaves clockImage null, which skips caching, but
                        // updateData still receives the URL.
                        e.printStackTrace();
                    }

                    if (null != clockImage) {
                        String fileName = weekDayClockTb.getWeekday_clock_image();
                        // The cache directory is filesDir/imgs and is created on demand.
                        File file = new File(MyApplication.appContext.getFilesDir() + "/imgs");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The cached file is named with the raw weekday_clock_image value.
                        File targetFile = new File(MyApplication.appContext.getFilesDir() + "/imgs", fileName);
                        try {
                            FileOutputStream outStream = new FileOutputStream(targetFile);
                            BufferedOutputStream bos = new BufferedOutputStream(outStream);
                            // PNG is lossless, so the quality value 100 has no effect.
                            if (clockImage.compress(Bitmap.CompressFormat.PNG, 100, bos)) {
                                bos.flush();
                            }
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // The bitmap is recycled in finally. Only the URL, never the decoded
                            // bitmap, reaches the view.
                            clockImage.recycle();
                        }
                    }
                }
                // 更新clockView数据
                clockView.updateData(weekDayClockTb.getEventList(), clockImageUrl, selectClockTb.getClock_type());
                break;
            }
        }
    }
}
