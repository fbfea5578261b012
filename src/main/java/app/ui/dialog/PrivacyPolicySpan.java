/*
 * Makes part of the privacy dialog's text a link that opens the privacy policy page through
 * AppUtils.openWebPage, using that dialog's activity.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;

// Clickable privacy policy link in privacy dialog.
public class PrivacyPolicySpan extends ClickableSpan {

    public final PrivacyDialog agreement;

    public PrivacyPolicySpan(PrivacyDialog agreement) {
        this.agreement = agreement;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AppUtils.openWebPage(agreement.activity, "隐私条款", "https://www.clockapp.example/privacy.html");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Draws red text with no underline or shadow. super is not called, so the default link
        // color and underline never apply.
        ds.setColor(Color.parseColor("#FF3B30"));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
