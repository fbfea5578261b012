/*
 * Delivers one shared-clock user model to WeekTablePresenter's view through showShareUser.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.ShareClockUserModel;

public class ShareUserCallback extends SafeResponseObserver<ShareClockUserModel> {

    public final WeekTablePresenter presenter;

    public ShareUserCallback(WeekTablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ShareClockUserModel model) {
        presenter.view.showShareUser(model);
    }

    /**
     * This path only shows the server message as a toast; showShareUser is not called, and the
     * code is not used.
     */
    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
