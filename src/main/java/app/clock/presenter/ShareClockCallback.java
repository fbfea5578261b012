/*
 * Passes a shared-clock response to MainPresenter's view together with the isShared flag given at
 * construction. A business error only shows the server message as a toast.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.ShareClockModel;

public class ShareClockCallback extends SafeResponseObserver<ShareClockModel> {

    public final MainPresenter presenter;
    /**
     * Fixed for each request and passed unchanged to showClockShared, so one class serves both
     * values.
     */
    public final boolean isShared;

    public ShareClockCallback(MainPresenter presenter, boolean isShared) {
        this.presenter = presenter;
        this.isShared = isShared;
    }

    @Override
    public void onSuccess(ShareClockModel model) {
        model.toString();
        presenter.view.showClockShared(model, isShared);
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
