/*
 * Second login step that links a WeChat account to a phone login. initData reads the phone, area,
 * code-or-password and fromType from the intent and registers with the WeChat API. Tapping the
 * button clears the stored WeChat code, sets isClickWX and sends an auth request. On the next
 * onResume, a non-empty code found in UserPrefs is sent with the phone details, through
 * loginByCodeAndWx when fromType is 1 and through loginByPasswordAndWx otherwise. Both results
 * lead to handleLoginSuccess when non-null.
 */
package com.rallarex.doublecircleclock.ui.login;

import android.view.View;

import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.LoginModel;
import com.rallarex.doublecircleclock.params.PhoneParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;
import app.clock.presenter.PasswordWxLoginCallback;
import app.clock.presenter.CodeWxLoginCallback;
import app.clock.presenter.BindWxPresenter;
import app.util.AppUtils;
import app.util.UserPrefs;
import jalretra.view.BindWxView;

/**
 * @desc 微信授权
 */
public class BindWxActivity extends RxBaseActivity<BindWxPresenter> implements BindWxView {

    public String phoneNum;
    public String phoneArea;
    /**
     * Holds the verification code or the password, whichever fromType says, and is sent in that
     * role in onResume.
     */
    public String verifyCodeOrPassword;
    public IWXAPI wxApi;
    /**
     * Set by a tap and cleared by the first onResume after it, so only the resume that follows an
     * auth request looks for a code.
     */
    public boolean isClickWX = false;
    public int fromType; //1验证码，其他为密码
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    /**
     * tvTitle comes from the base activity and may not exist in this layout, hence the null check
     * before setting the title.
     */
    @Override
    public void initData() {
        //标题
        if (tvTitle != null) {
            tvTitle.setText("绑定微信");
        }
        // A missing extra gives 0, which takes the password branch in onResume.
        fromType = getIntent().getIntExtra("isFromType", 0);
        phoneNum = getIntent().getStringExtra("phoneNum");
        phoneArea = getIntent().getStringExtra("phoneArea");
        verifyCodeOrPassword = getIntent().getStringExtra("verifyCodeOrPassword");
        //获取微信
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        // The same app ID is used to create and to register the API object, and both steps finish
        // before any tap can send a request.
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    @Override
    public void initPresenter() {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityModule(this));
        builder.setAppComponent(AppModule.getAppComponent());
        ((DaggerActivityComponent) builder.build()).bindWxActivityInjector.injectMembers(this);
    }

    @OnClick(R.id.wx_login_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.wx_login_btn) {
            // The flag is set before sending so that the resume after returning from WeChat knows
            // to check for a code.
            isClickWX = true;
            // Clearing the code first means a code left from an earlier attempt cannot be sent
            // again with this one.
            UserPrefs.setWxLoginCode("");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "test_login";
            wxApi.sendReq(req);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs even if the user comes back without authorising; the flag is still cleared,
        // nothing is sent, and another attempt needs another tap.
        if (isClickWX){
            isClickWX = false;
            String wxCode = UserPrefs.getWxLoginCode();
            // An empty code means none arrived since the tap, so no request is made.
            if (!"".equals(wxCode)){
                // The two branches differ only in whether the stored value goes in as code or as
                // password, and in which API and callback they use.
                if (fromType == 1){
                    PhoneParams params = new PhoneParams();
                    params.setMobile_area(phoneArea);
                    params.setMobile(phoneNum);
                    params.setCode(verifyCodeOrPassword);
                    params.setWx_code(wxCode);
                    presenter.subscribe(presenter.api.loginByCodeAndWx(params), new CodeWxLoginCallback(presenter));
                }else {
                    PhoneParams params = new PhoneParams();
                    params.setMobile_area(phoneArea);
                    params.setMobile(phoneNum);
                    params.setPassword(verifyCodeOrPassword);
                    params.setWx_code(wxCode);
                    presenter.subscribe(presenter.api.loginByPasswordAndWx(params), new PasswordWxLoginCallback(presenter));
                }
            }

        }

    }

    /**
     * A null model does nothing; a non-null one completes login.
     */
    @Override
    public void onCodeWxLogin(LoginModel dataBean) {
        if (dataBean != null)
            AppUtils.handleLoginSuccess(this, dataBean);
    }

    /**
     * Navigates the same way as a code login. A null model does nothing.
     */
    @Override
    public void onPasswordWxLogin(LoginModel dataBean) {
        if (dataBean != null)
            AppUtils.handleLoginSuccess(this, dataBean);
    }
}
