/*
 * Thin fluent wrapper around one ImmersionBar: with creates it for an activity, setDarkFont
 * configures it, and init applies the settings.
 */
package app.ui.statusbar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The status-bar calls of BaseActivity, on ImmersionBar.
 */
public class StatusBarHelper {
    private final ImmersionBar bar;

    private StatusBarHelper(Activity activity) {
        bar = ImmersionBar.with(activity);
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /**
     * Returns this so that calls chain, for example with(activity).setDarkFont(true, 0.2f).init().
     */
    public StatusBarHelper setDarkFont(boolean darkFont, float alpha) {
        bar.statusBarDarkFont(darkFont, alpha);
        return this;
    }

    public void init() {
        bar.init();
    }
}
