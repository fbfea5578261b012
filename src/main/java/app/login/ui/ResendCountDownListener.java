/*
 * Since this class declares no methods, CountDownListener has no abstract methods to implement. An
 * instance only carries the verify screen for the countdown timer.
 */
package app.login.ui;

import com.rallarex.doublecircleclock.ui.login.EnterVerifyActivity;

/**
 * 重新获取验证码倒计时的监听
 */
public class ResendCountDownListener implements EnterVerifyActivity.ResendCountDownTimer.CountDownListener {
    /**
     * Holds the verify screen that the resend countdown reports to.
     */
    public final EnterVerifyActivity activity;

    public ResendCountDownListener(EnterVerifyActivity activity) {
        this.activity = activity;
    }
}
