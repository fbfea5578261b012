/*
 * Started service that, on each start, pushes a freshly inflated event layout to every
 * DesktopInfoWidget instance without setting any text, so they show the layout's defaults.
 */
package com.rallarex.doublecircleclock.desktop;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.rallarex.doublecircleclock.R;

public class WidgetInfoService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // No binder is offered, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.appwidget_clock_event_365);
        ComponentName componentName = new ComponentName(this, DesktopInfoWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

        appWidgetManager.updateAppWidget(componentName, views);
        return super.onStartCommand(intent, flags, startId);
    }
}
