/*
 * Since it compiles with no methods, WeekSelectListener has no abstract methods left to implement;
 * an instance only carries the activity reference.
 */
package app.edit.listener;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import app.ui.dialog.WeekSelectDialog;

/**
 * Holds the edit activity for WeekSelectDialog and declares no methods of its own.
 */
public class WeekSelectCallback implements WeekSelectDialog.WeekSelectListener {
    public final EditActivity activity;

    public WeekSelectCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }
}
