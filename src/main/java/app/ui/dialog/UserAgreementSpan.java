/*
 * Makes part of the privacy dialog's text a link that opens the user agreement page through
 * AppUtils.openWebPage, using that dialog's activity.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;

// Clickable user agreement link in privacy dialog.
public class UserAgreementSpan extends ClickableSpan {

    public final PrivacyDialog agreement;

    public UserAgreementSpan(PrivacyDialog agreement) {
        this.agreement = agreement;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AppUtils.openWebPage(agreement.activity, "用户协议", "https://www.clockapp.example/vip.html");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Draws red text with no underline or shadow. super is not called, so the default link
        // color and underline are not applied.
        ds.setColor(Color.parseColor("#FF3B30"));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
