/*
 * A clickable text span on the login screen that opens the user agreement page, titled 用户协议,
 * through AppUtils.openWebPage.
 */
package app.login.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.doublecircleclock.ui.login.LoginActivity;

import app.util.AppUtils;

/**
 * 登录界面的用户协议链接
 */
public class UserAgreementClickListener extends LoginActivity.ContextClickableSpan {
    private final LoginActivity activity;

    public UserAgreementClickListener(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // This is the same address the VIP screen's agreement link opens.
        AppUtils.openWebPage(activity, "用户协议", "https://www.clock-app.example/doublecircle-vip.html");
    }
}
