/*
 * Runs one screen in several modes chosen by the "show_set_newpwd_addmobile" extra: entering a new
 * password after code verification, or entering a phone number to bind or change, with a country
 * code dialog for the area. initData reads the extras and reshapes the layout for the mode, and a
 * text watcher keeps the delete icon and button style in step with the field. The main button
 * either asks the presenter to reset the password or requests a code. The presenter answers
 * through onCodeSent, which opens code entry, or onPasswordChanged, and an OK result from request
 * code 1 closes this screen with OK.
 */
package com.rallarex.doublecircleclock.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.CountryCodeModel;

import app.common.CountryCodeUtils;
import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;
import jalretra.view.ForgetPwdView;
import app.clock.presenter.ForgetPwdPresenter;
import app.util.AppUtils;
import app.login.ui.ForgetPwdPhoneListener;
import app.ui.dialog.CountryCodeDialog;

import java.util.List;

public class ForgetPwdActivity extends RxBaseActivity<ForgetPwdPresenter> implements ForgetPwdView {
    @BindView(R.id.find_pwd_title)
    public TextView findPwdTitle;
    @BindView(R.id.find_login_phone_prefix)
    public TextView findLoginPhonePrefix;
    @BindView(R.id.find_enter_phone)
    public EditText findEnterPhone;
    @BindView(R.id.find_send_verify)
    public TextView findSendVerify;
    @BindView(R.id.find_del_iv)
    public ImageView findDelIv;
    @BindView(R.id.find_show_pwd_iv)
    public ImageView findShowPwdIv;

