/*
 * Observer for the WeChat bind request that AccountPresenter.wxBind sends. It reaches the screen
 * only through presenter.view, which is read when the response arrives.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import java.util.List;

public class BindWxCallback extends SafeResponseObserver<List<Object>> {

    public final AccountPresenter presenter;

    public BindWxCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The returned list is ignored; success only calls onWxBound. Business errors only show a
     * message.
     */
    @Override
    public void onSuccess(List<Object> model) {
        presenter.view.onWxBound();
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
