/*
 * Drives the SMS verification screen. Each method fills a new PhoneParams with the phone number,
 * its area code and whatever that step needs, subscribes the matching ApiService call through
 * RxPresenter and sends the answer to its own callback class. Login by code, WeChat registration
 * and phone change all send the same mobile, mobile_area and code fields; they differ only in the
 * endpoint and in the extra wxinfo for registration. sendPhoneCode is the only method that sends
 * no code, since it is the step that requests one.
 */
package app.clock.presenter;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import com.rallarex.doublecircleclock.params.PhoneParams;
import jalretra.view.EnterVerifyView;
import javax.inject.Inject;

/**
 * Exposes the API client used for EnterVerifyView requests through api.
 */
public class EnterVerifyPresenter extends RxPresenter<EnterVerifyView> {

    public ApiService api;

    @Inject
    public EnterVerifyPresenter(ApiService api) {
        this.api = api;
    }

    /** Sends an SMS code of the given type again (5 login, 3 password, 1 WeChat phone, 2 new phone). */
    public void sendPhoneCode(String phone, String area, String type) {
        PhoneParams params = new PhoneParams();
        params.setMobile(phone);
        params.setMobile_area(area);
        params.setType(type);
        subscribe(api.sendCode(params), new SendCodeCallback(this));
    }

    public void loginByCode(String phone, String area, String code) {
        PhoneParams params = new PhoneParams();
        params.setMobile(phone);
        params.setMobile_area(area);
        params.setCode(code);
        subscribe(api.loginByCode(params), new CodeLoginCallback(this));
    }

    /** Registers the WeChat user of wxinfo with the phone just verified. */
    public void registerWx(String phone, String area, String code, String wxinfo) {
        PhoneParams params = new PhoneParams();
        params.setMobile(phone);
        params.setMobile_area(area);
        params.setCode(code);
        params.setWxinfo(wxinfo);
        subscribe(api.registerWx(params), new RegisterWxCallback(this));
    }

    public void changeMobile(String phone, String area, String code) {
        PhoneParams params = new PhoneParams();
        params.setMobile(phone);
        params.setMobile_area(area);
        params.setCode(code);
        subscribe(api.changeMobile(params), new ChangeMobileCallback(this));
    }

}
