/*
 * Shows the chosen country code with its plus sign on the password recovery screen and stores it
 * without the sign.
 */
package app.login.ui;

import com.rallarex.doublecircleclock.ui.login.ForgetPwdActivity;

import app.ui.dialog.CountryCodeDialog;

/**
 * 找回密码界面：选择国家区号后的回调
 */
public final class ForgetPwdPhoneListener implements CountryCodeDialog.CountrySelectListener {
    private final ForgetPwdActivity activity;

    @Override
    public final void onCountrySelected(String areaCodeString) {
        activity.findLoginPhonePrefix.setText(areaCodeString);
        // replace drops every "+", so "+86" becomes "86" in phoneArea.
        activity.phoneArea = areaCodeString.replace("+","");
    }

    public ForgetPwdPhoneListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }
}
