/*
 * Answers the confirm dialog for leaving a shared clock. It takes the clock's uuid from the
 * activity's list when the dialog answers, asks the server to cancel the share through the
 * WeekTablePresenter, and queues DeleteClockTask on the disk executor to remove the local copy. On
 * success CancelShareCallback reports to the presenter's view.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.params.PhoneParams;

import app.clock.presenter.CancelShareCallback;
import app.clock.presenter.WeekTablePresenter;
import app.ui.dialog.ConfirmExitDialog;
import app.util.ThreadPools;

public final class ConfirmQuitShareListener implements ConfirmExitDialog.ResultListener {
    private final ClockOptionListener owner;
    private final int position;

    @Override
    public final void onResult(boolean result) {
        WeekTablePresenter presenter = owner.activity.presenter;
        // position must still be in range in clockList when the dialog answers; otherwise get
        // throws before either delete starts.
        String clockUuid = owner.activity.clockList.get(position).getClock_uuid();
        PhoneParams params = new PhoneParams();
        params.setUuid(clockUuid);
        // The server delete and the local delete start together, and neither waits for the other.
        presenter.subscribe(presenter.api.cancelDbclock(params), new CancelShareCallback(presenter));//删除服务端
        // DeleteClockTask reads clockList by position later, so the list must not change before it
        // runs.
        ThreadPools.getInstance().diskExecutor.execute(new DeleteClockTask(owner, position));
    }

    public ConfirmQuitShareListener(ClockOptionListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
