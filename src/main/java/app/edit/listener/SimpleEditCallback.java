package app.edit.listener;

import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import app.ui.dialog.WeekSelectDialog;

/**
 * Holds the edit activity for WeekSelectDialog and declares no methods of its own.
 */
public class SimpleEditCallback implements WeekSelectDialog.WeekSelectListener {
    public final EditActivity activity;

    public SimpleEditCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }
}
