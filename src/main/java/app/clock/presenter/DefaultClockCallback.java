/*
 * Observer for a WeekTablePresenter request. A business error shows a toast, and a successful
 * response ends here with no further call.
 */
package app.clock.presenter;

import java.util.List;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;

/**
 * Result of clock/set_default_clock: the default clock is already stored locally, so success needs
 * nothing more; business errors only show a message.
 */
public class DefaultClockCallback extends SafeResponseObserver<List<String>> {

    public DefaultClockCallback(WeekTablePresenter presenter) {
    }

    @Override
    public void onSuccess(List<String> model) {
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
