package app.login.ui;

import com.rallarex.doublecircleclock.ui.login.EnterVerifyActivity;
import com.rallarex.doublecircleclock.widget.view.VerifyCodeLayout;

import app.util.AppUtils;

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

    /**
     * The full code goes on by verify_type: 1 login, 2 the new-password screen, 3 the WeChat user's
     * registration, 4 the phone change. It is kept for the WeChat binding that may follow a login.
     */
    @Override
    public void onInputOver(String code) {
        activity.verifyCode = code;
        switch (activity.verifyType) {
            case 1:
                activity.presenter.loginByCode(activity.phoneNum, activity.phoneArea, code);
                break;
            case 2:
                AppUtils.startPhoneActivity(activity, activity.phoneNum, activity.phoneArea, code, 1, "");
                break;
            case 3:
                activity.presenter.registerWx(activity.phoneNum, activity.phoneArea, code, activity.wxInfo);
                break;
            case 4:
                activity.presenter.changeMobile(activity.phoneNum, activity.phoneArea, code);
                break;
            default:
                break;
        }
    }
}
