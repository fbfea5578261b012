/*
 * Observer for the cancel-share request sent when a user leaves a shared clock. It reports to the
 * WeekTablePresenter's view, which is looked up when the response arrives.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;

public class CancelShareCallback extends SafeResponseObserver<Object> {

    public final WeekTablePresenter presenter;

    public CancelShareCallback(WeekTablePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Any success, whatever the payload, calls onShareEmpty; errors only show a message.
     */
    @Override
    public void onSuccess(Object model) {
        presenter.view.onShareEmpty();
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
