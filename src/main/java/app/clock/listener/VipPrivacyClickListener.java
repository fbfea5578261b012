/*
 * A clickable text span on the VIP screen that opens the privacy terms page, titled 隐私条款, through
 * AppUtils.openWebPage.
 */
package app.clock.listener;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.rallarex.doublecircleclock.ui.user.VipActivity;

import app.util.AppUtils;

public class VipPrivacyClickListener extends LoginActivity.ContextClickableSpan {
    private final VipActivity activity;

    public VipPrivacyClickListener(VipActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // This is the same address the login screen's privacy link opens.
        AppUtils.openWebPage(activity, "隐私条款", "https://www.clock-app.example/doublecircle-privacy.html");
    }
}
