/*
 * Every path here only starts or stops WidgetService; the provider keeps no state and draws
 * nothing itself.
 */
package com.rallarex.doublecircleclock.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Home-screen widget with the default clock's face. WidgetService draws the face into it every second, so
 * each update (and the minute tick MyApplication registers) makes sure that service runs (in the foreground, as a
 * service started from the background must be since Android 8); it stops itself when no such widget is placed.
 */
public class DeskTopWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // appWidgetIds is ignored because one service serves every instance; starting it while it
        // already runs only delivers another start command.
        ContextCompat.startForegroundService(context, new Intent(context, WidgetService.class));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super runs first so the standard widget broadcasts still reach onUpdate and onDisabled;
        // the time tick is checked after it.
        super.onReceive(context, intent);
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_TICK)) {
            ContextCompat.startForegroundService(context, new Intent(context, WidgetService.class));
        }
    }

    @Override
    public void onDisabled(Context context) {
        // onDisabled fires when the last instance is removed, so the service stops once no widget
        // is left.
        context.stopService(new Intent(context, WidgetService.class));
    }
}
