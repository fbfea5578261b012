package app.ui.dialog;

import android.view.View;

import app.clock.listener.SortSettingsListener;

// Lambda: sets the locked flag in ClockTypeDialog and reports it.
public final class ModeOneClickListener2 implements View.OnClickListener {

    public final ClockTypeDialog activity;

    /**
     * Sets locked to true and saves it with the unchanged clockType. The callback must be a
     * SortSettingsListener.
     */
    @Override
    public final void onClick(View v) {
        ClockTypeDialog clockDialog = activity;
        ClockTypeDialog.SelectListener listener = clockDialog.callback;
        if (listener != null) {
            ClockTypeDialog.SelectListener selectListener = listener;
            clockDialog.locked = true;
            int i = clockDialog.clockType;
            ((SortSettingsListener) selectListener).saveSortSettings(i, true);
            // Icons are refreshed after the dialog fields change.
            clockDialog.updateIcons();
        }
    }

    public ModeOneClickListener2(ClockTypeDialog activity) {
        this.activity = activity;
    }
}
