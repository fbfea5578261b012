package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import java.util.List;

public class CoverCallback extends SafeResponseObserver<List> {

    public final AccountPresenter presenter;
    public final String nickname;

    public CoverCallback(AccountPresenter presenter, String nickname) {
        this.presenter = presenter;
        this.nickname = nickname;
    }

    /**
     * Shows the nickname given at construction; the response list is ignored. Business errors only
     * show a message.
     */
    @Override
    public void onSuccess(List models) {
        presenter.view.showClockMessage(nickname);
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
