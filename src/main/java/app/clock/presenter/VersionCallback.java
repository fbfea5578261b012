/*
 * Hands the VersionModel from the response to MainPresenter's view through showVersion. On a
 * business error the server message is shown as a toast and showVersion is not called.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.VersionModel;

public class VersionCallback extends SafeResponseObserver<VersionModel> {

    public final MainPresenter presenter;

    public VersionCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VersionModel model) {
        presenter.view.showVersion(model);
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
