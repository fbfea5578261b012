/*
 * Runs the app's upload jobs against the TestSupport backend in two ways: through the
 * ClockUploader queue, where results arrive later and are polled with waitFor, and by calling a
 * job's onRun directly, where they are checked at once. Every test starts signed in, so failed
 * posts land in that user's MMKV store under "saveJobFailData_job". A post that fails is saved and
 * returns normally, while an expired session or a failed image upload ends onRun with an error.
 * The server address comes from the "dbclock.server" system property, which one test points
 * elsewhere and the teardown restores.
 */
package jalretra.job;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.job.MyJobService;
import com.rallarex.doublecircleclock.model.JobImageModel;
import com.rallarex.doublecircleclock.model.JobPostModel;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;

import app.util.UserPrefs;

/**
 * The background upload queue against the backend stand-in: clock changes posted by the job queue,
 * failed posts kept for retry, an expired session logging out, images uploaded to object storage.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadJobInfraTest extends TestSupport {


    private Application app;
    private String mobile;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        mobile = signIn().mobile;
    }

    @After
    public void pointAtTheServerAgain() {
        System.setProperty("dbclock.server", server.url());
    }

    private static DbClockTb clock(String uuid, String name) {
        DbClockTb clock = new DbClockTb();
        clock.setClock_uuid(uuid);
        clock.setName(name);
        clock.setClock_type(2);
        clock.setClock_image("face.png");
        return clock;
    }

    private static List<WeekDayClockTb> week(String clockUuid) {
        WeekDayClockTb day = new WeekDayClockTb();
        // The day and its events share the id "wd-" plus the clock uuid, which links each event to
        // its weekday row. For "c-add" that is "wd-c-add", with the event "ev-c-add".
        day.setWeekday_clock_uuid("wd-" + clockUuid);
        day.setClock_uuid(clockUuid);
        day.setWeekdays("1,2,3,4,5");
        return Collections.singletonList(day);
    }

    private static List<ClockEventTb> events(String clockUuid) {
        ClockEventTb event = new ClockEventTb();
        event.setEvent_uuid("ev-" + clockUuid);
        event.setWeekday_clock_uuid("wd-" + clockUuid);
        event.setClock_uuid(clockUuid);
        event.setEvent_title("Breakfast");
        event.setBegin("07:00");
        event.setEnd("07:30");
        event.setColor("#FFAA00");
        return Collections.singletonList(event);
    }

    private String failedPosts() {
        // The store is opened per user id and answers "" when nothing was saved, so it must be
        // read while that user is still signed in.
        return MMKV.mmkvWithID(UserPrefs.getUserId()).getString("saveJobFailData_job", "");
    }

    @Test
    public void addedClockIsPostedByTheQueue() {
        ClockUploader.getInstance().uploadClock(clock("c-add", "Workday"), week("c-add"), events("c-add"), "add");

        // The upload runs on the job queue, so the test polls until the server holds the clock.
        waitFor("the clock on the server", () -> !server.clocks(mobile).isEmpty());
        JsonObject stored = server.clocks(mobile).get(0);
        assertEquals("c-add", stored.get("clock_uuid").getAsString());
        assertEquals("Workday", stored.get("name").getAsString());
        assertEquals(1, stored.getAsJsonArray("events").size());
        // A successful post leaves nothing for retry.
        assertEquals("", failedPosts());
    }

    @Test
    public void rejectedPostIsSavedForRetry() {
        // an update of a clock the server does not know is answered with a code other than 200
        ClockUploader.getInstance().uploadClock(clock("c-unknown", "Ghost"), week("c-unknown"), events("c-unknown"), "update");

        waitFor("the failed post to be saved", () -> !failedPosts().isEmpty());
        String saved = failedPosts();
        // The saved record must name the endpoint string and the clock's uuid.
        assertTrue(saved, saved.contains("commit_double_clock_104"));
        assertTrue(saved, saved.contains("c-unknown"));
        assertTrue(server.clocks(mobile).isEmpty());
    }

    @Test
    public void postWithoutAnAnswerBodyIsSavedForRetry() throws Throwable {
        JobPostModel post = new JobPostModel();
        post.setPostUrl("https://clock-sync.example/index.php/clock/no_such_endpoint");
        post.setPostBody("{}");

        // onRun is called directly, bypassing the queue, so the failure is saved before it returns
        // and needs no waitFor. Unlike the expired session, it does not throw.
        new PostJob(1, post).onRun();

        assertTrue(failedPosts(), failedPosts().contains("no_such_endpoint"));
    }

    @Test
    public void expiredSessionLogsOutAndThrows() {
        // Overwrites the signed-in session so that the server rejects the post.
        UserPrefs.prefs.encode("user_session_id", "stale-session");
        JobPostModel post = new JobPostModel();
        post.setPostUrl("https://clock-sync.example/index.php/clock/commit_double_clock");
        post.setPostBody("{\"op_type\":\"add\",\"clock_uuid\":\"c-x\"}");

        // a -1 answer ends the run with an error: the queue retries the job, it is not counted as done
        assertThrows(Throwable.class, () -> new PostJob(1, post).onRun());

        // The logout clears the user id and opens LoginActivity. Because failedPosts keys on the
        // user id, it can no longer reach this user's store.
        assertEquals("", UserPrefs.getUserId());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.clocks(mobile).isEmpty());
    }

    @Test
    public void queuedImageIsUploadedToStorage() throws Exception {
        File image = new File(app.getFilesDir(), "face-1.png");
        // The check below compares these bytes one for one, so the upload must send the file
        // unchanged.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4, 5};
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(bytes);
        }

        ClockUploader.getInstance().enqueueImage("face-1.png", image.getPath());

        // Stored objects are keyed by "dbclock/upload/" plus the image name given to enqueueImage.
        waitFor("the image in storage", () -> server.object("dbclock/upload/face-1.png") != null);
        assertArrayEquals(bytes, server.object("dbclock/upload/face-1.png"));
    }

    @Test
    public void failedImageUploadIsNotCountedAsDone() throws Exception {
        File image = new File(app.getFilesDir(), "face-2.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Port 0 lets the system pick a free port, and closing the socket leaves nothing listening
        // there, so the upload's connection fails.
        int deadPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        System.setProperty("dbclock.server", "http://127.0.0.1:" + deadPort);
        JobImageModel model = new JobImageModel();
        model.setImgName("face-2.png");
        model.setImgPath(image.getPath());

        // a failed upload ends the run with an error: the queue runs the job again
        assertThrows(Throwable.class, () -> new ImageUploadJob(1, model).onRun());
        assertNull(server.object("dbclock/upload/face-2.png"));
    }

    @Test
    public void releaseWithoutAQueueAndAWakeUpWithoutAUserDoNothing() {
        JobQueueManager.getInstance().release();
        // After release, the static instance is null.
        assertNull(JobQueueManager.instance);

        // Clearing the prefs removes the signed-in user.
        UserPrefs.prefs.clear();
        MyJobService service = Robolectric.buildService(MyJobService.class).create().get();
        // A wake-up with no user returns false, which tells the system no work is pending, and
        // must not build a queue, even when given null parameters.
        assertFalse(service.onStartJob(null));
        assertNull(JobQueueManager.getInstance());
    }
}
