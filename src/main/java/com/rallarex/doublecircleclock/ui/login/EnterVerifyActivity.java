/*
 * Shows the screen where the user enters an SMS code sent to a phone number, with a 60-second
 * resend countdown. initData reads the verify type, phone, area and WeChat info from the launching
 * Intent, starts the countdown and hands code input to EnterVerifyCodeListener. The presenter is
 * injected in initPresenter and reports back through the EnterVerifyView callbacks; resend clicks
 * ask it for a new code, and onSendCodeSuccess restarts the countdown. A login result either
 * completes through AppUtils or opens the WeChat binding page, and an OK result for request code 1
 * closes this screen with OK too.
 */
package com.rallarex.doublecircleclock.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.LoginModel;
import com.rallarex.doublecircleclock.ui.user.UserInfoActivity;
import com.rallarex.doublecircleclock.widget.view.VerifyCodeLayout;

import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;
import jalretra.view.EnterVerifyView;
import app.clock.presenter.EnterVerifyPresenter;
import app.util.AppUtils;
import app.util.UserPrefs;
import app.login.ui.EnterVerifyCodeListener;
import app.login.ui.ResendCountDownListener;

public class EnterVerifyActivity extends RxBaseActivity<EnterVerifyPresenter> implements EnterVerifyView {


    @BindView(R.id.login_title_layout)
    public TextView loginTitleLayout;
    @BindView(R.id.send_phone_tv)
    public TextView sendPhoneTv;
    @BindView(R.id.resend_verify)
    public TextView resendVerify;
    @BindView(R.id.verify_code_layout)
    public VerifyCodeLayout verifyCodeLayout;

    /**
     * Kept so onDestroy removes the observer from the same lifecycle it was added to.
     */
    public Lifecycle lifecycle;
    /**
     * Created in initData and set to null in onDestroy; the null checks in onSendCodeSuccess and
     * onDestroy rely on that.
     */
    public ResendCountDownTimer verifyTimer;

    /**
     * Read from the "verify_type" extra, defaulting to 1; it picks the code type on resend and,
     * when 4, the title.
     */
    public int verifyType;//验证类型, 4为更换手机号
    public String phoneNum;
    /**
     * Starts as an empty string, not null, and is passed as is to the WeChat binding page in
     * onCodeLoginSuccess.
     */
    public String verifyCode = "";//刚输入的验证码
    public String phoneArea;//手机区域
    public String wxInfo;//微信信息

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_verify;
    }

    /**
     * 初始化相关
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        verifyType = intent.getIntExtra("verify_type", 1);
        phoneNum = intent.getStringExtra("phonenum");
        phoneArea = intent.getStringExtra("phonearea");
        wxInfo = intent.getStringExtra("wxinfo");

        if (!TextUtils.isEmpty(phoneNum)) {
            sendPhoneTv.setText("已发送至手机 " + phoneNum);
        }

        lifecycle = getLifecycle();
        // The layout is registered as a lifecycle observer so it receives this activity's
        // lifecycle events; onDestroy removes it again.
        lifecycle.addObserver(verifyCodeLayout);

        if (verifyType == 4) loginTitleLayout.setText("更换手机号");

        // 60 000 ms with a 1000 ms tick, so the label counts down in whole seconds.
        verifyTimer = new ResendCountDownTimer(60 * 1000, 1000, new ResendCountDownListener(EnterVerifyActivity.this));
        verifyTimer.start();
        // Calling onTick by hand locks the resend button at once rather than waiting for the
        // timer's first callback.
        verifyTimer.onTick(1000);

        verifyCodeLayout.setOnInputOverListener(new EnterVerifyCodeListener(this));
    }

    @Override
    public void initPresenter() {
        DaggerActivityComponent.builder()
                .setActivityModule(new ActivityModule(this))
                .setAppComponent(AppModule.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Restarts the 60-second countdown once the presenter reports a sent code, again locking the
     * button straight away.
     */
    @Override
    public void onSendCodeSuccess() {
        if (verifyTimer != null) {
            verifyTimer.start();
            verifyTimer.onTick(1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.removeObserver(verifyCodeLayout);
        // Drops the listener before releasing the timer; since onTick and onFinish do nothing when
        // it is null, any later callback no longer touches this activity's views.
        if (verifyTimer != null) {
            if (verifyTimer.listener != null) {
                verifyTimer.listener = null;
            }
            verifyTimer = null;
        }
    }

    /**
     * Countdown for the resend button: greyed and unclickable while running, red and clickable on
     * finish. The listener must be a ResendCountDownListener, because the callbacks cast it to reach
     * the activity.
     */
    public static class ResendCountDownTimer extends CountDownTimer {

        // 倒计时回调
        public interface CountDownListener {
        }

        /**
         * Must be a ResendCountDownListener or null: both callbacks cast it to reach the activity,
         * and the activity nulls it on destroy.
         */
        public CountDownListener listener;

        public ResendCountDownTimer(long millisInFuture, long countDownInterval, CountDownListener listener) {
            super(millisInFuture, countDownInterval);
            this.listener = listener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (listener != null) {
                EnterVerifyActivity activity = ((ResendCountDownListener) listener).activity;
                activity.resendVerify.setTextColor(Color.parseColor("#80FC3E35"));
                activity.resendVerify.setClickable(false);
                // Integer division gives whole seconds, e.g. 45 500 ms left shows 45.
                activity.resendVerify.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            }
        }

        @Override
        public void onFinish() {
            if (listener != null) {
                EnterVerifyActivity activity = ((ResendCountDownListener) listener).activity;
                activity.resendVerify.setTextColor(Color.parseColor("#FC3E35"));
                activity.resendVerify.setClickable(true);
                activity.resendVerify.setText("重新发送");
            }
        }
    }


    /**
     * Resend maps verifyType to the code type sent to the presenter: 2 gives "3", 1 gives "5", 3
     * gives "1" and 4 gives "2"; any other value sends an empty string. Back just finishes.
     */
    @OnClick({R.id.resend_verify, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resend_verify:
                String codeType = "";
                if (verifyType == 2) {
                    codeType = "3";
                } else if (verifyType == 1) {
                    codeType = "5";
                } else if (verifyType == 3) {
                    codeType = "1";
                } else if (verifyType == 4) {
                    // 更换手机号
                    codeType = "2";
                }
                presenter.sendPhoneCode(phoneNum, phoneArea, codeType);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onWxRegistered(LoginModel model) {
        if (model != null) {
            AppUtils.handleLoginSuccess(this, model);
        }
    }


    /**
     * 保存手机号 , 跳转个人信息填写界面
     */
    @Override
    public void onMobileChanged() {
        UserPrefs.prefs.encode("user_mobile", phoneNum);
        startActivity(new Intent(EnterVerifyActivity.this, UserInfoActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is handled; it is passed on to this screen's caller
        // before finishing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCodeLoginSuccess(LoginModel model) {
        if (model != null) {
            // A has_wx value of 0 sends the user to bind WeChat with the phone, area and entered
            // code; any other value completes the login. A null model is ignored.
            if (model.getHas_wx() == 0) {
                AppUtils.openBindWxPage(this, phoneNum, phoneArea, verifyCode, 1);
            } else {
                AppUtils.handleLoginSuccess(this, model);
            }
        }
    }

}
