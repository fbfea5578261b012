/*
 * Handles the export item of the clock menu. The menu closes first, and the export goes on only if
 * CountryCodeUtils allows it for the dialog's context. It looks up the clock at the listener's
 * position in the activity's adapter and has the presenter build page views from the clock's name
 * and week list. It then passes those views to MyClockActivity.printClocks under the clock name
 * followed by Event, so a clock named Work prints as WorkEvent.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

import java.util.ArrayList;

import app.clock.listener.ClockOptionListener;
import app.clock.presenter.WeekTablePresenter;
import app.common.CountryCodeUtils;

public final class EventExportClickListener implements View.OnClickListener {
    public final ClockMenuDialog menuDialog;

    public EventExportClickListener(ClockMenuDialog menuDialog) {
        this.menuDialog = menuDialog;
    }

    @Override
    public final void onClick(View view) {
        menuDialog.dismiss();
        if (CountryCodeUtils.checkAvailable(menuDialog.context)) {
            ClockMenuDialog.ClockMenuCallback callback = menuDialog.callback;
            if (callback != null) {
                // Requires the callback to be a ClockOptionListener and its activity's presenter
                // to be a WeekTablePresenter.
                ClockOptionListener listener = (ClockOptionListener) callback;
                DbClockTb clockTb = listener.activity.clockAdapter.getData().get(listener.position);
                ArrayList<View> events = ((WeekTablePresenter) listener.activity.presenter).buildPages(clockTb.getName(), clockTb.getWeekList());
                StringBuilder nameBuilder = (new StringBuilder()).append(clockTb.getName());
                String suffix = "Event";
                nameBuilder = nameBuilder.append(suffix);
                MyClockActivity.printClocks(listener.activity, nameBuilder.toString(), events);
            }
        }
    }
}
