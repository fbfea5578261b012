/*
 * Answers the confirm dialog for removing one user from a shared clock. It takes the user id from
 * the model and the clock uuid from the activity's list, packs both into PhoneParams, and sends
 * the delete through the WeekTablePresenter reached via the owning ClockOptionListener.
 * DeleteShareUserCallback gets the same clock id, so it can follow up for that clock after
 * success.
 */
package app.clock.listener;

import com.rallarex.doublecircleclock.model.ShareClockUserModel;
import com.rallarex.doublecircleclock.params.PhoneParams;

import app.clock.presenter.DeleteShareUserCallback;
import app.clock.presenter.WeekTablePresenter;
import app.ui.dialog.ConfirmExitDialog;

public final class ConfirmDeleteShareUserListener implements ConfirmExitDialog.ResultListener {
    /**
     * This gives access to the activity, whose presenter and clockList are both read only when the
     * dialog answers, not at construction.
     */
    private final ClockOptionListener owner;
    private final ShareClockUserModel.UserModel user;
    private final int position;

    @Override
    public final void onResult(boolean result) {
        WeekTablePresenter presenter = owner.activity.presenter;
        String userId = user.getU_id();
        // The row is read when the dialog answers, so position must still point to the same clock
        // in clockList at that time.
        String clockUuid = owner.activity.clockList.get(position).getClock_uuid();
        PhoneParams params = new PhoneParams();
        params.setU_id(userId);
        params.setUuid(clockUuid);
        // Removes this user from the clock's share list on the server, and DeleteShareUserCallback
        // receives the same clock id.
        presenter.subscribe(presenter.api.deleteDbclockPri(params), new DeleteShareUserCallback(presenter, clockUuid));
    }

    public ConfirmDeleteShareUserListener(ClockOptionListener owner, ShareClockUserModel.UserModel user, int position) {
        this.owner = owner;
        this.user = user;
        this.position = position;
    }
}
