/*
 * Builds H5Activity with a showUrl extra and checks three things. The loaded address gains a
 * millisecond timestamp. Links on the page's own host stay in the WebView, while other sites go
 * out through an ACTION_VIEW intent. The page's shareToWx bridge call, made from another thread,
 * ends in a poster dialog with one poster per image. image writes a solid-colour PNG into a
 * per-test temporary folder and returns its file URI, so the bridge loads real images. The class
 * does not extend TestSupport and uses only its static helpers.
 */
package com.rallarex.doublecircleclock.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;


import com.rallarex.doublecircleclock.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static com.rallarex.doublecircleclock.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page and its appSdk bridge. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebPageTest {
    /**
     * JUnit creates the folder before each test and deletes it afterwards, so poster files never
     * pass from one test to another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A 300x500 bitmap filled with one colour, so each call yields a distinct real image; the
     * returned file: URI is the form the bridge receives.
     */
    String image(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.toURI().toString();
    }

    /**
     * showUrl is the extra H5Activity reads; setup runs the full start, so the first load has been
     * issued by the time this returns.
     */
    H5Activity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class);
        intent.putExtra("showUrl", url);
        return Robolectric.buildActivity(H5Activity.class, intent).setup().get();
    }

    @Test
    public void pageLoadsWithCacheBuster() {
        long before = System.currentTimeMillis();
        H5Activity activity = open("https://www.clockapp.example/act.html?id=3");
        // The address already has a query, so the stamp is joined with &t= rather than ?t=.
        assertTrue(activity.showUrl.startsWith("https://www.clockapp.example/act.html?id=3&t="));
        // The number after &t= must be no earlier than the clock reading taken before opening; for
        // example, before = 1000 allows t = 1000 or later.
        long stamp = Long.parseLong(activity.showUrl.substring(activity.showUrl.indexOf("&t=") + 3));
        assertTrue(stamp >= before);
        // The WebView's shadow records the last loadUrl, which must be the stamped address and not
        // the bare one.
        assertEquals(activity.showUrl, shadowOf(activity.mCWV).getLastLoadedUrl());
    }

    @Test
    public void linksOfThePagesHostLoadInAppAndAnotherSiteOpensOutside() {
        H5Activity activity = open("https://www.clockapp.example/act.html?id=3");
        // follow reports whether the load was taken away from the WebView: false for a page on the
        // same host, true for another site.
        assertFalse(TestSupport.follow(activity.mCWV, "https://www.clockapp.example/rules.html"));

        assertTrue(TestSupport.follow(activity.mCWV, "https://other.example/pay.html"));
        // The outside link is handed on as a plain ACTION_VIEW with the address as its data.
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://other.example/pay.html", outside.getDataString());
    }

    @Test
    public void shareToWxOpensThePosterDialogWithOnePosterPerImage() throws Exception {
        // The share runs with no user signed in.
        TestSupport.signOut();
        H5Activity activity = open("https://www.clockapp.example/act.html");
        String thumb = image("thumb.png", Color.RED);
        String images = "[\"" + image("p1.png", Color.BLUE) + "\",\"" + image("p2.png", Color.GREEN) + "\"]";

        // the page calls the bridge on the WebView's JavaBridge thread
        Thread bridge = new Thread(() -> activity.shareToWx("Title", "Desc", thumb,
                "https://www.clockapp.example/share?x=1", images, "scan me"));
        // The bridge call runs off the main thread, as a page's call would. join waits up to ten
        // seconds, and waitFor then lets the main thread show the dialog.
        bridge.start();
        bridge.join(10000);
        waitFor("the poster dialog", () -> activity.posterDialog != null && activity.posterDialog.isShowing());
        // Two image URIs give two posters with the first preselected, and the loading dialog is
        // closed once the posters are shown.
        assertEquals(2, activity.posterDialog.posters.size());
        assertTrue(activity.posterDialog.posters.get(0).isChoose());
        assertTrue(!activity.loadingDialog.isShowing());

        // a second share with other images shows those, not the first posters
        String one = "[\"" + image("p3.png", Color.YELLOW) + "\"]";
        Thread again = new Thread(() -> activity.shareToWx("Other", "Desc", thumb,
                "https://www.clockapp.example/share?x=2", one, "scan me"));
        again.start();
        again.join(10000);
        // Waiting for exactly one poster shows that the dialog was rebuilt from the new list
        // rather than keeping the earlier two.
        waitFor("the new poster dialog", () -> activity.posterDialog.posters.size() == 1);
    }
}
