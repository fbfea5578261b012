/*
 * Drives PushMessageReceiver directly with hand-built CustomMessage and NotificationMessage
 * objects and checks what each one leads to. Data messages about clocks send an
 * action_need_update_pull broadcast, and for deletions also post the uuid on the deleteClock
 * LiveEventBus channel. Notification taps start WebViewActivity or H5Activity. setUp signs out and
 * empties the shadow application's recorded activity starts and broadcasts, so pullRequests and
 * getNextStartedActivity see only what the current test caused. The first test builds a real
 * MainActivity against the server and waits for its pager to show the pushed clock.
 */
package com.rallarex.doublecircleclock.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.ui.H5Activity;
import com.rallarex.doublecircleclock.ui.home.HomeTestSupport;
import com.rallarex.doublecircleclock.ui.home.MainActivity;
import com.rallarex.doublecircleclock.widget.view.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.UserPrefs;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Push messages as the JPush SDK hands them to the app's PushMessageReceiver: data messages ask the
 * home screen to pull, notification taps open the page the notice names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageInfraTest extends TestSupport {


    /**
     * The Robolectric application. Its shadow records the activities started and the broadcasts
     * sent, and the assertions read both from it.
     */
    private Application app;
    /**
     * One receiver serves every call in a test; the tests call its callbacks directly instead of
     * sending a broadcast.
     */
    private final PushMessageReceiver receiver = new PushMessageReceiver();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Tests start signed out; the one test that needs a user logs in through HomeTestSupport
        // itself.
        signOut();
        // Both recorded queues are emptied here, so a count of zero or a null next start reflects
        // only this test's calls.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).clearBroadcastIntents();
    }

    /**
     * A data message that carries only its extra field, which is the JSON the receiver parses; a
     * null argument leaves extra null.
     */
    private static CustomMessage data(String extra) {
        CustomMessage message = new CustomMessage();
        message.extra = extra;
        return message;
    }

    /**
     * A notification as the user taps it. The title is fixed so a test can check that it is
     * forwarded, and the extras hold the JSON naming the action, type and remark.
     */
    private static NotificationMessage tap(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "Clock news";
        message.notificationContent = "Open to read";
        message.notificationExtras = extras;
        return message;
    }

    /**
     * Counts every broadcast with the pull action, so two pulls count as 2; the data-message tests
     * expect exactly one or none.
     */
    private int pullRequests() {
        int n = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("action_need_update_pull".equals(intent.getAction())) {
                n++;
            }
        }
        return n;
    }

    private static List<String> pages(MainActivity home) {
        List<String> names = new ArrayList<>();
        for (DbClockTb clock : home.pagerAdapter.getData()) {
            names.add(clock.getName());
        }
        return names;
    }

    @Test
    public void dataMessageMakesTheHomeScreenPullTheChangedClocks() {
        server.setVersion("1.1.9", false, "");
        HomeTestSupport backend = new HomeTestSupport(server).login();
        backend.addClock("push-a", "Alpha");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager must show exactly [Alpha] before the push, so any later change comes from the
        // message.
        waitFor("the first clock page", () -> HomeTestSupport.pagerNames(home).equals(List.of("Alpha")));

        // another device adds a clock; the server pushes a data message about it
        backend.addClock("push-b", "Beta");
        // The clock is first added on the server and then announced. The receiver's pull has to
        // fetch it from there, so the pager reaching [Alpha, Beta] covers the whole path from
        // message to screen.
        receiver.onMessage(app, data("{\"action\":\"dbclock\",\"type\":\"add\",\"uuid\":\"push-b\"}"));

        waitFor("the pushed clock page", () -> HomeTestSupport.pagerNames(home).equals(List.of("Alpha", "Beta")));
    }

    @Test
    public void dataMessageForClocksAsksForAPullAndADeletionIsPosted() {
        List<Object> deleted = new ArrayList<>();
        // observeForever needs no lifecycle owner, so the payload of a del message is collected
        // even though no activity is running.
        LiveEventBus.get("deleteClock").observeForever(deleted::add);

        receiver.onMessage(app, data("{\"action\":\"dbclock\",\"type\":\"del\",\"uuid\":\"clock-7\"}"));
        // Pending work runs here, so the broadcast and the bus post have both happened before they
        // are counted.
        idle();

        // A del message both asks for one pull and posts the deleted uuid as the only payload.
        assertEquals(1, pullRequests());
        assertEquals(1, deleted.size());
        assertEquals("clock-7", deleted.get(0));
    }

    @Test
    public void dataMessageOfAnotherKindOrUnreadableIsIgnored() {
        // Three rejected inputs: a different action, text that is not JSON, and a null extra.
        // onMessage must not throw on any of them or send a pull.
        receiver.onMessage(app, data("{\"action\":\"other\",\"type\":\"del\",\"uuid\":\"x\"}"));
        receiver.onMessage(app, data("not json"));
        receiver.onMessage(app, data(null));

        assertEquals(0, pullRequests());
    }

    @Test
    public void urlNoticeTapOpensTheWebPageWithItsTitle() {
        // A url notice opens WebViewActivity with the remark as its address, unchanged and with
        // its query kept.
        receiver.onNotifyMessageOpened(app, tap("{\"action\":\"notice\",\"type\":\"url\",\"remark\":\"https://news.example/a?b=1\"}"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://news.example/a?b=1", started.getStringExtra("webviewloadUrl"));
        // The notification title is forwarded under the JPush content-title extra.
        assertEquals("Clock news", started.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        // The receiver only has the application context, not an activity, so the start must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void activityNoticeTapOpensTheCampaignPageWithTheShareToken() {
        // The stored share token is what the receiver appends to campaign links.
        UserPrefs.prefs.encode("user_token_BYPTP", "tok42");

        receiver.onNotifyMessageOpened(app, tap("{\"action\":\"notice\",\"type\":\"active\",\"remark\":\"https://act.example/x\"}"));
        // Each getNextStartedActivity call removes one start from the queue, so plain and
        // withQuery pair with the two taps in order.
        Intent plain = shadowOf(app).getNextStartedActivity();
        receiver.onNotifyMessageOpened(app, tap("{\"action\":\"notice\",\"type\":\"active\",\"remark\":\"https://act.example/x?id=3\"}"));
        Intent withQuery = shadowOf(app).getNextStartedActivity();

        assertEquals(H5Activity.class.getName(), plain.getComponent().getClassName());
        // Worked case: a remark with no query gains ?share_token=tok42&from_product=dbclock, while
        // the remark that already has ?id=3 is passed on unchanged.
        assertEquals("https://act.example/x?share_token=tok42&from_product=dbclock", plain.getStringExtra("showUrl"));
        assertEquals("https://act.example/x?id=3", withQuery.getStringExtra("showUrl"));
    }

    @Test
    public void tapWithoutANoticeOrOfAnUnknownTypeOpensNothing() {
        // The receiver ignores a tap whose action is not notice, whose type is neither url nor
        // active, or whose extras are empty.
        receiver.onNotifyMessageOpened(app, tap("{\"action\":\"dbclock\",\"type\":\"url\",\"remark\":\"https://x.example\"}"));
        receiver.onNotifyMessageOpened(app, tap("{\"action\":\"notice\",\"type\":\"other\",\"remark\":\"https://x.example\"}"));
        receiver.onNotifyMessageOpened(app, tap(""));

        // One null check covers all three taps, since any start would still be waiting in the
        // queue.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
