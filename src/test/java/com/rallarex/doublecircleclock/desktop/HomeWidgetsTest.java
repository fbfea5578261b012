/*
 * Tests the two home-screen widget providers and WidgetService against one stored default clock.
 * storeDefaultClock parses pull-shaped JSON into a PullListDataModel, writes it through DBAddTool
 * on the disk thread and marks it as the default. Widgets are created with Robolectric's
 * ShadowAppWidgetManager and read back as views, except the clock face, whose RemoteViews are
 * applied by hand. The service tests stop its tick runnable themselves so no timer outlives the
 * test.
 */
package com.rallarex.doublecircleclock.desktop;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.gson.Gson;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.db.tool.DBAddTool;
import com.rallarex.doublecircleclock.model.PullListDataModel;
import com.rallarex.doublecircleclock.ui.home.HomeTestSupport;
import com.rallarex.doublecircleclock.widget.DeskTopWidget;
import com.rallarex.doublecircleclock.widget.WidgetService;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import app.clock.widget.WidgetRefreshTask;
import app.util.UserPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two home-screen widgets, drawn from the default clock stored on the device. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest extends TestSupport {

    /** Stores a default clock with an event running all day and one at its end, as a pull would store it. */
    static void storeDefaultClock() {
        // The weekday clock lists all seven weekdays, so its events apply on any day. Reading
        // spans 00:00 to 23:59, and Walk starts and ends at 23:59.
        String json = "{\"last_time\":\"1\",\"default_clock\":\"w-1\","
                + "\"double_clocks\":[{\"clock_uuid\":\"w-1\",\"name\":\"Day\",\"clock_type\":1,\"clock_image\":\"\","
                + "\"create_time\":\"2026-01-01 08:00:00\",\"update_time\":\"2026-01-01 08:00:00\",\"is_creator\":1}],"
                + "\"weekday_clocks\":[{\"weekday_clock_uuid\":\"w-1-w\",\"clock_uuid\":\"w-1\",\"weekdays\":\"1,2,3,4,5,6,7\",\"weekday_clock_image\":\"\"}],"
                + "\"events\":["
                + "{\"event_uuid\":\"w-1-e1\",\"weekday_clock_uuid\":\"w-1-w\",\"clock_uuid\":\"w-1\",\"begin\":\"00:00"
                + "\",\"end\":\"23:59\",\"event_title\":\"Reading\",\"title\":\"Reading\",\"color\":\"#FC3E35\"},"
                + "{\"event_uuid\":\"w-1-e2\",\"weekday_clock_uuid\":\"w-1-w\",\"clock_uuid\":\"w-1\",\"begin\":\"23:59"
                + "\",\"end\":\"23:59\",\"event_title\":\"Walk\",\"title\":\"Walk\",\"color\":\"#2F7BF6\"}],"
                + "\"del_double_clocks\":[],\"del_weekday_clocks\":[],\"del_events\":[]}";
        Application app = RuntimeEnvironment.getApplication();
        PullListDataModel model = new Gson().fromJson(json, PullListDataModel.class);
        // the database is written off the main thread, as the app's pull does
        offMain(() -> {
            new DBAddTool(app).pullData(model);
            return null;
        });
        // Matches default_clock and clock_uuid in the JSON.
        UserPrefs.setDefaultClockUuid("w-1");
    }

    static int nowMinutes() {
        Calendar c = Calendar.getInstance();
        // Minutes since midnight; for example, 14:30 gives 870.
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    @Test
    public void infoWidgetShowsTheCurrentAndNextEvent() {
        // From 23:59 on, Reading has ended and Walk is no longer ahead, so the test is skipped
        // rather than failed.
        Assume.assumeTrue("the all-day event is still running", nowMinutes() < 23 * 60 + 59);
        new HomeTestSupport(server).login();
        storeDefaultClock();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        // Creating the widget triggers its update, and the rows fill in later, so the first title
        // is polled.
        int id = widgets.createWidget(DesktopInfoWidget.class, R.layout.appwidget_clock_event_365);
        waitFor("the event rows", () -> text(widgets.getViewFor(id), R.id.id_tv_clock_event_title_first).equals("Reading"));
        // each broadcast's update runs off the main thread: let them all finish before the view is read
        settle();
        View view = widgets.getViewFor(id);
        // The date line must end with a space and the stored nickname.
        assertTrue(text(view, R.id.tv_appwidget_date).endsWith(" " + UserPrefs.getNickname()));
        assertTrue(text(view, R.id.id_tv_appwidget_tip).startsWith("距离今天结束还剩"));
        // The first row is Reading, running now, with its range shown as begin-end.
        assertEquals("00:00-23:59", text(view, R.id.id_tv_clock_event_time_first));
        assertTrue(text(view, R.id.id_tv_clock_start_time_first), text(view, R.id.id_tv_clock_start_time_first).startsWith("进行中…已持续"));
        // The second row is shown and holds Walk, counting down to its 23:59 start.
        assertEquals(View.VISIBLE, view.findViewById(R.id.id_ll_alert_second).getVisibility());
        assertEquals("Walk", text(view, R.id.id_tv_clock_event_title_second));
        assertTrue(text(view, R.id.id_tv_clock_start_time_second).startsWith("距离开始还有"));
    }

    @Test
    public void clockWidgetGetsTheDefaultClockFace() {
        new HomeTestSupport(server).login();
        storeDefaultClock();
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);

        int id = widgets.createWidget(DeskTopWidget.class, R.layout.layout_clock_no_pointer_widget);
        // Placing a clock widget must start WidgetService.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(WidgetService.class.getName(), started.getComponent().getClassName());

        Bundle options = new Bundle();
        // The 120 by 120 maximum options give the service a size to draw; the face bitmap's width
        // must later equal widgetSize.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 120);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 120);
        manager.updateAppWidgetOptions(id, options);
        WidgetService service = Robolectric.buildService(WidgetService.class).create().get();
        // The service must have posted a foreground notification.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // the face goes to the widget by its provider name, which Robolectric's AppWidgetManager does not
        // apply, so the RemoteViews the service sends are applied here
        waitFor("the clock face", () -> {
            if (service.remoteViews == null) {
                return false;
            }
            // Applied with a null parent on each poll, producing a fresh view tree to inspect.
            View widget = service.remoteViews.apply(app, null);
            ImageView dial = widget.findViewById(R.id.im_dial);
            return dial.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) dial.getDrawable()).getBitmap().getWidth() == service.widgetSize;
        });
        // The whole widget layout must carry a click listener.
        assertTrue(service.remoteViews.apply(app, null).findViewById(R.id.ll_layout_clock_widget).hasOnClickListeners());
        // Stops the repeating tick so it does not run on into later tests.
        service.handler.removeCallbacks(service.tickRunnable);
    }

    @Test
    public void clockServiceStopsWhenNoClockWidgetIsPlaced() {
        new HomeTestSupport(server).login();
        // No widget was created in this test, so the service must stop itself once its start work
        // runs on the main looper.
        WidgetService service = Robolectric.buildService(WidgetService.class).create().get();
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Native graphics mode is needed so drawn pixels can be read back from the bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clockServiceRedrawsARecycledBitmapAndStopsTickingOnDestroy() {
        new HomeTestSupport(server).login();
        storeDefaultClock();
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(DeskTopWidget.class, R.layout.layout_clock_no_pointer_widget);
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 120);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 120);
        manager.updateAppWidgetOptions(id, options);
        ServiceController<WidgetService> controller = Robolectric.buildService(WidgetService.class).create();
        WidgetService service = controller.get();
        // idle and settle let the service's first draw finish before the tick is removed.
        idle();
        settle();
        service.handler.removeCallbacks(service.tickRunnable);

        // a refresh (on the disk thread, as the service runs it) that finds the bitmap recycled draws the clock's face
        // into the new one
        service.clockView.updateData(null, null, 0);
        // The refresh must replace this recycled bitmap with a usable one.
        service.bitmap.recycle();
        offMain(() -> {
            new WidgetRefreshTask(service).run();
            return null;
        });
        // A new, unrecycled bitmap must be in place once run() returns on the disk thread.
        assertFalse(service.bitmap.isRecycled());
        int[] pixels = new int[service.widgetSize * service.widgetSize];
        service.bitmap.getPixels(pixels, 0, service.widgetSize, 0, 0, service.widgetSize, service.widgetSize);
        // Any pixel that is not fully transparent counts as drawn.
        assertTrue("the clock is drawn", Arrays.stream(pixels).anyMatch(p -> Color.alpha(p) != 0));

        // once destroyed, the service ticks no more
        service.handler.post(service.tickRunnable);
        // Destroyed with a tick already posted, so that pending tick must not rebuild remoteViews.
        controller.destroy();
        // Nulled so that any later tick rebuilding the RemoteViews would show up in the assert.
        service.remoteViews = null;
        // Advances the main looper's clock three seconds so posted ticks would come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertNull(service.remoteViews);
    }

    static String text(View root, int id) {
        CharSequence text = ((TextView) root.findViewById(id)).getText();
        // A TextView with no text gives an empty string instead of null, so the callers' endsWith
        // and equals checks always get a string.
        return text == null ? "" : text.toString();
    }
}
