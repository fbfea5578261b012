/*
 * Shows the chosen country code with its plus sign on the login screen and stores it without the
 * sign.
 */
package app.login.ui;

import com.rallarex.doublecircleclock.ui.login.LoginActivity;

import app.ui.dialog.CountryCodeDialog;

/**
 * 登录界面：选择国家区号后的回调
 */
public final class LoginPhoneListener implements CountryCodeDialog.CountrySelectListener {
    private final LoginActivity activity;

    @Override
    public final void onCountrySelected(String areaCodeString) {
        activity.loginPhonePrefix.setText(areaCodeString);
        // replace drops every "+", so "+86" becomes "86" in areaCode.
        activity.areaCode = areaCodeString.replace("+","");
    }

    public LoginPhoneListener(LoginActivity activity) {
        this.activity = activity;
    }
}
