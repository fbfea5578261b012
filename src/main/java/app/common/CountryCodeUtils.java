/*
 * Static helpers used across screens. They read the bundled country-code list and asset icons,
 * hide the soft keyboard, fetch LiveEventBus channels and check the VIP state stored in UserPrefs.
 * checkAvailable joins the VIP check to the offer dialog, so callers continue only when it returns
 * true. Nothing is cached: each call reopens the asset or reads prefs again.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.rallarex.doublecircleclock.model.CountryCodeModel;

import app.ui.dialog.ImageTextDialog;
import app.util.CountryCodeListType;
import app.util.UserPrefs;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Helpers shared by several screens: the open-activity registry and the members the login, clock and
 * dialog code call on it.
 */
public class CountryCodeUtils {

    /** Activities currently open (BaseActivity adds and removes itself). */
    public static Set<Activity> activities;

    /** The country/area codes of the picker, read from the bundled country_codes.json asset. */
    public static List<CountryCodeModel> getCountryCodes(Context context) {
        // try-with-resources closes the reader, and with it the asset stream, on every path. Only
        // IOException falls back to an empty list; a JSON parse error propagates.
        try (Reader reader = new InputStreamReader(context.getAssets().open("country_codes.json"), StandardCharsets.UTF_8)) {
            List<CountryCodeModel> list = new Gson().fromJson(reader, new CountryCodeListType().getType());
            // Gson returns null for an empty file, so this method never returns null.
            return list != null ? list : new ArrayList<>();
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide from, so nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** True when the user has a VIP state from a paid order (0 = free user). */
    public static boolean isVip(Context context) {
        // context is not read; any stored state other than 0, for example 2, counts as VIP.
        return UserPrefs.getVipState() != 0;
    }

    /** An icon from the app's assets ("general/p_general001.png"); null when it is missing. */
    public static Bitmap loadBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            // decodeStream yields null for data it cannot decode, so a null result covers that
            // case as well as a missing file.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The app's event bus channel of the given key. */
    public static <T> Observable<T> getEvent(String key, Class<T> type) {
        return LiveEventBus.get(key, type);
    }

    /** VIP gate: true for a VIP user; otherwise shows the VIP offer and returns false. */
    public static boolean checkAvailable(Context context) {
        if (isVip(context)) {
            return true;
        }
        // The dialog opens on the given context, so a context that can show a window, such as an
        // Activity, is needed here.
        new ImageTextDialog(context).show();
        return false;
    }
}
