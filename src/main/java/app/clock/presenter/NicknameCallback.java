package app.clock.presenter;

import app.net.observer.SafeResponseObserver;
import app.util.AppUtils;
import app.util.UserPrefs;
import java.util.List;

public class NicknameCallback extends SafeResponseObserver<List> {

    public final AccountPresenter presenter;
    public final String nickname;

    public NicknameCallback(AccountPresenter presenter, String nickname) {
        this.presenter = presenter;
        this.nickname = nickname;
    }

    /**
     * The nickname is stored only on success and before onNicknameChanged; a business error leaves
     * the stored value as it was.
     */
    @Override
    public void onSuccess(List models) {
        // keep the accepted nickname in local storage
        UserPrefs.prefs.encode("user_nickname", nickname);
        presenter.view.onNicknameChanged();
    }

    @Override
    public void onBusinessError(int code, String message) {
        AppUtils.showToast(message);
    }
}
