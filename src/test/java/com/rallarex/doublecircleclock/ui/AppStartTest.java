/*
 * Starts whatever activity the package's launch intent names and follows it through the privacy
 * consent dialog and the splash delay to the next screen. It covers three cases: a first start
 * that agrees, a first start that refuses, and a start with a saved user. launch resolves the
 * activity class by name so the test follows the manifest, and afterSplash advances the main
 * looper to pick up the following start. screenshot lays a view out off screen and writes it as a
 * PNG. The consent choice is read back from the UsedDialog MMKV store.
 */
package com.rallarex.doublecircleclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.model.UserInformationModel;
import com.rallarex.doublecircleclock.ui.home.MainActivity;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util.UserPrefs;

/**
 * The app's start from its launcher activity, as the manifest declares it, with the backend replacement
 * running. Also the README's start command: it writes a PNG of each screen it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends TestSupport {

    /** The launcher activity the manifest declares, started with the launcher's intent. */
    private static ActivityController<Activity> launch() throws Exception {
        // The launch intent is resolved from the package manager, so a launcher change in the
        // manifest is followed without editing the test.
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest declares a launcher activity", launcher);
        // Class.forName returns Class<?>, hence the unchecked cast to the Activity type that
        // buildActivity needs.
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup runs create, start and resume, so the welcome screen's dialog is already showing
        // when this returns.
        return Robolectric.buildActivity(cls, launcher).setup();
    }

    private static Intent afterSplash(Activity activity) {
        // One second of looper time lets the welcome screen's delayed navigation fire; the start
        // it makes is then read from the activity's shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksConsentAndAgreeingOpensLogin() throws Exception {
        Activity welcome = launch().get();
        assertTrue(welcome instanceof WelcomeActivity);
        // getLatestDialog is the most recent dialog shown anywhere in the app, which at this point
        // is the consent dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        screenshot(privacy.getWindow().getDecorView(), "privacy_dialog");

        privacy.findViewById(R.id.btn_agree).performClick();
        // Agreeing stores the consent flag as true in the UsedDialog store; the refusing test
        // checks that it stays false.
        assertTrue(MMKV.mmkvWithID("UsedDialog").getBoolean("saveUsedDialogIsShow", false));
        Intent next = afterSplash(welcome);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        screenshot(login.getWindow().getDecorView(), "login");
    }

    @Test
    public void disagreeingClosesTheApp() throws Exception {
        Activity welcome = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        // Refusing finishes the welcome activity instead of moving on to another screen.
        assertTrue(welcome.isFinishing());
        assertTrue(!MMKV.mmkvWithID("UsedDialog").getBoolean("saveUsedDialogIsShow", false));
    }

    @Test
    public void loggedInStartGoesToTheHomeScreenWithoutAsking() throws Exception {
        // A saved user with id, mobile and session id is enough for the welcome screen to skip the
        // dialog and go to MainActivity, even though no consent flag is stored.
        UserInformationModel user = new com.google.gson.Gson().fromJson(
                "{\"id\":\"7\",\"mobile\":\"13800000000\",\"session_id\":\"s\"}", UserInformationModel.class);
        UserPrefs.saveUserInfo(user);
        Activity welcome = launch().get();
        // A null latest dialog means no dialog was shown at all during this start.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), afterSplash(welcome).getComponent().getClassName());
    }

    private static void screenshot(View view, String name) throws Exception {
        // The width is forced to exactly 1080 px, while the height may grow only up to 1920 under
        // AT_MOST, so short content gives a short image.
        int width = 1080;
        int height = 1920;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max(1, ...) is needed because createBitmap rejects a zero height when the view
        // measures empty.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        // Drawing produces real pixels only because of the native graphics mode set on the class.
        view.draw(new Canvas(bitmap));
        // The path is relative to the test run's working directory; mkdirs leaves an existing
        // directory as it is.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
