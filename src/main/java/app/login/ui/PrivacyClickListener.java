/*
 * A clickable text span on the login screen that opens the privacy terms page, titled 隐私条款,
 * through AppUtils.openWebPage.
 */
package app.login.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.doublecircleclock.ui.login.LoginActivity;

import app.util.AppUtils;

/**
 * 登录界面的隐私条款链接
 */
public class PrivacyClickListener extends LoginActivity.ContextClickableSpan {
    private final LoginActivity activity;

    public PrivacyClickListener(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // This is the same address the VIP screen's privacy link opens.
        AppUtils.openWebPage(activity, "隐私条款", "https://www.clock-app.example/doublecircle-privacy.html");
    }
}
