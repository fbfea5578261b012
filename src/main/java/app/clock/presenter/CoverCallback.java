/*
 * Observer for AccountPresenter.setHeadImg. The url passed to the constructor is the same value
 * put into PhoneParams as the cover, so onAvatarChanged receives exactly what the server was asked
 * to store.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import java.util.List;

public class CoverCallback extends SafeResponseObserver<List> {

    public final AccountPresenter presenter;
    public final String url;

    public CoverCallback(AccountPresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    /**
     * Shows the cover URL given at construction; the response list is ignored. Business errors only
     * show a message.
     */
    @Override
    public void onSuccess(List models) {
        presenter.view.onAvatarChanged(url);
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
