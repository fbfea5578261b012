/*
 * A clickable text span on the VIP screen that opens the user agreement page, titled 用户协议, through
 * AppUtils.openWebPage.
 */
package app.clock.listener;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.rallarex.doublecircleclock.ui.user.VipActivity;

import app.util.AppUtils;

public class VipAgreementClickListener extends LoginActivity.ContextClickableSpan {
    private final VipActivity activity;

    public VipAgreementClickListener(VipActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // This is the same address the login screen's user agreement link opens.
        AppUtils.openWebPage(activity, "用户协议", "https://www.clock-app.example/doublecircle-vip.html");
    }
}
