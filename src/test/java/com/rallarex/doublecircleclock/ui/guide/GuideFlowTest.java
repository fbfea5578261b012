/*
 * Drives the first-run guide one activity at a time. Each step is built with
 * Robolectric.buildActivity from the intent the previous step started, answers are set by
 * synthetic touch drags on the WheelViews, and confirm buttons are tapped. Results are then
 * checked in the Room database through savedClock, in the server records reached through server,
 * and in UserPrefs. Every test starts signed in as the user whose phone is kept in a field.
 * Confirm taps must be spaced past the app-wide ClickGuard window. describe and sorted reduce
 * events to "title begin-end" strings so comparisons ignore row order.
 */
package com.rallarex.doublecircleclock.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.db.tool.DBSelectTool;
import com.rallarex.doublecircleclock.model.GuideModel;
import com.rallarex.doublecircleclock.ui.home.MainActivity;
import com.rallarex.doublecircleclock.ui.login.EnterVerifyActivity;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.rallarex.doublecircleclock.widget.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.ClickGuard;
import app.util.UserPrefs;

/**
 * The first-run guide from the identity step to the first clock, against the backend stand-in:
 * answers picked on the real wheels end up as the events of the saved clock, locally and on the
 * server; a repeated confirm builds a clean clock; a range that ends before it starts is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideFlowTest extends TestSupport {

    /**
     * Mobile number of the user signed in before each test; it selects that user's server record,
     * clocks and SMS code.
     */
    private String phone;

    /** A user signed in as after a first login (the guide opens then). */
    @Before
    public void signedIn() throws InterruptedException {
        // Confirm taps within a second of the last one (app-wide) are dropped as double taps.
        long wait = ClickGuard.lastClickTime + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        phone = signIn().mobile;
    }

    @Test
    public void officeWorkerGuideBuildsTheFirstClockFromTheAnswers() {
        // Step 1: identity "上班族" (the third row).
        GuideIdentityActivity identity = Robolectric.buildActivity(GuideIdentityActivity.class).setup().get();
        // Adapter position 2 is the third row. idle lets the click handler run before the model's
        // selection is read.
        identity.recyclerId.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertTrue(identity.identityModels.get(2).isSelect());
        identity.findViewById(com.rallarex.doublecircleclock.R.id.tv_confirm).performClick();
        // getNextStartedActivity returns the intent the step started, and the next step is built
        // from that same intent, so the answers carried in its extras reach it.
        Intent sleepIntent = shadowOf(identity).getNextStartedActivity();
        assertEquals(GuideSleepActivity.class.getName(), sleepIntent.getComponent().getClassName());

        // Step 2: sleep 22:30-07:30 by default; the end becomes 06:45 on the wheels.
        GuideSleepActivity sleep = Robolectric.buildActivity(GuideSleepActivity.class, sleepIntent).setup().get();
        assertEquals("22:30", sleep.tvStart.getText().toString());
        // Tapping the end time points the wheels at the end. The hour goes back one item (07:30 to
        // 06:30) and the minute moves forward three items (to 06:45), so each minute item is five
        // minutes.
        sleep.tvEnd.performClick();
        idle();
        drag(sleep.wheelHour, -1);
        drag(sleep.wheelMinute, 3);
        assertEquals("06:45", sleep.tvEnd.getText().toString());
        sleep.findViewById(com.rallarex.doublecircleclock.R.id.iv_confirm).performClick();
        Intent workIntent = shadowOf(sleep).getNextStartedActivity();
        assertEquals(GuideWorkActivity.class.getName(), workIntent.getComponent().getClassName());

        // Step 3: work 09:00-17:00 by default; the start becomes 08:30.
        GuideWorkActivity work = Robolectric.buildActivity(GuideWorkActivity.class, workIntent).setup().get();
        assertEquals("09:00", work.tvStart.getText().toString());
        assertEquals("17:00", work.tvEnd.getText().toString());
        // No tap is needed because the wheels start on the start time: 09:00 goes back one hour to
        // 08:00, then six five-minute items give 08:30.
        drag(work.wheelHour, -1);
        drag(work.wheelMinute, 6);
        assertEquals("08:30", work.tvStart.getText().toString());
        work.findViewById(com.rallarex.doublecircleclock.R.id.confirm_view).performClick();
        Intent takeIntent = shadowOf(work).getNextStartedActivity();
        assertEquals(GuideTakeActivity.class.getName(), takeIntent.getComponent().getClassName());

        // Step 4: commute 30 minutes by default, 45 on the wheel; confirm builds the clock.
        GuideTakeActivity take = Robolectric.buildActivity(GuideTakeActivity.class, takeIntent).setup().get();
        assertEquals("30分钟", take.tvStart.getText().toString());
        // Three items forward from 30 gives 45, again five minutes per item.
        drag(take.wheelMinute, 3);
        assertEquals("45分钟", take.tvStart.getText().toString());
        take.findViewById(com.rallarex.doublecircleclock.R.id.iv_confirm).performClick();

        // Confirming builds and saves the clock before moving home, so the started intent is
        // awaited instead of read at once.
        Intent home = await("the next screen", () -> shadowOf(take).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // Sleep 22:30 to 06:45 is split at midnight and work 08:30 to 17:00 is split at 12:00. The
        // 45-minute commute fills 07:45 to 08:30 before work and 17:00 to 17:45 after it.
        List<String> expected = List.of("睡觉 22:30-24:00", "睡觉 00:00-06:45", "上班 08:30-12:00",
                "上班 12:00-17:00", "路上 07:45-08:30", "路上 17:00-17:45");
        String uuid = take.clockTb.getClock_uuid();
        assertEquals(uuid, UserPrefs.getDefaultClockUuid());

        // In the DB: one all-week group holding exactly these events.
        DbClockTb saved = await("the saved clock", () -> savedClock(uuid));
        assertEquals("时钟1", saved.getName());
        assertEquals(1, saved.getWeekList().size());
        WeekDayClockTb group = saved.getWeekList().get(0);
        assertEquals("1,2,3,4,5,6,7", group.getWeekdays());
        assertEquals(sorted(expected), sorted(describe(group.getEventList())));

        // The rendered clock picture is kept under files/imgs.
        String image = saved.getClock_image();
        // File.length() is 0 for a missing file, so a positive length shows the picture was
        // written and is not empty.
        assertTrue(new File(MyApplication.appContext.getFilesDir(), "imgs/" + image).length() > 0);

        // On the server: the guide answers, and the clock with the same events once the upload ran.
        GuideModel answers = new com.google.gson.Gson().fromJson(server.user(phone).guideInfo, GuideModel.class);
        assertEquals(3, answers.getIdentify());
        assertEquals("06:45", answers.getEndSleep());
        assertEquals("45", answers.getCommuter());
        // The upload happens separately from the local save, so the server copy is awaited on its
        // own.
        JsonObject remote = await("the uploaded clock", () -> serverClock(uuid));
        assertEquals("时钟1", remote.get("name").getAsString());
        assertEquals(1, remote.getAsJsonArray("weekdays").size());
        assertEquals(sorted(expected), sorted(describe(remote.getAsJsonArray("events"))));

        // The home screen's refresh (user info, pull list) keeps it the default: the backend made it so.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the pull", () -> !UserPrefs.getLastPullTime().equals("0"));
        settle();
        assertEquals(uuid, server.user(phone).defaultClock);
        assertEquals(uuid, UserPrefs.getDefaultClockUuid());

        // The next login (WeChat bound) opens the home screen alone, not the guide.
        signOut();
        server.user(phone).wxOpenid = "openid-guide";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.agreeClauseTv.performClick();
        login.enterPhone.setText(phone);
        login.sendVerifyTv.performClick();
        Intent verifyIntent = await("the code screen", () -> shadowOf(login).getNextStartedActivity());
        EnterVerifyActivity verify = Robolectric.buildActivity(EnterVerifyActivity.class, verifyIntent).setup().get();
        verify.verifyCodeLayout.editText.setText(server.smsCode(phone, "5"));
        Intent next = await("the next screen", () -> shadowOf(verify).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Only the home screen may be started; a second intent would mean the guide opened as
        // well.
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void preschoolGuideAsksForLunchThenDinnerAndSkipLeavesTheGuide() {
        // Without tapping a row, the default identity is saved as 1 (checked below) and its sleep
        // defaults are 21:00 to 08:00.
        GuideIdentityActivity identity = Robolectric.buildActivity(GuideIdentityActivity.class).setup().get();
        identity.findViewById(com.rallarex.doublecircleclock.R.id.tv_confirm).performClick();
        GuideSleepActivity sleep = Robolectric.buildActivity(GuideSleepActivity.class,
                shadowOf(identity).getNextStartedActivity()).setup().get();
        assertEquals("21:00", sleep.tvStart.getText().toString());
        assertEquals("08:00", sleep.tvEnd.getText().toString());
        sleep.findViewById(com.rallarex.doublecircleclock.R.id.iv_confirm).performClick();

        // For this identity the work step is reused as a lunch step, with its own title and an
        // 11:30 to 12:30 default, and its confirm leads to the dinner step instead of the commute
        // step.
        GuideWorkActivity lunch = Robolectric.buildActivity(GuideWorkActivity.class,
                shadowOf(sleep).getNextStartedActivity()).setup().get();
        assertEquals("设置午饭时间区间", lunch.tvTitle.getText().toString());
        assertEquals("11:30", lunch.tvStart.getText().toString());
        assertEquals("12:30", lunch.tvEnd.getText().toString());
        lunch.findViewById(com.rallarex.doublecircleclock.R.id.confirm_view).performClick();
        Intent dinnerIntent = shadowOf(lunch).getNextStartedActivity();
        assertEquals(GuideDinnerActivity.class.getName(), dinnerIntent.getComponent().getClassName());
        // The answers from every step travel as Gson JSON of GuideModel in the "model" extra.
        GuideModel answers = new com.google.gson.Gson().fromJson(dinnerIntent.getStringExtra("model"), GuideModel.class);
        assertEquals(1, answers.getIdentify());
        assertEquals("08:00", answers.getEndSleep());
        assertEquals("12:30", answers.getEndLunch());

        GuideIdentityActivity skipped = Robolectric.buildActivity(GuideIdentityActivity.class).setup().get();
        // Skipping finishes the identity step without starting any other screen.
        skipped.findViewById(com.rallarex.doublecircleclock.R.id.tv_next).performClick();
        assertTrue(skipped.isFinishing());
        assertNull(shadowOf(skipped).getNextStartedActivity());
    }

    @Test
    public void confirmingTwiceBuildsACleanClockEachTime() throws InterruptedException {
        // answered(4) hands over a finished model, so the test starts directly at the dinner step.
        GuideDinnerActivity dinner = Robolectric.buildActivity(GuideDinnerActivity.class, answered(4)).setup().get();
        assertEquals("设置晚饭时间区间", dinner.tvTitle.getText().toString());
        dinner.findViewById(com.rallarex.doublecircleclock.R.id.tv_confirm).performClick();
        idle();
        // dbClock is replaced by each confirm, so first and second are separate clocks. Each must
        // hold only its own events, with nothing carried over from the first build.
        DbClockTb first = dinner.dbClock;
        // Past the double-tap guard, as when the user tries again.
        Thread.sleep(1100);
        dinner.findViewById(com.rallarex.doublecircleclock.R.id.tv_confirm).performClick();
        idle();
        DbClockTb second = dinner.dbClock;

        // Sleep is split at midnight, lunch 11:30 to 12:30 is split at 12:00, and dinner 17:30 to
        // 18:30 stays one row.
        List<String> expected = sorted(List.of("睡觉 22:30-24:00", "睡觉 00:00-07:30", "午饭 11:30-12:00",
                "午饭 12:00-12:30", "晚饭 17:30-18:30"));
        for (DbClockTb clock : List.of(first, second)) {
            assertEquals(1, clock.getWeekList().size());
            assertEquals(expected, sorted(describe(clock.getWeekList().get(0).getEventList())));
            DbClockTb saved = await("the saved clock", () -> savedClock(clock.getClock_uuid()));
            assertEquals(1, saved.getWeekList().size());
            assertEquals(expected, sorted(describe(saved.getWeekList().get(0).getEventList())));
        }
        // The later confirm wins the default clock.
        assertEquals(second.getClock_uuid(), UserPrefs.getDefaultClockUuid());

        // The commute step (the office worker's last one) alike.
        GuideModel model = new GuideModel();
        model.setIdentify(3);
        model.setStartSleep("22:30");
        model.setEndSleep("07:30");
        model.setStartImportant("09:00");
        model.setEndImportant("17:00");
        GuideTakeActivity take = Robolectric.buildActivity(GuideTakeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GuideTakeActivity.class).putExtra("model", new com.google.gson.Gson().toJson(model))).setup().get();
        List<DbClockTb> clocks = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each confirm waits past the double-tap window, so neither tap is dropped.
            Thread.sleep(1100);
            take.findViewById(com.rallarex.doublecircleclock.R.id.iv_confirm).performClick();
            idle();
            clocks.add(take.clockTb);
        }
        for (DbClockTb clock : clocks) {
            assertEquals(1, clock.getWeekList().size());
            assertEquals(sorted(List.of("睡觉 22:30-24:00", "睡觉 00:00-07:30", "上班 09:00-12:00", "上班 12:00-17:00",
                    "路上 08:30-09:00", "路上 17:00-17:30")), sorted(describe(clock.getWeekList().get(0).getEventList())));
        }
    }

    @Test
    public void aRangeEndingBeforeItStartsIsRefused() {
        GuideDinnerActivity dinner = Robolectric.buildActivity(GuideDinnerActivity.class, answered(1)).setup().get();
        // Start 17:30 -> 19:30 on the hour wheel; the end stays 18:30.
        drag(dinner.wheelHour, 2);
        assertEquals("19:30", dinner.tvStart.getText().toString());
        assertEquals("18:30", dinner.tvEnd.getText().toString());
        dinner.findViewById(com.rallarex.doublecircleclock.R.id.tv_confirm).performClick();
        idle();

        // The refusal must leave everything untouched: no clock object, no next screen, no default
        // uuid and no answers on the server.
        assertEquals("时间异常", ShadowToast.getTextOfLatestToast());
        assertNull(dinner.dbClock);
        assertNull(shadowOf(dinner).getNextStartedActivity());
        assertEquals("", UserPrefs.getDefaultClockUuid());
        assertNull(server.user(phone).guideInfo);
    }

    /** The intent of the dinner step after identity, sleep and lunch answers (defaults). */
    private static Intent answered(int identify) {
        // Only identity, sleep and lunch are filled in, so the dinner times come from the
        // activity's own defaults of 17:30 to 18:30.
        GuideModel model = new GuideModel();
        model.setIdentify(identify);
        model.setStartSleep("22:30");
        model.setEndSleep("07:30");
        model.setStartLunch("11:30");
        model.setEndLunch("12:30");
        return new Intent(RuntimeEnvironment.getApplication(), GuideDinnerActivity.class)
                .putExtra("model", new com.google.gson.Gson().toJson(model));
    }

    /** Drags the wheel by whole items (positive: later items), holding still before lifting. */
    private static void drag(WheelView wheel, int items) {
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // Positive items move the finger upward by whole item heights. For example, an item height
        // of 40 px and 3 items give a 120 px drag.
        float to = y - items * wheel.getItemHeight();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, (y + to) / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
        // Repeating the end point a second later makes the gesture come to rest before ACTION_UP.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, to, 0));
        // idle lets the wheel finish and its listeners update the text views before the caller
        // reads them.
        idle();
    }

    private static List<String> describe(List<ClockEventTb> events) {
        List<String> out = new ArrayList<>();
        for (ClockEventTb e : events) {
            out.add(e.getTitle() + " " + e.getBegin() + "-" + e.getEnd());
        }
        return out;
    }

    private static List<String> describe(JsonArray events) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : events) {
            JsonObject o = e.getAsJsonObject();
            // Server events use the field names title, begin and end, giving the same string form
            // as the entity version so both can be compared with one expected list.
            out.add(o.get("title").getAsString() + " " + o.get("begin").getAsString() + "-" + o.get("end").getAsString());
        }
        return out;
    }

    private static List<String> sorted(List<String> list) {
        // Sorts a copy because callers pass List.of lists, which would throw
        // UnsupportedOperationException if sorted in place.
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }

    /**
     * The clock as the DB holds it (Room answers off the main thread only), or null until its rows are all in: the
     * save inserts the clock, its groups and then their events, each on its own.
     */
    private static DbClockTb savedClock(String uuid) {
        // Room refuses queries on the main thread, so the lookup is run through offMain.
        DbClockTb clock = offMain(() -> new DBSelectTool(MyApplication.appContext).selectDbClockData(uuid));
        // Only the first group's events are checked, which is enough here because the guide saves
        // a single group.
        return clock != null && !clock.getWeekList().isEmpty() && !clock.getWeekList().get(0).getEventList().isEmpty() ? clock : null;
    }

    private JsonObject serverClock(String uuid) {
        // Searches the user's server clocks by clock_uuid and returns null until the upload
        // arrives, which keeps await polling.
        for (JsonObject clock : server.clocks(phone)) {
            if (uuid.equals(clock.get("clock_uuid").getAsString())) {
                return clock;
            }
        }
        return null;
    }
}
