/*
 * Applies the theme picked in ClockThemeDialog to the edit screen. On confirm it dismisses, finds
 * each selected model in the adapter and, through the ClockThemeCallback's activity, refreshes the
 * clock icon, stores the type on currentClock and records a history step.
 */
package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.doublecircleclock.model.SelectClockThemeModel;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import java.util.Iterator;

import app.edit.listener.ClockThemeCallback;

public final class ThemeConfirmClickListener implements View.OnClickListener {

    public final ClockThemeDialog dialog;

    public ThemeConfirmClickListener(ClockThemeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first still leaves the adapter data readable, so the loop below sees the
        // final selection.
        dialog.dismiss();
        BaseQuickAdapter adapter = dialog.clockThemeAdapter;
        if (adapter != null) {
            // Every selected model is applied, in list order; with none selected nothing changes.
            for (Iterator iterator = adapter.getData().iterator(); iterator.hasNext();) {
                SelectClockThemeModel model = (SelectClockThemeModel) iterator.next();
                if (model.isSelected()) {
                    ClockThemeDialog.Callback callback = dialog.callback;
                    if (callback != null) {
                        // Assumes callback is a ClockThemeCallback; other implementations throw
                        // ClassCastException.
                        EditActivity activity = ((ClockThemeCallback) callback).activity;
                        activity.refreshClockIcon(model.getThemeType());
                        activity.currentClock.setClock_type(model.getThemeType());
                        activity.recordHistory();
                    }
                }
            }
        }
    }
}
