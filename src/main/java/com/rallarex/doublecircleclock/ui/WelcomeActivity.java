/*
 * Shows the start screen, decides whether to ask for privacy consent, and then routes the user
 * onward. initData styles the status bar white with dark text. It skips the privacy dialog when
 * the stored flag in the UsedDialog MMKV store is set or the user is logged in. Otherwise it shows
 * PrivacyDialog with a PrivacyChooseCallback that holds this activity and the dialog. navigateNext
 * waits one second, then opens the main screen for a logged-in user or the login screen otherwise.
 */
package com.rallarex.doublecircleclock.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.dialog.PrivacyDialog;
import app.util.AppUtils;
import app.util.UserPrefs;

public class WelcomeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        int color = ContextCompat.getColor(this, R.color.white);
        statusBar.statusBarColorInt(color);
        statusBar.fitsSystemWindows(true);
        statusBar.init();

        // Reads false when the key was never written, so a first launch without a login shows the
        // dialog.
        boolean saveUsedDialogIsShow = MMKV.mmkvWithID("UsedDialog").getBoolean("saveUsedDialogIsShow",false);
        if(saveUsedDialogIsShow||UserPrefs.isLoggedIn()==1){
            navigateNext();
        }else {
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.setOnChooseClickListener(new PrivacyChooseCallback(this, privacyDialog));
            privacyDialog.show();
        }
    }

    /**
     * The privacy dialog's choice: it finishes this activity on disagree and goes on on agree.
     */
    public static class PrivacyChooseCallback implements PrivacyDialog.PrivacyChooseListener {
        public final WelcomeActivity activity;
        public final PrivacyDialog dialog;

        public PrivacyChooseCallback(WelcomeActivity activity, PrivacyDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
    }

    public final void navigateNext() {
        getIntent().getStringExtra("calendarCheckTodoJson");
        // Total time and interval are both 1000 ms, so the real work happens in onFinish after
        // about one second.
        CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Login state is read again when the timer ends, not when it starts. Only the
                // login branch finishes this activity here.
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
        // For request code 1 with RESULT_OK, the UPDATE_TASK flag (false if absent) is passed back
        // to this activity's caller. With no data the activity still finishes but sets no result.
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
