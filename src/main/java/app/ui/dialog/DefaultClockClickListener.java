/*
 * Menu action that turns the clock at the listener's position into the default, in three steps:
 * local prefs, a list refresh in the background and a server call through the activity's
 * presenter.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.model.OtherModel;
import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

import app.clock.listener.ClockListRefreshTask;
import app.clock.listener.ClockOptionListener;
import app.clock.presenter.DefaultClockCallback;
import app.clock.presenter.WeekTablePresenter;
import app.util.ThreadPools;
import app.util.UserPrefs;

/**
 * Makes the selected clock the default. It stores the uuid locally, refreshes the list on a
 * background executor, and then sends the update to the server.
 */
public final class DefaultClockClickListener implements View.OnClickListener {
    public final ClockMenuDialog dialog;

    public DefaultClockClickListener(ClockMenuDialog menuDialog) {
        this.dialog = menuDialog;
    }

    @Override
    public final void onClick(View view) {
        ClockMenuDialog.ClockMenuCallback callback = this.dialog.callback;
        if (callback != null) {
            // The callback must be a ClockOptionListener. Its activity and position pick the
            // clock, so position must be a valid index into activity.clockList.
            ClockOptionListener listener = (ClockOptionListener) callback;
            UserPrefs.setDefaultClockUuid(listener.activity.clockList.get(listener.position).getClock_uuid());
            // Read back from UserPrefs, so the activity holds exactly the stored value that the
            // request below sends.
            listener.activity.defaultClockUuid = UserPrefs.getDefaultClockUuid();
            // Runs on networkExecutor; the server request below does not wait for it.
            ThreadPools.getInstance().networkExecutor.execute(new ClockListRefreshTask(listener));
            MyClockActivity activity = listener.activity;
            // activity.presenter must be a WeekTablePresenter, or this cast throws
            // ClassCastException.
            WeekTablePresenter presenter = (WeekTablePresenter) activity.presenter;
            String clockUuid = activity.defaultClockUuid;
            OtherModel model = new OtherModel();
            model.setClock_uuid(clockUuid);
            // Only the uuid is set on the OtherModel. The request and a DefaultClockCallback for
            // the same presenter are passed together to presenter.subscribe.
            presenter.subscribe(presenter.api.setDefaultClock(model), new DefaultClockCallback(presenter));
        }

        // Dismisses even when there is no callback.
        this.dialog.dismiss();
    }
}
