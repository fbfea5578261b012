/*
 * Drives the login screen: initData sets up the agreement checkbox's two clickable titles, the
 * WeChat API and a phone-field watcher, and onViewClicked handles every tap. Each login path first
 * requires the agreement box to be checked. The SMS path sends a code request through the
 * presenter, and onCodeSent opens code verification. The WeChat path sends an auth request and
 * raises wxLoginPending, and onResume then posts the stored auth code, whose LoginModel is handled
 * in onWxAuthorized. phoneNumber and areaCode are shared between the click handler and these
 * callbacks.
 */
package com.rallarex.doublecircleclock.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.CountryCodeModel;
import com.rallarex.doublecircleclock.model.LoginModel;
import com.rallarex.doublecircleclock.params.PhoneParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.CountryCodeUtils;
import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;
import jalretra.view.PhoneLoginView;
import app.clock.presenter.LoginCodeCallback;
import app.clock.presenter.WxAuthCallback;
import app.clock.presenter.PhoneLoginPresenter;
import app.util.AppUtils;
import app.util.UserPrefs;
import app.login.ui.LoginPhoneListener;
import app.login.ui.UserAgreementClickListener;
import app.login.ui.PrivacyClickListener;
import app.ui.dialog.CountryCodeDialog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Login screen offering an SMS code, a password login or a WeChat login. The presenter's results
 * come back through the PhoneLoginView callbacks below.
 */
public class LoginActivity extends RxBaseActivity<PhoneLoginPresenter> implements PhoneLoginView{

    /**
     * Filled by LoginActivity_ViewBinding and set back to null by its unbind, so these views are
     * only usable between binding and unbinding.
     */
    @BindView(R.id.enter_phone)
    public EditText enterPhone;
    @BindView(R.id.login_phone_prefix)
    public TextView loginPhonePrefix;
    @BindView(R.id.send_verify_tv)
    public TextView sendVerifyTv;
    @BindView(R.id.agree_clause_tv)
    public CheckBox agreeClauseTv;
    @BindView(R.id.img_delete_phone_num)
    public ImageView mImgDeletePhoneNum;
    public List<CountryCodeModel> countryCodes;
    public CountryCodeDialog countryCodeDialog;

    /**
     * Sent as mobile_area with the code request and passed along to the code-verify and phone
     * screens.
     */
    public String areaCode = "86";//默认手机地区码（中国大陆）

    public String phoneNumber;
    public IWXAPI wxApi;
    /**
     * Raised just before the WeChat auth request is sent and cleared on the next onResume, so the
     * stored auth code is checked once per attempt rather than on every resume.
     */
    public boolean wxLoginPending = false;

