package com.rallarex.doublecircleclock.ui.home;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;


import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.weather.WeatherSearch;
import com.ibm.icu.util.ChineseCalendar;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.tool.DBSelectTool;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.dialog.MarketAppDialog;
import app.util.ChineseNumberFormatter;
import app.util.UserPrefs;
import common.calendar.lunar.convert.LunarCalendar;
import stub.backend.BackendServer;

import static com.rallarex.doublecircleclock.ui.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen from its start with a signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    static BackendServer server;
    HomeTestSupport backend;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
        System.setProperty("dbclock.server", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty("dbclock.server");
    }

    @Before
    public void setUp() {
        server.setVersion("1.1.9", false, "");
        backend = new HomeTestSupport(server);
    }

    @After
    public void signOut() {
        // stores are process-wide here: leave none of this test's user behind
        HomeTestSupport.reset();
    }

    MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    static List<String> pagerNames(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (DbClockTb clock : activity.pagerAdapter.getData()) {
            names.add(clock.getName());
        }
        return names;
    }

    @Test
    public void withoutStoredUserOpensLogin() {
        HomeTestSupport.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pagerShowsTheStoredClocks() {
        backend.login();
        backend.addClock("c-work", "Work", new String[]{"00:00", "23:59", "Focus"});
        backend.addClock("c-home", "Home");
        MainActivity activity = start();

        waitFor("two clock pages", () -> activity.pagerAdapter.getItemCount() == 2);
        // default sort: by name, ascending
        assertEquals(Arrays.asList("Home", "Work"), pagerNames(activity));
        assertEquals(2, storedClocks(activity).size());
        assertEquals("Home", activity.tvTitle.getText().toString());
        assertFalse(UserPrefs.getLastPullTime().equals("0"));

        // a swipe moves the labels to the clock shown
        activity.viewPager2.setCurrentItem(1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, activity.clockIndex);
        assertEquals("Work", activity.tvTitle.getText().toString());
    }

    @Test
    public void pullAppliesAddedAndDeletedClocks() {
        backend.login();
        backend.addClock("p-a", "Alpha");
        backend.addClock("p-b", "Beta");
        MainActivity activity = start();
        waitFor("two clock pages", () -> activity.pagerAdapter.getItemCount() == 2);

        backend.deleteClock("p-a");
        backend.addClock("p-c", "Gamma");
        activity.findViewById(R.id.tv_pull).performClick();

        waitFor("Beta and Gamma", () -> pagerNames(activity).equals(Arrays.asList("Beta", "Gamma")));
        List<String> stored = new ArrayList<>();
        for (DbClockTb clock : storedClocks(activity)) {
            stored.add(clock.getClock_uuid());
        }
        assertFalse(stored.contains("p-a"));
        assertTrue(stored.containsAll(Arrays.asList("p-b", "p-c")));

        // the push's pull request broadcast pulls too
        backend.addClock("p-d", "Delta");
        activity.sendBroadcast(new Intent("action_need_update_pull"));
        waitFor("Delta", () -> pagerNames(activity).equals(Arrays.asList("Beta", "Delta", "Gamma")));
    }

    @Test
    public void clocksAreSortedByStoredOrderWithTheDefaultFirst() {
        backend.login();
        backend.addClock("s-a", "Alpha");
        backend.addClock("s-b", "Beta");
        backend.addClock("s-g", "Gamma");
        MMKV.mmkvWithID(UserPrefs.getUserId()).encode("sortType", 1);
        MMKV.mmkvWithID(UserPrefs.getUserId()).encode("isOrder", false);
        MainActivity activity = start();
        waitFor("name order, descending", () -> pagerNames(activity).equals(Arrays.asList("Gamma", "Beta", "Alpha")));

        // the backend's default clock leads whatever the order
        server.user(backend.mobile).defaultClock = "s-a";
        backend.addClock("s-d", "Delta");
        activity.findViewById(R.id.tv_pull).performClick();
        waitFor("default first, then descending",
                () -> pagerNames(activity).equals(Arrays.asList("Alpha", "Gamma", "Delta", "Beta")));
        assertEquals("s-a", UserPrefs.getDefaultClockUuid());
    }

    @Test
    public void forcedUpdateShowsTheUpdateDialogWithoutClose() {
        backend.login();
        server.setVersion("9.9.9", true, server.url() + "/app.apk");
        start();
        waitFor("the update dialog", () -> findDialog(MarketAppDialog.class) != null);
        MarketAppDialog dialog = findDialog(MarketAppDialog.class);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.closeButton.getVisibility());
    }

    @Test
    public void noUpdateDialogWhenNotForced() {
        backend.login();
        MainActivity activity = start();
        waitFor("the version answer and the pull", () -> !UserPrefs.getLastPullTime().equals("0"));
        assertEquals(null, findDialog(MarketAppDialog.class));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weatherLineShowsTheLocationsWeather() {
        backend.login();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MyApplication.instance.initThirdPartySdks();
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setCity("杭州市");
        location.setDistrict("西湖区");
        location.setAdCode("330106");
        LocationClient.setLocation(location);
        WeatherSearch.setWeather("330106", "多云", 18);

        MainActivity activity = start();
        waitFor("the weather line", () -> activity.tvWeather.getText().length() > 0);
        assertEquals("杭州市.西湖区  多云  18℃", activity.tvWeather.getText().toString());
    }

    @Test
    public void shareBuildsThreePosters() {
        backend.login();
        backend.addClock("sh-1", "Share");
        MainActivity activity = start();
        waitFor("the clock page", () -> activity.pagerAdapter.getItemCount() == 1);

        activity.findViewById(R.id.rl_view).performClick();
        waitFor("the poster dialog", () -> activity.posterDialog != null && activity.posterDialog.isShowing());
        assertEquals(3, activity.posterDialog.bitmaps.size());
        for (Bitmap poster : activity.posterDialog.bitmaps) {
            assertTrue(poster.getWidth() > 0 && poster.getHeight() > 0);
        }
        assertFalse(activity.loadingDialog2.isShowing());
    }

    @Test
    public void lunarTablesHoldKnownDays() {
        // lunar new year days
        assertEquals(2026 << 9 | 2 << 5 | 17, LunarCalendar.newYearDates[2026 - LunarCalendar.newYearDates[0]]);
        assertEquals(2024 << 9 | 2 << 5 | 10, LunarCalendar.newYearDates[2024 - LunarCalendar.newYearDates[0]]);
        assertEquals(1900 << 9 | 1 << 5 | 31, LunarCalendar.newYearDates[1900 - LunarCalendar.newYearDates[0]]);
        // leap months: 2023 after the 2nd month, 2025 after the 6th, none in 2024
        assertEquals(2, LunarCalendar.getBits(LunarCalendar.monthInfo[2023 - LunarCalendar.newYearDates[0]], 4, 13));
        assertEquals(6, LunarCalendar.getBits(LunarCalendar.monthInfo[2025 - LunarCalendar.newYearDates[0]], 4, 13));
        assertEquals(0, LunarCalendar.getBits(LunarCalendar.monthInfo[2024 - LunarCalendar.newYearDates[0]], 4, 13));
        assertEquals(365, LunarCalendar.toDays(2026, 2, 17) - LunarCalendar.toDays(2025, 2, 17));
    }

    @Test
    public void homeShowsTodaysLunarDate() {
        backend.login();
        MainActivity activity = start();
        ChineseCalendar lunar = new ChineseCalendar();
        int month = lunar.get(ChineseCalendar.MONTH) + 1;
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        String expected = (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + ChineseNumberFormatter.toChinese(month) + (day <= 10 ? "月初" : "月") + ChineseNumberFormatter.toChinese(day);
        assertEquals(expected, activity.mTvSolar.getText().toString());
    }

    /** The clocks in the database, read off the main thread as the app reads them. */
    static List<DbClockTb> storedClocks(MainActivity activity) {
        try {
            return app.util.ThreadPools.getInstance().diskExecutor
                    .submit(() -> new DBSelectTool(activity).selectAllDbClockData()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Dialog> T findDialog(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }
}
