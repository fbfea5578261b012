/*
 * Turns user-info screen actions into API calls. Each method fills a PhoneParams with only its own
 * field, subscribes the request through RxPresenter and hands the result to a dedicated callback.
 * The nickname and cover url are also passed to their callbacks, so on success the view can show
 * the new value without reading it back from the response.
 */
package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import com.rallarex.doublecircleclock.params.PhoneParams;

import jalretra.view.UserView;

import javax.inject.Inject;

/**
 * Sends the account changes of the user-info screen.
 */
public class AccountPresenter extends RxPresenter<UserView> {
    public ApiService api;
    @Inject
    public AccountPresenter(ApiService api) {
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
        subscribe(api.changeCover(params), new CoverCallback(this, url));
    }

    public void logout() {
        // Logout sends no parameters, so it needs no PhoneParams.
        subscribe(api.logout(), new LogoutCallback(this));
    }

    public void wxBind(String wxCode) {
        PhoneParams params = new PhoneParams();
        params.setWx_code(wxCode);
        subscribe(api.bindWx(params), new BindWxCallback(this));
    }

}
