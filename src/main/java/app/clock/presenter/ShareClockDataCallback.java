/*
 * Forwards a shared-clock response to WeekTablePresenter's view through showShareClock. On a
 * business error the server message is shown as a toast and the view is not called.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.ShareClockModel;

public class ShareClockDataCallback extends SafeResponseObserver<ShareClockModel> {

    public final WeekTablePresenter presenter;

    public ShareClockDataCallback(WeekTablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ShareClockModel model) {
        presenter.view.showShareClock(model);
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
