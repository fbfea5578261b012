/*
 * Drives the home screen (MainActivity) under Robolectric against a test backend that holds users,
 * clocks, versions, orders and campaigns, checking what the screen shows after it starts, pulls,
 * resumes or reloads. Each test first sets backend state through the HomeTestSupport helper and
 * the inherited server, then starts the activity, waits with waitFor until the asynchronous answer
 * lands, and asserts on views, dialogs, started intents, MMKV keys and UserPrefs. The helpers at
 * the bottom find or count the dialogs Robolectric recorded as shown, drain started intents for
 * the campaign page, and resume the screen until a given user-info answer is handled.
 */
package com.rallarex.doublecircleclock.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.weather.WeatherSearch;
import com.google.gson.JsonObject;
import com.ibm.icu.util.ChineseCalendar;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.tool.DBSelectTool;
import com.rallarex.doublecircleclock.ui.H5Activity;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.rallarex.doublecircleclock.widget.view.ClockNoPointerView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.ui.dialog.ImagePreviewDialog;
import app.ui.dialog.MarketAppDialog;
import app.util.ChineseNumberFormatter;
import app.util.UserPrefs;
import common.calendar.lunar.convert.LunarCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen from its start with a signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends TestSupport {
    /**
     * Wraps the inherited server for the current test. setUp rebuilds it, so clocks and users
     * added in one test are not seen by the next.
     */
    HomeTestSupport backend;

    @Before
    public void setUp() {
        // Every test starts with a version answer that is not forced and has no download address,
        // so tests that do not override it get no update dialog; the forced-update test replaces
        // it before starting the screen.
        server.setVersion("1.1.9", false, "");
        backend = new HomeTestSupport(server);
    }

    MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible in order, so the screen has
        // sent its first requests by the time the activity is returned.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @Test
    public void withoutStoredUserOpensLogin() {
        signOut();
        // Only create() is called: the activity finishes and hands off to login during creation,
        // so the later lifecycle steps would run on a finishing activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(activity.isFinishing());
        // The login screen is the next intent the application recorded as started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagerShowsTheStoredClocks() {
        backend.login();
        backend.addClock("c-home", "Home");
        backend.addClock("c-work", "Work", new String[]{"00:00", "23:59", "Focus"});
        MainActivity activity = start();

        // The page count comes from the asynchronous pull, so the test waits for it rather than
        // asserting right after start.
        waitFor("two clock pages", () -> activity.pagerAdapter.getItemCount() == 2);
        // the first clock (the backend's default) leads, then by name, ascending
        assertEquals(Arrays.asList("Home", "Work"), HomeTestSupport.pagerNames(activity));
        assertEquals(2, storedClocks(activity).size());
        assertEquals("Home", activity.tvTitle.getText().toString());
        // A last-pull time other than the string "0" means the pull finished and stored its time.
        assertFalse(UserPrefs.getLastPullTime().equals("0"));
        // each page's clock is square: the view scales its face by width and centres hands and events at half height
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View clock = ((ViewGroup) activity.viewPager2.getChildAt(0)).getChildAt(0).findViewById(R.id.cp_view);
        assertTrue(clock.getWidth() > 0);
        assertEquals(clock.getWidth(), clock.getHeight());
        // the minute hand points from the centre along the minute's angle, past the hour hand's tip, and not the opposite way
        waitFor("the page's clock has its face", () -> ((ClockNoPointerView) clock).faceBitmap != null);
        Calendar now = Calendar.getInstance();
        Bitmap drawn = Bitmap.createBitmap(clock.getWidth(), clock.getHeight(), Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(drawn));
        // Works out the minute hand's angle in radians. Each minute is 6 degrees, and seconds add
        // a fraction of a minute. Canvas angles start at 3 o'clock with y growing downward, so 90
        // degrees are subtracted to make minute 0 point straight up. At 15 minutes 0 seconds this
        // gives 0 degrees, which points to the right.
        double angle = Math.toRadians((now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60.0) * 6 - 90);
        // Picks a point 0.7 of the radius out from the centre along that angle. On a
        // 400-pixel-wide clock at 15 minutes, centre is 200, dx is 140 and dy is 0, so the sample
        // point is (340, 200).
        int centre = clock.getWidth() / 2, dx = (int) (centre * 0.7 * Math.cos(angle)), dy = (int) (centre * 0.7 * Math.sin(angle));
        // (the second hand, drawn last, may lie over it)
        assertTrue(Arrays.asList(Color.rgb(48, 48, 48), Color.rgb(217, 32, 39)).contains(drawn.getPixel(centre + dx, centre + dy)));
        // The mirrored point, (60, 200) in the example, must not be hand grey, so a hand drawn 180
        // degrees off would fail.
        assertNotEquals(Color.rgb(48, 48, 48), drawn.getPixel(centre - dx, centre - dy));

        // a swipe moves the labels to the clock shown
        activity.viewPager2.setCurrentItem(1, false);
        // Lets the page-change callback run before the index and title are read.
        idle();
        assertEquals(1, activity.clockIndex);
        assertEquals("Work", activity.tvTitle.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aClockTicksWhileShownAndGoesBackToItsLocalBackground() throws Exception {
        // Hosts a bare ClockNoPointerView in a plain activity so its ticking can be watched
        // without the home screen's pager.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        int[] ticks = {0};
        // Counts invalidate calls, since each tick requests a redraw; the count is the only signal
        // the test uses for ticking.
        ClockNoPointerView clock = new ClockNoPointerView(activity, null) {
            @Override
            public void invalidate() {
                ticks[0]++;
                super.invalidate();
            }
        };
        root.addView(clock);
        // Three seconds of main-looper time is enough for any once-a-second tick to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("it ticks while shown", ticks[0] > 0);
        // Detaching the view must stop its ticks; resetting the counter afterwards isolates the
        // detached period.
        root.removeView(clock);
        ticks[0] = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("no tick once removed", 0, ticks[0]);
        root.addView(clock);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("it ticks again when shown again", ticks[0] > 0);

        // a local background, then a web one (not there), then the same local file again
        File local = new File(activity.getFilesDir(), "background.png");
        // Writes a real 8x8 PNG so the local path decodes to a bitmap rather than failing.
        try (FileOutputStream out = new FileOutputStream(local)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A local path is loaded straight away: backgroundBitmap is non-null right after the call.
        clock.updateData(null, local.getPath(), 0);
        assertNotNull(clock.backgroundBitmap);
        // A web address that the server does not have; loading it is asynchronous, so the test
        // waits until the old local bitmap has been replaced by none.
        clock.updateData(null, server.url() + "/dbclock/upload/missing.png", 0);
        waitFor("the web background in place", () -> clock.backgroundBitmap == null);
        // Switching back to the same local file must load it again and not keep the empty result
        // of the failed web load.
        clock.updateData(null, local.getPath(), 0);
        assertNotNull("the local background again", clock.backgroundBitmap);
    }

    @Test
    public void pullAppliesAddedAndDeletedClocks() {
        backend.login();
        backend.addClock("p-a", "Alpha");
        backend.addClock("p-b", "Beta");
        MainActivity activity = start();
        waitFor("two clock pages", () -> activity.pagerAdapter.getItemCount() == 2);

        // The backend changes after the first pull, so only an explicit pull can show them.
        backend.deleteClock("p-a");
        backend.addClock("p-c", "Gamma");
        // The pull button asks the backend for changes since the stored last-pull time.
        activity.findViewById(R.id.tv_pull).performClick();

        // the deleted Alpha was the default: the next clock committed, Gamma, takes its place and leads
        waitFor("Gamma and Beta", () -> HomeTestSupport.pagerNames(activity).equals(Arrays.asList("Gamma", "Beta")));
        // Collects the stored uuids so deletions and additions in the database can be checked
        // apart from what the pager shows.
        List<String> stored = new ArrayList<>();
        for (DbClockTb clock : storedClocks(activity)) {
            stored.add(clock.getClock_uuid());
        }
        assertFalse(stored.contains("p-a"));
        assertTrue(stored.containsAll(Arrays.asList("p-b", "p-c")));

        // the push's pull request broadcast pulls too
        backend.addClock("p-d", "Delta");
        // The same pull is triggered by this broadcast action; Delta is appended after the
        // existing order.
        activity.sendBroadcast(new Intent("action_need_update_pull"));
        waitFor("Delta", () -> HomeTestSupport.pagerNames(activity).equals(Arrays.asList("Gamma", "Beta", "Delta")));
    }

    @Test
    public void clocksAreSortedByStoredOrderWithTheDefaultFirst() {
        backend.login();
        backend.addClock("s-a", "Alpha");
        backend.addClock("s-b", "Beta");
        backend.addClock("s-g", "Gamma");
        // sortType 1 with isOrder false asks for name order, descending, in the user's own MMKV
        // store, set before the screen starts so the first load uses it.
        MMKV.mmkvWithID(UserPrefs.getUserId()).encode("sortType", 1);
        MMKV.mmkvWithID(UserPrefs.getUserId()).encode("isOrder", false);
        MainActivity activity = start();
        // the backend's default clock (the first one) leads whatever the order
        waitFor("default first, then descending", () -> HomeTestSupport.pagerNames(activity).equals(Arrays.asList("Alpha", "Gamma", "Beta")));

        // Making Beta the default on the server takes effect only after the next pull, which also
        // stores the new default uuid locally.
        server.user(backend.mobile).defaultClock = "s-b";
        backend.addClock("s-d", "Delta");
        // After the pull Beta leads, and the rest follow descending by name: Gamma, Delta, Alpha.
        activity.findViewById(R.id.tv_pull).performClick();
        waitFor("the new default first, then descending",
                () -> HomeTestSupport.pagerNames(activity).equals(Arrays.asList("Beta", "Gamma", "Delta", "Alpha")));
        assertEquals("s-b", UserPrefs.getDefaultClockUuid());
    }

    @Test
    public void forcedUpdateShowsTheUpdateDialogWithoutClose() {
        backend.login();
        // A newer version flagged as forced, with a download address on the test server.
        server.setVersion("9.9.9", true, server.url() + "/app.apk");
        start();
        waitFor("the update dialog", () -> findDialog(MarketAppDialog.class) != null);
        MarketAppDialog dialog = findDialog(MarketAppDialog.class);
        assertTrue(dialog.isShowing());
        // Forced means the dialog cannot be cancelled by back or outside taps, and its close
        // button is gone.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.closeButton.getVisibility());
    }

    @Test
    public void noUpdateDialogWhenNotForced() {
        backend.login();
        MainActivity activity = start();
        // Waiting for the stored pull time makes sure the version answer, sent at start, has also
        // been handled before the absence of a dialog is asserted.
        waitFor("the version answer and the pull", () -> !UserPrefs.getLastPullTime().equals("0"));
        assertEquals(null, findDialog(MarketAppDialog.class));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weatherLineShowsTheLocationsWeather() {
        backend.login();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The location and weather SDKs are started after the permissions are granted, as the app
        // does.
        MyApplication.instance.initThirdPartySdks();
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setCity("杭州市");
        location.setDistrict("西湖区");
        location.setAdCode("330106");
        // The test location and weather answers share the same ad code, which is how the weather
        // search is keyed for the located district.
        LocationClient.setLocation(location);
        // The weather line is built as city, a dot, district, then weather text and temperature
        // with a degree sign, separated by two spaces.
        WeatherSearch.setWeather("330106", "多云", 18);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor("the weather line", () -> activity.tvWeather.getText().length() > 0);
        assertEquals("杭州市.西湖区  多云  18℃", activity.tvWeather.getText().toString());

        // left and come back to: located again, with the weather of then
        controller.pause().stop();
        // The weather changes while the screen is stopped; restart and resume must locate and
        // search again to show it.
        WeatherSearch.setWeather("330106", "晴", 20);
        controller.restart().resume();
        waitFor("the new weather", () -> activity.tvWeather.getText().toString().equals("杭州市.西湖区  晴  20℃"));
    }

    @Test
    public void aReloadReplacesTheClockListOnTheMainThread() {
        backend.login();
        backend.addClock("r-a", "Alpha");
        MainActivity activity = start();
        waitFor("the clock page", () -> activity.pagerAdapter.getItemCount() == 1);
        settle();

        // Keeps a reference to the current list to tell later whether it was replaced or changed
        // in place.
        List<DbClockTb> shown = activity.list_clock;
        // Request code 124 with update_clock set to 2 asks the screen to reload its clocks from
        // the database.
        activity.onActivityResult(124, android.app.Activity.RESULT_OK, new Intent().putExtra("update_clock", 2));
        // Runs an empty task off the main thread and waits for it, so the reload's database read
        // is done while the main looper has not yet run the result.
        offMain(() -> null);
        // the reload has read the database; the list the tick and the pages read changes only on the main thread
        assertSame(shown, activity.list_clock);
        idle();
        // Once the main looper runs, the list is a new object, not the old one filled in, so the
        // tick and the pages never see a half-built list.
        assertNotSame(shown, activity.list_clock);
        assertEquals(Arrays.asList("Alpha"), HomeTestSupport.pagerNames(activity));
    }

    @Test
    public void swipingToAClockWithNothingTodayHidesTheEventLabels() {
        backend.login();
        backend.addClock("n-w", "Work", new String[]{"00:00", "24:00", "Focus"});
        // Gives the second clock's group a weekday code other than today's: if today's code is "1"
        // it gets "2", otherwise "1", so that clock has no event today.
        backend.groupDays = app.util.DateUtil.getWeekDayCode().equals("1") ? "2" : "1";
        backend.addClock("n-o", "Other", new String[]{"00:00", "24:00", "Elsewhere"});
        MainActivity activity = start();
        waitFor("the event on the first clock", () -> activity.tvName.getVisibility() == View.VISIBLE);
        assertEquals("Focus", activity.tvName.getText().toString());

        activity.viewPager2.setCurrentItem(1, false);
        idle();
        assertEquals("Other", activity.tvTitle.getText().toString());
        // INVISIBLE rather than GONE keeps the labels' space, so the layout does not jump when
        // swiping between clocks.
        assertEquals(View.INVISIBLE, activity.tvName.getVisibility());
        assertEquals(View.INVISIBLE, activity.tvTimesSpacing.getVisibility());
    }

    @Test
    public void shareBuildsThreePosters() {
        backend.login();
        backend.addClock("sh-1", "Share");
        MainActivity activity = start();
        waitFor("the clock page", () -> activity.pagerAdapter.getItemCount() == 1);

        // Tapping this view starts the share flow, which builds the posters and then shows the
        // poster dialog.
        activity.findViewById(R.id.rl_view).performClick();
        waitFor("the poster dialog", () -> activity.posterDialog != null && activity.posterDialog.isShowing());
        // Three posters are built, and each must have a real size.
        assertEquals(3, activity.posterDialog.bitmaps.size());
        for (Bitmap poster : activity.posterDialog.bitmaps) {
            assertTrue(poster.getWidth() > 0 && poster.getHeight() > 0);
        }
        // The loading dialog shown while the posters are built is closed once the poster dialog is
        // up.
        assertFalse(activity.shareLoadingDialog.isShowing());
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
        // toDays gives a running day count, so the difference between the same month and day a
        // year apart is 365 across a non-leap span.
        assertEquals(365, LunarCalendar.toDays(2026, 2, 17) - LunarCalendar.toDays(2025, 2, 17));
    }

    @Test
    public void homeShowsTodaysLunarDate() {
        backend.login();
        MainActivity activity = start();
        ChineseCalendar lunar = new ChineseCalendar();
        // ICU months start at 0, so one is added for display.
        int month = lunar.get(ChineseCalendar.MONTH) + 1;
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        // Builds the expected text: a leap-month prefix when the month is a leap one, the Chinese
        // month number, a different month suffix for days 1 to 10, then the Chinese day number.
        String expected = (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + ChineseNumberFormatter.toChinese(month) + (day <= 10 ? "月初" : "月") + ChineseNumberFormatter.toChinese(day);
        assertEquals(expected, activity.mTvSolar.getText().toString());
    }

    /** The clocks in the database, read off the main thread as the app reads them. */
    static List<DbClockTb> storedClocks(MainActivity activity) {
        return offMain(() -> new DBSelectTool(activity).selectAllDbClockData());
    }

    /**
     * Returns the first dialog of the given type among those Robolectric recorded as shown, or
     * null if there is none.
     */
    static <T extends Dialog> T findDialog(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    // ---- campaign (gift icon, pop-up by pop_rule, deep link) and the enterprise-WeChat prompt

    /** A campaign as user info's cac_data carries it; the page address ends in mark so a test can tell answers apart. */
    JsonObject campaign(String id, int popRule, int openType, String mark) {
        // Only the fields the home screen checks for a campaign are set; the H5 address carries
        // the id and the mark.
        com.rallarex.doublecircleclock.model.H5ActivityModel model = new com.rallarex.doublecircleclock.model.H5ActivityModel();
        model.setId(id);
        model.setPop_rule(popRule);
        model.setOpen_type(openType);
        model.setIs_pop("1");
        model.setStatus("1");
        model.setIcon("");
        model.setPop_url("");
        model.setH5_url(server.url() + "/campaign/" + id + "?m=" + mark);
        return new com.google.gson.Gson().toJsonTree(model).getAsJsonObject();
    }

    /**
     * Resumes the home screen again and waits until it has handled user info whose campaign page ends in mark, and
     * until the resume's own request is answered (an earlier answer may already match; a late one would land later).
     */
    static void resumeUntil(ActivityController<MainActivity> controller, String mark) {
        // Pause then resume makes the screen ask for user info again.
        controller.pause().resume();
        waitFor("user info " + mark, () -> controller.get().h5Url != null && controller.get().h5Url.endsWith(mark));
        // Settling after the wait lets the resume's own request finish, so its answer cannot
        // arrive during the next step.
        settle();
    }

    /**
     * Counts every dialog of the type that Robolectric recorded as shown in this test, including
     * ones since dismissed, so the count goes up across resumes.
     */
    static int shown(Class<? extends Dialog> type) {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            n += type.isInstance(dialog) ? 1 : 0;
        }
        return n;
    }

    /** The showUrl of the campaign page (H5Activity) started since the last call, or null. */
    static String openedPage() {
        Intent next;
        // Drains the started-activity queue and skips intents for other screens. A second call
        // returns null unless another campaign page was started.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && H5Activity.class.getName().equals(next.getComponent().getClassName())) {
                return next.getStringExtra("showUrl");
            }
        }
        return null;
    }

    @Test
    public void giftIconShowsForACampaignAndOpensItsPage() {
        backend.login();
        backend.user.campaign = campaign("g1", 0, 1, "gift");
        MainActivity activity = start();
        waitFor("the gift icon", () -> activity.mIvGift.getVisibility() == View.VISIBLE);
        // The gift icon opens the campaign page for the answer's H5 address.
        click(activity.mIvGift);
        assertEquals(server.url() + "/campaign/g1?m=gift", openedPage());
    }

    @Test
    public void deepLinkWithTEqualsAOpensTheCampaignPage() {
        backend.login();
        backend.user.campaign = campaign("d1", 0, 1, "deep");
        // A link whose query has t=a asks the home screen to open the current campaign straight
        // away.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(android.net.Uri.parse("dbclock://home?t=a"));
        // The activity is built with the link as its intent, so onCreate sees the data.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        assertEquals(server.url() + "/campaign/d1?m=deep", await("the campaign page", HomeScreenTest::openedPage));
        // the link is used once: the next resume stays home
        resumeUntil(controller, "deep");
        // Changing the mark lets resumeUntil tell the next answer apart from the earlier one.
        backend.user.campaign = campaign("d1", 0, 1, "later");
        resumeUntil(controller, "later");
        // No campaign page is started on the later resumes, so the link is acted on only once.
        assertEquals(null, openedPage());
    }

    @Test
    public void popUpRule3ShowsOncePerCampaignId() {
        backend.login();
        backend.user.campaign = campaign("c1", 3, 1, "first");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the pop-up", () -> shown(ImagePreviewDialog.class) == 1);
        // tapping the picture opens the campaign page
        ImagePreviewDialog popUp = findDialog(ImagePreviewDialog.class);
        // Tapping the banner picture in the pop-up starts the campaign page.
        popUp.findViewById(R.id.bannerImage).performClick();
        assertEquals(server.url() + "/campaign/c1?m=first", openedPage());

        backend.user.campaign = campaign("c1", 3, 1, "same-id");
        resumeUntil(controller, "same-id");
        // The same campaign id under rule 3 does not show the pop-up again, even with a new
        // answer.
        assertEquals(1, shown(ImagePreviewDialog.class));

        backend.user.campaign = campaign("c2", 3, 1, "new-id");
        resumeUntil(controller, "new-id");
        // A new id shows it once more, so the count reaches 2.
        assertEquals(2, shown(ImagePreviewDialog.class));
    }

    @Test
    public void popUpRule1ShowsOnceADay() {
        backend.login();
        backend.user.campaign = campaign("r1", 1, 1, "first");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the pop-up", () -> shown(ImagePreviewDialog.class) == 1);

        backend.user.campaign = campaign("r1", 1, 1, "same-day");
        resumeUntil(controller, "same-day");
        assertEquals(1, shown(ImagePreviewDialog.class));

        // last shown yesterday: due again
        MMKV.mmkvWithID(UserPrefs.getUserId()).encode("saveIsShowActivityDialog",
                new org.joda.time.LocalDate().minusDays(1).toDate().getTime());
        // With the stored last-shown time moved to the start of yesterday, the next answer under
        // rule 1 shows the pop-up again.
        backend.user.campaign = campaign("r1", 1, 1, "next-day");
        resumeUntil(controller, "next-day");
        assertEquals(2, shown(ImagePreviewDialog.class));
    }

    @Test
    public void popUpRule2SkipsLifetimeMembers() {
        backend.login();
        // user type 4 (lifetime) only through a paid order
        JsonObject order = new JsonObject();
        // Creates an order of type "3" and pays it on the server, which is how the user becomes
        // lifetime, VIP state 4.
        order.addProperty("type", "3");
        backend.post("order/create_order_wx", order);
        assertTrue(server.payOrder(server.orders(backend.mobile).get(0).prepayId));
        backend.user.campaign = campaign("v1", 2, 1, "vip");
        MainActivity activity = start();
        waitFor("user info", () -> activity.h5Url != null);
        // The user info answer carries the paid state, and under rule 2 a lifetime member gets no
        // pop-up.
        assertEquals(4, UserPrefs.getVipState());
        assertEquals(0, shown(ImagePreviewDialog.class));
    }

    @Test
    public void qywxPromptShowsWhenDueAndNotAgainWithinItsDays() {
        backend.login();
        // The prompt repeats every wxworkRe days, here 3; SharePosterDialog is the dialog counted
        // as the prompt.
        backend.user.wxworkRe = 3;
        backend.user.campaign = campaign("q", 0, 1, "first");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the prompt", () -> shown(app.ui.dialog.SharePosterDialog.class) == 1);

        // a new home screen the same day: not yet due
        backend.user.campaign = campaign("q", 0, 1, "same-day");
        MainActivity again = start();
        waitFor("user info", () -> again.h5Url != null && again.h5Url.endsWith("same-day"));
        // A second home screen on the same day leaves the count at 1.
        assertEquals(1, shown(app.ui.dialog.SharePosterDialog.class));

        // shown wxwork_re days ago: due again
        MMKV.mmkvWithID(UserPrefs.getUserId()).encode("saveIsShowJoinQywxDialogTime",
                new org.joda.time.LocalDate().minusDays(3).toDate().getTime());
        // With the stored time set to three days ago, the interval has passed and a new screen
        // shows the prompt again.
        start();
        waitFor("the prompt again", () -> shown(app.ui.dialog.SharePosterDialog.class) == 2);

        // a user already in the enterprise WeChat is never asked
        backend.user.wxwork = 1;
        // Resetting the stored time to 0 makes the interval due, so only the joined flag can keep
        // the prompt away.
        MMKV.mmkvWithID(UserPrefs.getUserId()).encode("saveIsShowJoinQywxDialogTime", 0L);
        backend.user.campaign = campaign("q", 0, 1, "joined");
        MainActivity joined = start();
        waitFor("user info", () -> joined.h5Url != null && joined.h5Url.endsWith("joined"));
        assertEquals(2, shown(app.ui.dialog.SharePosterDialog.class));
    }
}
