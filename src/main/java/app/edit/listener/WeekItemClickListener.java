/*
 * Handles taps on the weekday row of the edit screen by opening a confirmation dialog whose
 * callback changes the week groups. When CountryCodeUtils.checkAvailable passes, a day not
 * currently selected gets a MoveWeekdayCallback. A selected day gets a CopyWeekdayCallback only if
 * the selected group holds two or more days. One ActionDialog is created lazily on the activity
 * and reused, with its callback and texts replaced on each tap.
 */
package app.edit.listener;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import app.common.CountryCodeUtils;
import app.ui.dialog.ActionDialog;

import java.util.Objects;

public final class WeekItemClickListener implements OnItemClickListener {
    public final EditActivity activity;

    public WeekItemClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        EditActivity editActivity = this.activity;
        Objects.requireNonNull(editActivity);
        if (CountryCodeUtils.checkAvailable(editActivity)) {
            if (!editActivity.weekIndexModels.get(position).isSelect()) {
                // Adapter positions start at 0 and weekdays at 1, so the first item maps to day 1.
                int weekday = position + 1;
                if (editActivity.weekdayDialog == null) {
                    editActivity.weekdayDialog = new ActionDialog(editActivity);
                }
                editActivity.weekdayDialog.callback = new MoveWeekdayCallback(editActivity, weekday);
                editActivity.weekdayDialog.show();
                ActionDialog actionDialog = editActivity.weekdayDialog;
                actionDialog.titleView.setText("启用该日期？");
                actionDialog.messageView.setText("点选日期将覆盖该日期时钟");
                actionDialog.confirmButton.setText("启用");
                actionDialog.confirmButton.setTextColor(Color.parseColor("#141415"));
                return;
            }
            // A group with a single day keeps it, so the tap then opens no dialog.
            if (editActivity.weekList.get(editActivity.selectedWeek).getWeekdays().split(",").length >= 2) {
                int weekday = position + 1;
                if (editActivity.weekdayDialog == null) {
                    editActivity.weekdayDialog = new ActionDialog(editActivity);
                }
                // The callback looks the day up across all groups itself rather than using
                // selectedWeek.
                editActivity.weekdayDialog.callback = new CopyWeekdayCallback(editActivity, weekday);
                editActivity.weekdayDialog.show();
                ActionDialog actionDialog = editActivity.weekdayDialog;
                actionDialog.titleView.setText("移除该日期？");
                actionDialog.messageView.setText("将为该日期复制一份新的日期时钟");
                actionDialog.confirmButton.setText("移除");
                actionDialog.confirmButton.setTextColor(Color.parseColor("#141415"));
            }
        }
    }
}
