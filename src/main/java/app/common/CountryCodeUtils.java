package app.common;

import android.app.Activity;

import java.util.Set;

/**
 * Helpers shared by several screens: the open-activity registry and the members the login, clock and
 * dialog code call on it.
 */
public class CountryCodeUtils {

    /** Activities currently open (BaseActivity adds and removes itself). */
    public static Set<Activity> activities;

    // -- login area: add members above this line --
    // -- edit area: add members above this line --
    // -- account area: add members above this line --
    // -- dialogs area: add members above this line --
}
