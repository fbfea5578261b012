package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import com.rallarex.doublecircleclock.params.PhoneParams;
import app.util.UserPrefs;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import jalretra.view.UserView;

import javax.inject.Inject;

/**
 * Sends the account changes of the user-info screen.
 */
public class CoursePresenter extends RxPresenter<UserView> {
    public ApiService api;
    @Inject
    public CoursePresenter(ApiService api) {
        this.api = api;
    }

    public void modifyNickname(String nickname) {
        PhoneParams params = new PhoneParams();
        params.setNickname(nickname);
        subscribe(api.changeNickname(params), new NicknameCallback(this, nickname));
    }

    public void setHeadImg(String url) {
        PhoneParams params = new PhoneParams();
        params.setCover(url);
        subscribe(api.changeCover(params), new UserNicknameCallback(this, url));
    }

    public void logout() {
        subscribe(api.logout(), new EmptyUserCallback(this));
    }

    /** Cancels the account: the request is signed with MD5(user id + session id + salt + timestamp). */
    public void destroyAccount() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String source = UserPrefs.getUserId() + UserPrefs.prefs.getString("user_session_id", "") + "YOUR_SIGN_SALT" + timestamp;
        String check;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
            check = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        view.showLoading();
        PhoneParams params = new PhoneParams();
        params.timestamp = timestamp;
        params.check = check;
        subscribe(api.destroyUser(params), new UserLoginCallback(this));
    }

    public void wxBind(String wxCode) {
        PhoneParams params = new PhoneParams();
        params.setWx_code(wxCode);
        subscribe(api.bindWx(params), new UserPresenterCallback(this));
    }

}
