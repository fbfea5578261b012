/*
 * Shows the chosen country code with its plus sign on the account login screen and stores it
 * without the sign.
 */
package app.login.ui;

import com.rallarex.doublecircleclock.ui.login.AccountLoginActivity;

import app.ui.dialog.CountryCodeDialog;

/**
 * 账号登录界面：选择国家区号后的回调
 */
public final class AccountLoginPhoneListener implements CountryCodeDialog.CountrySelectListener {
    private final AccountLoginActivity activity;

    @Override
    public final void onCountrySelected(String areaCodeString) {
        activity.loginPhonePre.setText(areaCodeString);
        // replace drops every "+", so "+86" becomes "86" in countryCode.
        activity.countryCode = areaCodeString.replace("+", "");
    }

    public AccountLoginPhoneListener(AccountLoginActivity activity) {
        this.activity = activity;
    }
}
