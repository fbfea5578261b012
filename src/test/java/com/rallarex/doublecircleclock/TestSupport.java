/*
 * Base class and static helpers for Robolectric tests. It runs one BackendServer per class and
 * passes its URL to the app through a system property. It writes sign-in straight into UserPrefs
 * and signs out thoroughly after every test. Waiting works by pumping the main looper and polling:
 * await and waitFor give up after 20 seconds, settle waits until the executors and OkHttp
 * dispatchers are empty, and offMain runs database work on the disk executor. signOut drains the
 * job queue and pending requests before clearing the stores.
 */
package com.rallarex.doublecircleclock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.JobManager;
import com.rallarex.doublecircleclock.db.DbClockDataBase;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.inject.NetworkComponent;
import app.main.frame.di.AppModule;
import app.net.RetrofitClient;
import app.net.api.ApiService;
import app.util.ThreadPools;
import app.util.UserPrefs;
import jalretra.job.JobQueueManager;
import okhttp3.OkHttpClient;
import stub.backend.BackendServer;

/**
 * What the tests share: the backend stand-in as the app's server, a signed-in user, clean stores, taps and
 * waits. A test class that talks to the backend extends it: one stand-in runs for the class, and no user is
 * left behind a test.
 */
public abstract class TestSupport {
    /**
     * Counter for unique mobiles across the JVM; for example, the third signIn makes 13900000003.
     */
    private static final AtomicInteger users = new AtomicInteger();

    /**
     * Shared by all tests of a class and set in startServer before any test runs.
     */
    protected static BackendServer server;

    /** Starts a backend stand-in and points the app at it; the app's next start builds its network component anew. */
    @BeforeClass
    public static void startServer() {
        server = BackendServer.start();
        System.setProperty("dbclock.server", server.url());
        AppModule.networkComponent = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Reset again so a later class does not reuse a component bound to the stopped server.
        System.clearProperty("dbclock.server");
        AppModule.networkComponent = null;
    }

    @After
    public void leaveNoUser() {
        // Runs after each test, so a test may sign in without cleaning up.
        signOut();
    }

    /** The ApiService the app's presenters use (the app component's). */
    public static ApiService api() {
        return ((NetworkComponent) AppModule.getAppComponent()).apiServiceProvider.get();
    }

    /** Signs out, then stores a new backend user as the signed-in one. */
    public static BackendServer.User signIn() {
        // Signing out first means a test that calls this twice ends with only the second user
        // signed in.
        signOut();
        String mobile = String.format("1390000%04d", users.incrementAndGet());
        BackendServer.User user = server.addUser("86", mobile, "secret1");
        // each backend stand-in numbers its users from the same start: drop what an earlier one's user left
        MMKV.mmkvWithID(user.id).clear();
        // Login state goes straight into UserPrefs, so no login request is sent.
        UserPrefs.prefs.encode("user_is_login", 1);
        UserPrefs.prefs.encode("user_id", user.id);
        UserPrefs.prefs.encode("user_mobile", mobile);
        UserPrefs.prefs.encode("user_nickname", user.nickname);
        UserPrefs.prefs.encode("user_session_id", server.sessionFor(mobile));
        return user;
    }

