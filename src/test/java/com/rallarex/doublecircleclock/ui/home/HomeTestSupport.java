/*
 * Puts a signed-in user and that user's clocks on the BackendServer by posting the same JSON
 * bodies a clock sync sends, so home-screen tests start from server-side data. login must run
 * first: it fills user, mobile and session, and post sends session as the SESSIONID header of
 * every call. addClock and deleteClock only build a body and hand it to post, which fails the test
 * unless the reply contains "res":200. pagerNames reads back what MainActivity's pager holds, so a
 * test can compare the server's clocks with the screen.
 */
package com.rallarex.doublecircleclock.ui.home;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.util.UserPrefs;
import stub.backend.BackendServer;

import static org.junit.Assert.assertTrue;

/** Test helpers of the home area: a signed-in user on the backend stand-in and its clocks there. */
public final class HomeTestSupport {
    /**
     * The backend whose url() every post is sent to; it is fixed at construction.
     */
    public final BackendServer server;
    public String mobile;
    /**
     * Session id read from UserPrefs at login; post sends it as the SESSIONID header.
     */
    public String session;
    public BackendServer.User user;
    /** The days of the weekday group addClock gives a clock ("1" Monday to "7" Sunday). */
    public String groupDays = "1,2,3,4,5,6,7";

    public HomeTestSupport(BackendServer server) {
        this.server = server;
    }

    /** Signs a new backend user in, as after a login (stores cleared first). */
    public HomeTestSupport login() {
        user = TestSupport.signIn();
        mobile = user.mobile;
        // Reads the session the sign-in stored, or an empty string if none was stored, so posts
        // act as the same user the app sees.
        session = UserPrefs.prefs.getString("user_session_id", "");
        return this;
    }

    /** Adds a clock on the backend (as another device's sync would) with one weekday group, for groupDays' days. */
    public String addClock(String uuid, String name, String[]... events) {
        JsonArray weekdays = new JsonArray();
        JsonObject weekday = new JsonObject();
        // Child ids are derived from the clock uuid: the one weekday group is uuid + "-w" and the
        // events are uuid + "-e0", "-e1" and so on. For "c1" that gives "c1-w", "c1-e0", "c1-e1".
        // Ids stay unique only as long as each clock uuid does.
        weekday.addProperty("weekday_clock_uuid", uuid + "-w");
        weekday.addProperty("clock_uuid", uuid);
        weekday.addProperty("weekdays", groupDays);
        weekday.addProperty("weekday_clock_image", uuid + "-w.png");
        weekdays.add(weekday);
        JsonArray eventRows = new JsonArray();
        int n = 0;
        // Each event array is {begin, end, title}, and index 2 fills both event_title and title. A
        // shorter array throws ArrayIndexOutOfBoundsException. With no events, the events field is
        // sent as an empty array "[]".
        for (String[] e : events) {
            JsonObject event = new JsonObject();
            event.addProperty("event_uuid", uuid + "-e" + (n++));
            event.addProperty("weekday_clock_uuid", uuid + "-w");
            event.addProperty("clock_uuid", uuid);
            event.addProperty("begin", e[0]);
            event.addProperty("end", e[1]);
            event.addProperty("event_title", e[2]);
            event.addProperty("title", e[2]);
            event.addProperty("color", "#FC3E35");
            eventRows.add(event);
        }
        JsonObject body = new JsonObject();
        body.addProperty("op_type", "add");
        body.addProperty("clock_uuid", uuid);
        body.addProperty("name", name);
        body.addProperty("clock_type", "1");
        body.addProperty("clock_image", "");
        // The nested arrays are sent as JSON strings, not as arrays, so the body holds "weekdays":
        // "[{...}]".
        body.addProperty("weekdays", weekdays.toString());
        body.addProperty("events", eventRows.toString());
        // The uuid is returned so a caller can pass the call straight on to deleteClock or an
        // assertion.
        post("clock/commit_double_clock", body);
        return uuid;
    }

    /**
     * Uses the same commit endpoint with op_type "del", and only the clock uuid is sent.
     */
    public void deleteClock(String uuid) {
        JsonObject body = new JsonObject();
        body.addProperty("op_type", "del");
        body.addProperty("clock_uuid", uuid);
        post("clock/commit_double_clock", body);
    }

    /**
     * Posts the body to server.url() + "/index.php/" + endpoint and returns the raw reply text. An
     * HTTP error status makes getInputStream throw. That exception, like any other IOException,
     * becomes an AssertionError, so the test fails at the call.
     */
    public String post(String endpoint, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/index.php/" + endpoint).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("SESSIONID", session);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // The reply text is the assertion message, so a refused commit shows what the
                // server answered.
                assertTrue(answer, answer.contains("\"res\":200"));
                return answer;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The names of the home screen's clock pages, in their order. */
    public static List<String> pagerNames(MainActivity activity) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's current data directly, so the names follow the pager's last update
        // without any layout pass.
        for (DbClockTb clock : activity.pagerAdapter.getData()) {
            names.add(clock.getName());
        }
        return names;
    }
}
