/*
 * Observer of the code request issued through EnterVerifyPresenter. On success the view learns the
 * code was sent.
 */
package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import java.util.List;

/**
 * The returned list is ignored; success only calls onSendCodeSuccess. Business errors only show a message.
 */
public class SendCodeCallback extends SafeResponseObserver<List<String>> {

    /**
     * Shared with RegisterWxCallback on the same screen; its view is read when the response
     * arrives.
     */
    public final EnterVerifyPresenter presenter;

    public SendCodeCallback(EnterVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess( List<String> model) {
        presenter.view.onSendCodeSuccess();
    }


    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