    @Override
    public int getLayoutId() {
        // 登录页布局
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {

        ((DaggerActivityComponent) DaggerActivityComponent.builder()
                .setActivityModule(new ActivityModule(this))
                .setAppComponent(AppModule.getAppComponent())
                .build())
                .loginActivityInjector
                .injectMembers(this);
    }

    @Override
    public void initData() {
        AppUtils.refreshWidgets(this);
        UserPrefs.setJPushId(JPushInterface.getRegistrationID(this));
        countryCodes = CountryCodeUtils.getCountryCodes(this);
        countryCodeDialog = new CountryCodeDialog(this, countryCodes);

        String text = agreeClauseTv.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        UserAgreementClickListener userAgreementClickListener = new UserAgreementClickListener(this, this);
        PrivacyClickListener privacyClickListener = new PrivacyClickListener(this, this);

        // Each span runs from an opening 《 through its closing 》. For the text 同意《A》和《B》, the
        // first pair gives [2, 5) and the last pair gives [6, 9). The text must contain the
        // brackets, since a missing 《 gives -1 and setSpan rejects a negative start. With only one
        // pair, both listeners cover the same range.
        style.setSpan(userAgreementClickListener, text.indexOf("《"), text.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(privacyClickListener, text.lastIndexOf("《"), text.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a tapped title from flashing a background colour.
        agreeClauseTv.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        agreeClauseTv.setText(style);
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        agreeClauseTv.setMovementMethod(LinkMovementMethod.getInstance());
        // The API object must be created and the app id registered before isWXAppInstalled and
        // sendReq are used in onViewClicked.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Starts hidden for the empty field; the watcher below shows it once text is typed.
        mImgDeletePhoneNum.setVisibility(View.GONE);

        enterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // 有输入时按钮使用可用背景，否则使用不可用背景
                if (editable.length() > 0) {
                    sendVerifyTv.setBackgroundResource(R.drawable.shape_rang_6_black);
                    mImgDeletePhoneNum.setVisibility(View.VISIBLE);
                } else {
                    sendVerifyTv.setBackgroundResource(R.drawable.shape_rang_6_black_30);
                    mImgDeletePhoneNum.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The auth result is read from UserPrefs on return to this screen; the flag is cleared
        // first so later resumes do not resend the same code.
        if(wxLoginPending) {
            wxLoginPending = false;
            String code = UserPrefs.getWxLoginCode();
            // The code was reset to an empty string before the request, so an empty value here
            // means nothing was stored for this attempt and no request is made.
            if(!"".equals(code)) {
                PhoneParams params = new PhoneParams();
                params.setCode(code);
                presenter.subscribe(presenter.api.authNew(params), new WxAuthCallback(presenter));
            }
        }
    }

    @OnClick({R.id.login_phone_prefix, R.id.img_delete_phone_num, R.id.send_verify_tv, R.id.use_pwd_login_tv, R.id.wx_login_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete_phone_num:
                // A field of only spaces is left as is; clearing triggers the watcher, which hides
                // this icon and dims the send button.
                if (!TextUtils.isEmpty(enterPhone.getText().toString().trim())) {
                    enterPhone.setText("");
                }
                break;
            case R.id.login_phone_prefix:
                countryCodeDialog.show();
                countryCodeDialog.listener = new LoginPhoneListener(this);
                break;
            case R.id.send_verify_tv:
                // Returns before hiding the keyboard or reading the phone field, so nothing is
                // sent until the box is checked.
                if (!agreeClauseTv.isChecked()) {
                    AppUtils.showToast("请先阅读并同意《用户协议》和《隐私条款》");
                    return;
                }

                CountryCodeUtils.hideKeyboard(LoginActivity.this);
                // Kept in a field because onCodeSent and onWxAuthorized read it once the
                // request finishes.
                phoneNumber = enterPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    PhoneParams params = new PhoneParams();
                    params.setMobile(phoneNumber);
                    params.setMobile_area(areaCode);
                    params.setType("5");
                    presenter.subscribe(presenter.api.sendCode(params), new LoginCodeCallback(presenter));
                } else {
                    AppUtils.showToast("请输入手机号");
                }
                break;
            case R.id.use_pwd_login_tv:
                if (!agreeClauseTv.isChecked()) {
                    AppUtils.showToast("请先阅读并同意《用户协议》和《隐私条款》");
                    return;
                }
                // The password screen opens even when this number is empty.
                phoneNumber = enterPhone.getText().toString().trim();
                Intent intent = new Intent(this, AccountLoginActivity.class);
                intent.putExtra("phonenum", phoneNumber);
                startActivity(intent);
                break;

            case R.id.wx_login_iv:
                if (!agreeClauseTv.isChecked()) {
                    AppUtils.showToast("请先阅读并同意《用户协议》和《隐私条款》");
                    return;
                }
                if (!wxApi.isWXAppInstalled()) {
                    AppUtils.showToast("你的设备没有安装微信，请先下载微信");
                    return;
                }
                // The stored code is cleared before sending, so a code left from an earlier
                // attempt cannot be picked up by onResume.
                wxLoginPending = true;
                UserPrefs.setWxLoginCode("");
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "test_login";
                wxApi.sendReq(req);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCodeSent() {
        AppUtils.startCodeVerify(this, phoneNumber, areaCode, 1, "");
    }

    @Override
    public void onWxAuthorized(LoginModel loginModel) {
        if(loginModel != null) {
            // A has_mobile of 0 sends the user to the phone screen with the WeChat info; any other
            // value completes the login. A null model does nothing.
            if(loginModel.getHas_mobile() == 0) {
                AppUtils.startPhoneActivity(this, phoneNumber, areaCode, "", 3, loginModel.getWxinfo());
            } else {
                AppUtils.handleLoginSuccess(this, loginModel);
            }
        }
    }

    /**
     * Holds its context through a WeakReference so a span kept in a TextView's text does not keep
     * that context from being collected. updateDrawState paints the link in the main colour with
     * no underline or shadow.
     */
    public static abstract class ContextClickableSpan extends ClickableSpan {

        public WeakReference<Context> contextRef;

        public ContextClickableSpan(Context initialContext) {
            super();
            contextRef = new WeakReference<>(initialContext);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(contextRef.get(), R.color.color_main));  //设置文字颜色
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK closes this screen; any other code or a cancelled
        // result leaves it open.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing is dismissed so its window is not left attached to the
        // destroyed activity.
        if (countryCodeDialog != null && countryCodeDialog.isShowing()) {
            countryCodeDialog.dismiss();
            countryCodeDialog = null;
        }
    }
}
