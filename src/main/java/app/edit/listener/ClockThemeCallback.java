/*
 * Connects a ClockThemeDialog to the edit page by holding the EditActivity it was made for; any
 * Callback members are inherited unchanged.
 */
package app.edit.listener;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import app.ui.dialog.ClockThemeDialog;

/**
 * Holds the edit activity for ClockThemeDialog and declares no methods of its own.
 */
public class ClockThemeCallback implements ClockThemeDialog.Callback {
    public final EditActivity activity;

    public ClockThemeCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }
}
