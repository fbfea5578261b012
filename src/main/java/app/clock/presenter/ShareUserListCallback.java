/*
 * Passes the list of strings from the response straight to WeekTablePresenter's view through
 * showShareUsers. A business error instead shows the server message as a toast.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import java.util.List;

public class ShareUserListCallback extends SafeResponseObserver<List<String>> {

    public final WeekTablePresenter presenter;

    public ShareUserListCallback(WeekTablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<String> models) {
        presenter.view.showShareUsers(models);
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