    /**
     * Leaves no user behind (stores, clock database, job queue, stopped as at logout) and runs what the main
     * looper holds; keeps a device id, the DEVICEID header's value (its ANDROID_ID default is null here).
     */
    public static void signOut() {
        idle();
        if (JobQueueManager.instance != null) {
            // its uploads reach the backend first: stopped, they would leave it out of step for the next test
            JobManager jobs = JobQueueManager.instance.jobManager;
            if (jobs != null) {
                // Lets requests in flight finish first, so jobs waiting on a network answer can
                // complete before they are counted.
                settle();
                // count() leaves out a job that is running: its answer (-1 once signed out) would sign out the next user
                waitFor("the job queue's uploads", () -> offMain(jobs::count) == 0 && !aJobRuns());
            }
            // When a JobManager exists, release() comes only after its queue is empty and no onRun
            // frame remains.
            JobQueueManager.instance.release();
        }
        // requests still on their way are answered while the user is signed in (without a session, an
        // answer signs out whoever signs in next)
        settle();
        // The per-user MMKV store is named by the user id, so it is cleared while prefs still hold
        // that id; with no id, nothing is cleared here.
        if (!UserPrefs.getUserId().isEmpty()) {
            MMKV.mmkvWithID(UserPrefs.getUserId()).clear();
        }
        UserPrefs.prefs.clear();
        MMKV.mmkvWithID("UsedDialog").clear();
        DbClockDataBase db = DbClockDataBase.getInstance();
        if (db != null) {
            db.clearClockDataBase();
        }
        // Written after prefs.clear(), which would otherwise erase it.
        UserPrefs.prefs.encode("device_id", "test-device");
    }

    /** Runs the main looper until the app's background work and requests on their way have been handled. */
    public static void settle() {
        // Sums the queued and active disk and network tasks plus the running calls of both the
        // injected OkHttp client and RetrofitClient's client. A client that does not exist yet
        // counts as 0.
        waitFor("the app's requests", () -> busy(ThreadPools.getInstance().diskExecutor)
                + busy(ThreadPools.getInstance().networkExecutor) + running(AppModule.networkComponent == null ? null
                : AppModule.networkComponent.okHttpClientProvider.get()) + running(RetrofitClient.instance == null ? null
                : (OkHttpClient) RetrofitClient.instance.retrofit.callFactory()) == 0);
        // A final idle runs the callbacks that the finished work posted to the main thread.
        idle();
    }

    private static boolean aJobRuns() {
        // Scans every live thread's stack for an onRun frame of a class under jalretra.job.
        return Thread.getAllStackTraces().values().stream().anyMatch(frames -> java.util.Arrays.stream(frames)
                .anyMatch(frame -> frame.getClassName().startsWith("jalretra.job.") && frame.getMethodName().equals("onRun")));
    }

    private static int busy(java.util.concurrent.ExecutorService executor) {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) executor;
        // Counts active plus queued tasks; an executor that is not a ThreadPoolExecutor fails the
        // cast.
        return pool.getActiveCount() + pool.getQueue().size();
    }

    private static int running(OkHttpClient client) {
        // Counts only calls in flight; calls waiting in the dispatcher's queue are not included.
        return client == null ? 0 : client.dispatcher().runningCallsCount();
    }

    /** Runs the main looper's due work (among it ButterKnife's re-arming of clicks after a tap). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as the user makes it (the one before it handled first), on a view that takes taps. */
    public static void click(View view) {
        idle();
        // Fails the test if no click listener handled the tap.
        assertTrue("the view takes taps", view.performClick());
        idle();
    }

    /** A link the page in view follows, as its WebView client takes it: true when the WebView does not load it. */
    public static boolean follow(WebView view, String url) {
        // A minimal main-frame GET with a gesture and no headers, so the client sees a user
        // tapping a link.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request);
    }

    /** Lays the list out on a phone-sized screen, so its rows exist. */
    public static void layout(RecyclerView list) {
        idle();
        // measure(0, 0) passes an unspecified size; layout then fixes the bounds at 1080 by 1920
        // so rows get created.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** Runs work on the app's disk thread (Room refuses the main thread, the test's thread here). */
    public static <T> T offMain(Callable<T> work) {
        try {
            // Blocks up to 20 seconds; a timeout or the work's own exception becomes an
            // AssertionError.
            return ThreadPools.getInstance().diskExecutor.submit(work).get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until value gives non-null (background threads and the backend answer meanwhile). */
    public static <T> T await(String what, Supplier<T> value) {
        // The deadline is checked after each try, so value is always called at least once.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // 20 ms between polls, so at most about a thousand polls fit the deadline.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        // Maps true to a non-null value and false to null, so await's polling and timeout apply
        // unchanged.
        await(what, () -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }
}
