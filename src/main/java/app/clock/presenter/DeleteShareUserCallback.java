/*
 * Chains two requests for one shared clock. After the server removes a user, this observer calls
 * getUserList for the same uuid so that ShareUserCallback can refresh the list. The uuid is stored
 * at construction because the first response is not used to find the clock.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.params.PhoneParams;

public class DeleteShareUserCallback extends SafeResponseObserver<Object> {

    public final WeekTablePresenter presenter;
    public final String uuid;

    /**
     * uuid must be the clock the delete was sent for; ConfirmDeleteShareUserListener passes the
     * same value it put into the delete params.
     */
    public DeleteShareUserCallback(WeekTablePresenter presenter, String uuid) {
        this.presenter = presenter;
        this.uuid = uuid;
    }

    /**
     * The first response is ignored; success only triggers a second request for this uuid's share
     * user.
     */
    @Override
    public void onSuccess(Object model) {
        // follow up by loading the shared user for this uuid
        PhoneParams params = new PhoneParams();
        params.setUuid(uuid);
        // Subscribed on the same presenter, so ShareUserCallback delivers the result to its view.
        presenter.subscribe(presenter.api.getUserList(params), new ShareUserCallback(presenter));
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
