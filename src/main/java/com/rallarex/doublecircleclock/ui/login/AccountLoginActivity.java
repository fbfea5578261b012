/*
 * Phone-and-password login screen. initData builds the country code dialog and prefills the phone
 * number from the launching intent. It also attaches two text watchers that keep isPhoneNumber and
 * isPwd in step with the fields and switch the login button's background when both are non-empty.
 * Every click arrives at onViewClicked; the login branch sends the area code, phone and password
 * to the presenter's loginNew call with an AccountLoginCallback. showUserInfo then either opens
 * the WeChat binding page, when the model's has_wx is 0, or completes login.
 */
package com.rallarex.doublecircleclock.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.CountryCodeModel;
import com.rallarex.doublecircleclock.model.LoginModel;
import com.rallarex.doublecircleclock.params.PhoneParams;

import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;
import app.clock.presenter.AccountLoginCallback;
import app.clock.presenter.AccountLoginPresenter;
import app.login.ui.AccountLoginPhoneListener;
import app.util.AppUtils;
import jalretra.view.LoginView;
import app.ui.dialog.CountryCodeDialog;
import app.common.CountryCodeUtils;

import java.util.List;

public class AccountLoginActivity extends RxBaseActivity<AccountLoginPresenter> implements LoginView {
    @BindView(R.id.login_phone_pre)
    public TextView loginPhonePre;
    @BindView(R.id.enter_phone)
    public EditText enterPhone;
    @BindView(R.id.delete_iv)
    public ImageView deleteIv;
    @BindView(R.id.enter_pwd_et)
    public EditText enterPwdEt;
    @BindView(R.id.show_pwd_iv)
    public ImageView showPwdIv;
    @BindView(R.id.acc_login_tv)
    public TextView accLoginTv;

    /**
     * Overwritten from the field on each login tap, so showUserInfo passes on the number as it was
     * at the last tap.
     */
    public String phoneNumber;
    /**
     * These flags only drive the button background; the login branch checks the field contents
     * itself and does not read them.
     */
    public boolean isPhoneNumber = false, isPwd = false;
    /**
     * Sent as the area code with login, forgot-password and the WeChat binding page.
     */
    public String countryCode = "86";
    /**
     * Kept after the login tap because showUserInfo hands it to the WeChat binding page.
     */
    public String password = "";
    public CountryCodeDialog countryCodeDialog;

    /**
     * Builds the activity component from this activity's module and the app-wide component, then
     * injects this activity's members through it.
     */
    @Override
    public void initPresenter() {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityModule(this));
        builder.setAppComponent(AppModule.getAppComponent());
        ((DaggerActivityComponent) builder.build()).accountLoginActivityInjector.injectMembers(this);
    }

    @OnClick({R.id.login_phone_pre, R.id.delete_iv, R.id.show_pwd_iv, R.id.forget_pwd_tv, R.id.acc_login_tv, R.id.back_view})
    public void onViewClicked(View view) {
        // One handler serves all six bound views, so the clicked view's ID picks the branch.
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.login_phone_pre:
                // The listener is set on every tap, after show, replacing whatever listener an
                // earlier tap installed.
                countryCodeDialog.show();
                countryCodeDialog.listener = new AccountLoginPhoneListener(this);
                break;
            case R.id.delete_iv:
                // Clearing the text fires the phone watcher, which hides deleteIv and turns the
                // button background off.
                if (!TextUtils.isEmpty(enterPhone.getText().toString().trim()))
                    enterPhone.setText("");
                break;
            case R.id.show_pwd_iv:
                // The icon's selected state doubles as the "password visible" flag, so the input
                // type is chosen from it right after toggling.
                showPwdIv.setSelected(!showPwdIv.isSelected());
                if (showPwdIv.isSelected()) {
                    enterPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    enterPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                enterPwdEt.setSelection(enterPwdEt.getText().length());
                break;
            case R.id.forget_pwd_tv:
                // The phone number is passed as typed, without trimming, together with the current
                // area code.
                AppUtils.startPhoneActivity(this, enterPhone.getText().toString(), countryCode, "", 2, "");
                break;
            case R.id.acc_login_tv:
                //隐藏软键盘
                CountryCodeUtils.hideKeyboard(AccountLoginActivity.this);
                //获取手机号和密码
                phoneNumber = enterPhone.getText().toString();
                password = enterPwdEt.getText().toString();
                // Only emptiness is checked, and without trimming, so a phone of " " still reaches
                // the request.
                if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(password)) {
                    PhoneParams params = new PhoneParams();
                    params.setMobile_area(countryCode);
                    params.setMobile(phoneNumber);
                    params.setPassword(password);
                    presenter.subscribe(presenter.api.loginNew(params), new AccountLoginCallback(presenter));
                } else {
                    AppUtils.showToast("请完善您的账户信息");
                }
                break;
        }
    }

    @Override
    public void initData() {
        List<CountryCodeModel> countryCodeList = CountryCodeUtils.getCountryCodes(this);
        // Created here, before any click can happen, because the login_phone_pre branch calls show
        // on it without a null check.
        countryCodeDialog = new CountryCodeDialog(this, countryCodeList);

        phoneNumber = getIntent().getStringExtra("phonenum");
        // This setText runs before the phone watcher is attached, so it fires no afterTextChanged.
        // The flag is set by hand, while deleteIv and the button background keep their layout
        // defaults.
        if (!TextUtils.isEmpty(phoneNumber)) {
            isPhoneNumber = true;
            enterPhone.setText(phoneNumber);
        } else {
            deleteIv.setVisibility(View.GONE);
        }

        enterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts, so a single space shows the delete icon and sets the
                // flag.
                if (s.length() > 0) {
                    isPhoneNumber = true;
                    deleteIv.setVisibility(View.VISIBLE);
                } else {
                    isPhoneNumber = false;
                    deleteIv.setVisibility(View.GONE);
                }
                // Both fields must be non-empty for the active background. For example, a phone
                // with an empty password keeps the off background.
                if (isPhoneNumber && isPwd) {
                    accLoginTv.setBackgroundResource(R.drawable.selector_login_bg2);
                } else {
                    accLoginTv.setBackgroundResource(R.drawable.selector_login_bg_off);
                }
            }
        });

        enterPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher for the password; the button check below is the same,
                // so whichever field changes last decides the background.
                if (s.length() > 0) {
                    isPwd = true;
                } else {
                    isPwd = false;
                }
                if (isPhoneNumber && isPwd) {
                    accLoginTv.setBackgroundResource(R.drawable.selector_login_bg2);
                } else {
                    accLoginTv.setBackgroundResource(R.drawable.selector_login_bg_off);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK shows the toast; any other result is passed to the
        // superclass and otherwise ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            AppUtils.showToast("新密码设置完成了～");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped only when it is still on screen; a hidden dialog
        // keeps its reference.
        if (countryCodeDialog != null && countryCodeDialog.isShowing()) {
            countryCodeDialog.dismiss();
            countryCodeDialog = null;
        }
    }

    @Override
    public void showUserInfo(LoginModel model) {
        // A null model does nothing. A has_wx of 0 sends the phone, area code and password from
        // the last login tap to the WeChat binding page.
        if (model != null) {
            if (model.getHas_wx() == 0) {
                AppUtils.openBindWxPage(this, phoneNumber, countryCode, password, 2);
            } else {
                AppUtils.handleLoginSuccess(this, model);
            }
        }
    }
}
