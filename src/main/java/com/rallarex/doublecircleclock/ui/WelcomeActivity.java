package com.rallarex.doublecircleclock.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import e.h.a.c_2;
import e.h.a.g_2;

import app.ui.dialog.PrivacyDialog;
import app.util.AppUtils;
import app.util.UserPrefs;

public class WelcomeActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0x0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {
        g_2 statusBar = g_2.l(this);
        statusBar.j(true, 0.2f);
        int color = ContextCompat.getColor(statusBar.a, R.color.white);
        c_2 barParams = statusBar.l;
        barParams.a = color;
        barParams.e_4 = true;
        statusBar.e();

        boolean saveUsedDialogIsShow = MMKV.j("UsedDialog").getBoolean("saveUsedDialogIsShow",false);
        if(saveUsedDialogIsShow||UserPrefs.isLoggedIn()==1){
            navigateNext();
        }else {
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.setOnChooseClickListener(new PrivacyDialog.PrivacyChooseListener() {
                @Override
                public void isAgree(boolean value) {

                }
            });
            privacyDialog.show();
        }
    }

    public final void navigateNext() {
        getIntent().getStringExtra("calendarCheckTodoJson");
        CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (UserPrefs.isLoggedIn()==1) {
                    AppUtils.startMainActivity(WelcomeActivity.this, null);
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                Intent intent = new Intent();
                intent.putExtra("UPDATE_TASK", data.getBooleanExtra("UPDATE_TASK", false));
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }
}