    /**
     * Defaults to 1; the click handler and onCodeSent also treat 2, which initData has no title
     * case for.
     */
    public int showMode = 1;//1设置新密码;3绑定手机号;4更换手机号
    public CountryCodeDialog countryCodeDialog;
    public String phoneNum;
    public String phoneArea;
    public String wxInfo;//微信信息
    /**
     * Only used in mode 1, where it must be non-empty for the password reset to be sent.
     */
    public String verifyCode;//验证码

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData() {
        // The dialog is built once with the full country list and reused on each prefix click.
        List<CountryCodeModel> list = CountryCodeUtils.getCountryCodes(this);
        countryCodeDialog = new CountryCodeDialog(this, list);

        Intent intent = getIntent();
        verifyCode = intent.getStringExtra("code");
        phoneNum = intent.getStringExtra("phonenum");
        phoneArea = intent.getStringExtra("phonearea");
        showMode = intent.getIntExtra("show_set_newpwd_addmobile", 1);
        wxInfo = intent.getStringExtra("wxinfo");

        // Only an empty area becomes "86"; a missing extra leaves phoneArea null.
        if ("".equals(phoneArea)) {
            phoneArea = "86";
        }
        // This prefill survives only for modes other than 1, 3 and 4, since each of those cases
        // clears the field below.
        findEnterPhone.setText(phoneNum);

        // The watcher is attached only after this setup, so the setText calls here do not trigger
        // it; these lines set the starting icon and button style.
        if (TextUtils.isEmpty(phoneNum)) {
            findDelIv.setVisibility(View.GONE);
            findSendVerify.setBackgroundResource(R.drawable.shape_round_f3f3f3);
        } else {
            findSendVerify.setBackgroundResource(R.drawable.shape_round_fc3e35);
        }

        switch (showMode) {
            case 3:
                findPwdTitle.setText("绑定手机号");
                findEnterPhone.setText("");
                break;
            case 4:
                findPwdTitle.setText("输入新手机号");
                findEnterPhone.setText("");
                break;
            // Mode 1 turns the phone field into a masked password field: the prefix becomes a
            // disabled label without its picker icon, the reveal icon is shown and the button
            // reads "完成".
            case 1:
                findPwdTitle.setText("设置新密码");
                findLoginPhonePrefix.setText("密码");
                findLoginPhonePrefix.setEnabled(false);
                findLoginPhonePrefix.setCompoundDrawables(null, null, null, null);
                findEnterPhone.setHint("请输入密码");
                findEnterPhone.setText("");
                //默认为隐藏
                findEnterPhone.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                findShowPwdIv.setVisibility(View.VISIBLE);
                findDelIv.setVisibility(View.GONE);
                findSendVerify.setText("完成");
                break;
        }


        findEnterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text, even spaces, shows the delete icon and the active button drawable; an
                // empty field hides the icon and switches back to the inactive drawable.
                if (s.length() > 0) {
                    findDelIv.setVisibility(View.VISIBLE);
                    findSendVerify.setBackgroundResource(R.drawable.shape_round_fc3e35);
                } else {
                    findDelIv.setVisibility(View.GONE);
                    findSendVerify.setBackgroundResource(R.drawable.shape_round_f3f3f3);
                }
            }
        });

    }


    @OnClick({R.id.find_login_phone_prefix, R.id.find_del_iv, R.id.find_show_pwd_iv, R.id.find_send_verify, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_login_phone_prefix:
                countryCodeDialog.show();
                // The listener is replaced on every opening with a new ForgetPwdPhoneListener
                // bound to this activity.
                countryCodeDialog.listener = new ForgetPwdPhoneListener(this);
                break;
            case R.id.find_del_iv:
                // Clears only when the trimmed text is non-empty, so a field holding only spaces
                // is left as is.
                if (!TextUtils.isEmpty(findEnterPhone.getText().toString().trim())) {
                    findEnterPhone.setText("");
                }
                break;
            case R.id.find_show_pwd_iv:
                // The icon's selected state is the reveal toggle: selected shows plain text,
                // unselected masks it. Changing the input type can move the cursor, so it is put
                // back at the end of the text.
                findShowPwdIv.setSelected(!findShowPwdIv.isSelected());
                if (findShowPwdIv.isSelected()) {
                    findEnterPhone.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                } else {
                    findEnterPhone.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                }
                findEnterPhone.setSelection(findEnterPhone.getText().length());
                break;
            case R.id.find_send_verify:
                CountryCodeUtils.hideKeyboard(this);
                String codeType = "";
                // In mode 1 the button submits the password and returns; the toast asking for a
                // password appears whenever either the password or the stored code is empty. Other
                // modes map to a code type: 2 gives "3", 4 gives "2", and anything else, including
                // 3, gives "1".
                if (showMode == 1) {
                    String enteredPassword = findEnterPhone.getText().toString();
                    if (!TextUtils.isEmpty(enteredPassword) && !TextUtils.isEmpty(verifyCode)) {
                        presenter.resetPassword(phoneNum, phoneArea, verifyCode, enteredPassword);
                    } else {
                        AppUtils.showToast("请输入密码");
                    }
                    return;
                } else {
                    if (showMode == 2) {
                        codeType = "3";
                    } else if (showMode == 4) {
                        // 更换手机号
                        codeType = "2";
                    } else {
                        codeType = "1";
                    }
                }
                requestVerifyCode(codeType);
                break;
            case R.id.back:
                finish();
                break;
            default:
                // Only the five bound views call this method, so any other id is treated as an
                // error.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }


    /**
     * Opens code entry for the number just requested: mode 2 passes type 2 and mode 4 type 4, both
     * with empty WeChat info, while every other mode passes type 3 with wxInfo.
     */
    @Override
    public void onCodeSent() {
        int type = 3;
        if (showMode == 2) {
            type = 2;
            AppUtils.startCodeVerify(this, phoneNum, phoneArea, type, "");
        } else if (showMode == 4) {
            type = 4;
            AppUtils.startCodeVerify(this, phoneNum, phoneArea, type, "");
        } else {
            AppUtils.startCodeVerify(this, phoneNum, phoneArea, type, wxInfo);
        }
    }


    @Override
    public void onPasswordChanged() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initPresenter() {
        DaggerActivityComponent.builder()
                .setActivityModule(new ActivityModule(this))
                .setAppComponent(AppModule.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * 请求验证码
     */
    public final void requestVerifyCode(String type) {
        // Rereads and trims the field, overwriting phoneNum, so onCodeSent uses the number
        // actually sent; an empty field sends nothing and shows no message.
        phoneNum = findEnterPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNum)) {
            presenter.requestForResetPwd(phoneArea, phoneNum, type);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped only when it is still showing.
        if (countryCodeDialog != null && countryCodeDialog.isShowing()) {
            countryCodeDialog.dismiss();
            countryCodeDialog = null;
        }
    }

}
