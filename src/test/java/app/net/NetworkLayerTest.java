/*
 * Drives real ApiService calls through RxPresenter.subscribe and a ResponseObserver against a
 * BackendServer, then checks which observer callback fires and with what. call() records the
 * outcome as a two-slot array: the tag "ok" plus the data on success, or the code plus the message
 * on a business error. It pumps the main looper until one arrives. The tests cover a signed-in
 * success with its request headers, a wrong-password business error, an unknown session that logs
 * the user out, and an unreachable server.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.model.LoginModel;
import com.rallarex.doublecircleclock.params.PhoneParams;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import app.net.observer.ResponseObserver;
import app.util.UserPrefs;
import io.reactivex.Observable;
import stub.backend.BackendServer;

/**
 * The app's network layer (the ApiService of AppModule's component, RxPresenter.subscribe, ResponseObserver)
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest extends TestSupport {
    /**
     * The app component's ApiService, fetched in setUp after TestSupport's BeforeClass has pointed
     * the app at this class's server.
     */
    private ApiService api;

    @Before
    public void setUp() {
        // The device's ANDROID_ID, which the header interceptor sends as DEVICEID.
        android.provider.Settings.System.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
        api = api();
    }

    /** Runs the call as a presenter does and waits for the observer's answer on the main thread. */
    private static <T> Object[] call(Observable<?> observable) {
        // Either callback fills this on the main thread, and await polls it until it is non-null
        // or 20 seconds pass.
        AtomicReference<Object[]> result = new AtomicReference<>();
        new RxPresenter<>().subscribe(observable, new ResponseObserver<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(new Object[]{"ok", data});
            }

            @Override
            public void onBusinessError(int code, String message) {
                result.set(new Object[]{code, message});
            }
        });
        return await("the observer's answer", result::get);
    }

    private static void signIn(String mobile) {
        // Reuses an existing backend user, so calling this twice for one mobile adds no duplicate.
        if (server.user(mobile) == null) {
            server.addUser("86", mobile, "secret1");
        }
        // Only the session id is stored, which is enough for the SESSIONID header checked below.
        UserPrefs.prefs.encode("user_session_id", server.sessionFor(mobile));
    }

    @Test
    public void successReachesOnSuccessWithTheDataAndTheHeadersReachTheServer() {
        signIn("13900000001");
        Object[] answer = call(api.getUserInfo());
        // If this fails, the assertion message is answer[1], which on a business error is the
        // server's message.
        assertEquals(String.valueOf(answer[1]), "ok", answer[0]);
        assertEquals("13900000001", ((LoginModel) answer[1]).getUserinfo().getMobile());
        Map<String, String> headers = server.lastHeaders("user/userinfo");
        assertNotNull(headers);
        assertEquals("dbclock", headers.get("PRODUCT"));
        assertEquals("1.1.9", headers.get("APPVERSION"));
        // The header is compared with the stored value rather than with sessionFor, so it checks
        // that the header is read from UserPrefs.
        assertEquals(UserPrefs.prefs.getString("user_session_id", ""), headers.get("SESSIONID"));
        assertEquals("android", headers.get("DEVICEIDTYPE"));
    }

    @Test
    public void businessErrorReachesOnBusinessErrorWithCodeAndMessage() {
        server.addUser("86", "13900000002", "right-password");
        PhoneParams params = new PhoneParams();
        params.setMobile("13900000002");
        params.setMobile_area("86");
        params.setPassword("wrong-password");
        Object[] answer = call(api.loginNew(params));
        // Any non-200 code passes; the exact code and message are left to the backend.
        assertTrue(answer[0] instanceof Integer && (Integer) answer[0] != 200);
        assertTrue(((String) answer[1]).length() > 0);
    }

    @Test
    public void expiredSessionLogsTheUserOut() {
        // Marks the user as logged in with a session id the backend never issued, so the call
        // takes the logout path.
        UserPrefs.prefs.encode("user_is_login", 1);
        UserPrefs.prefs.encode("user_session_id", "stale");
        Application app = ApplicationProvider.getApplicationContext();
        AtomicReference<Object[]> none = new AtomicReference<>();
        new RxPresenter<>().subscribe(api.getUserInfo(), new ResponseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                none.set(new Object[]{data});
            }

            @Override
            public void onBusinessError(int code, String message) {
                none.set(new Object[]{code});
            }
        });
        // Logout shows first as UserPrefs.isLoggedIn dropping to 0, then as a started
        // LoginActivity.
        waitFor("the logout", () -> UserPrefs.isLoggedIn() == 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The unknown session must reach neither callback, so none stays null.
        assertEquals(null, none.get());
    }

    @Test
    public void transportFailureMapsToItsCodeAndMessage() {
        // A fresh server is started and stopped at once, leaving a URL with nothing listening, so
        // the call fails at the connection.
        BackendServer gone = BackendServer.start();
        String url = gone.url();
        gone.stop();
        // Built by hand with only the Gson and RxJava2 factories, without the app component's
        // client.
        ApiService unreachable = new retrofit2.Retrofit.Builder().baseUrl(url + "/index.php/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        Object[] answer = call(unreachable.getVersion());
        // A transport failure maps to code 1002 and this fixed message.
        assertEquals(1002, answer[0]);
        assertEquals("网络开小差了~", answer[1]);
    }
}
