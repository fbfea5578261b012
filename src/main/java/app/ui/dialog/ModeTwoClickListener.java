package app.ui.dialog;

import android.view.View;

import app.clock.listener.SortSettingsListener;

// Lambda: second mode button in ClockTypeDialog.
public final class ModeTwoClickListener implements View.OnClickListener {

    public final ClockTypeDialog view;

    /**
     * Sets clockType to 2 and saves it with the current locked flag. Nothing happens without a
     * callback.
     */
    @Override
    public final void onClick(View v) {
        ClockTypeDialog clockDialog = view;
        ClockTypeDialog.SelectListener listener = clockDialog.callback;
        if (listener != null) {
            ClockTypeDialog.SelectListener selectListener = listener;
            clockDialog.clockType = 2;
            boolean z = clockDialog.locked;
            ((SortSettingsListener) selectListener).saveSortSettings(2, z);
            clockDialog.updateIcons();
        }
    }

    public ModeTwoClickListener(ClockTypeDialog view) {
        this.view = view;
    }
}
