/*
 * Observer for EnterVerifyPresenter.changeMobile. After the server accepts the new phone number
 * and code, the verify screen is told through its view, which is looked up on the presenter when
 * the response arrives.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import com.rallarex.doublecircleclock.model.LoginModel;
import java.util.List;

/**
 * Any success calls onMobileChanged, whatever the list holds; business errors only show a message.
 */
public class ChangeMobileCallback extends SafeResponseObserver<List<LoginModel>> {

    public final EnterVerifyPresenter presenter;

    public ChangeMobileCallback(EnterVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LoginModel> model) {
        presenter.view.onMobileChanged();
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
