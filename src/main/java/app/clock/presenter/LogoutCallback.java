package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import app.util.UserPrefs;
import java.util.List;

/**
 * Ends the local session once the server has answered the logout request. This happens both on
 * success and on a business error; in the error case the server message is shown first.
 */
public class LogoutCallback extends SafeResponseObserver<List<Object>> {

    /**
     * The presenter is not kept. The local logout waits for the server's answer, so the request
     * still carries the session it ends; errors are shown and log out locally as well.
     */
    public LogoutCallback(AccountPresenter presenter) {
    }

    @Override
    public void onSuccess(List<Object> model) {
        UserPrefs.logout();
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
        UserPrefs.logout();
    }
}
