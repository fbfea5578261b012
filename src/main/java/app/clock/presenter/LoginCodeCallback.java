package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import java.util.List;

/**
 * Observer of a code request made for PhoneLoginPresenter. On success it tells the phone login
 * view that the code was sent; a business error never reaches the view.
 */
public class LoginCodeCallback extends SafeResponseObserver<List<String>> {

    /**
     * The presenter's view is read only when the response arrives.
     */
    public final PhoneLoginPresenter presenter;

    public LoginCodeCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The returned list is ignored; success only calls onCodeSent. Business errors show a
     * message.
     */
    @Override
    public void onSuccess( List<String> model) {
        presenter.view.onCodeSent();
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
