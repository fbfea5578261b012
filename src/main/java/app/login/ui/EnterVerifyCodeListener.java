package app.login.ui;

import com.rallarex.doublecircleclock.ui.login.EnterVerifyActivity;
import com.rallarex.doublecircleclock.widget.view.VerifyCodeLayout;

/**
 * 验证码输入框监听（VerifyCodeLayout）
 */
public final class EnterVerifyCodeListener implements VerifyCodeLayout.InputListener {
    /**
     * Holds the verify screen that code input events from VerifyCodeLayout report to.
     */
    private final EnterVerifyActivity activity;

    public EnterVerifyCodeListener(EnterVerifyActivity activity) {
        this.activity = activity;
    }
}
