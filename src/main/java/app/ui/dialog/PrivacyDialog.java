/*
 * Shows a centered consent dialog that can't be cancelled. Its message carries two tappable spans,
 * one on the first 《…》 title and one on the last. Both buttons act only through chooseListener,
 * which is cast to WelcomeActivity.PrivacyChooseCallback to reach that activity and the dialog it
 * holds. Disagree finishes the activity; agree stores a flag in MMKV and continues. Because back
 * and outside taps are disabled, the dialog stays up until a button does something.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.ui.WelcomeActivity;
import com.tencent.mmkv.MMKV;

/**
 * 隐私对话框
 * 用于显示隐私政策和用户协议，用户需要同意才能继续使用应用
 */
public class PrivacyDialog extends Dialog {
    public Activity activity; // 活动
    public Point screenSize; // 屏幕尺寸
    public TextView messageText; // 消息文本
    public PrivacyChooseListener chooseListener; // 隐私选择监听器

    /**
     * 构造函数
     * @param activity 活动
     */
    public PrivacyDialog(@NonNull Activity activity) {
        super(activity, R.style.CenterDialog);
        this.activity = activity;
        screenSize = new Point();
        // Back presses and outside taps are both blocked, so only the buttons can end the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * 创建对话框
     * @param bundle 保存的实例状态
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_privacy);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER); // 设置窗口居中
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 设置背景透明
            WindowManager windowManager = window.getWindowManager();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            defaultDisplay.getSize(screenSize);
            // Leaves a side margin: on a 1080-pixel-wide display, if dp2px gives 240 for 80dp, the
            // dialog is 840 pixels wide.
            lp.width = screenSize.x - AppUtils.dp2px(activity, 80f); // 设置宽度
            window.setAttributes(lp);
        }

        messageText = findViewById(R.id.message_text); // 设置消息文本
        String text = messageText.getText().toString();
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        ClickableSpan userAgreementSpan = new UserAgreementSpan(this); // 用户协议点击事件
        ClickableSpan privacyPolicySpan = new PrivacyPolicySpan(this); // 隐私政策点击事件

        // 设置用户协议和隐私政策的点击事件
        spannable.setSpan(userAgreementSpan, text.indexOf("《"), text.indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The first 《 to the first 》 gets the user-agreement span and the last pair gets the
        // privacy-policy span; the +1 takes in the closing bracket. For 同意《A》和《B》 the spans cover
        // 2 to 5 and 6 to 9, end exclusive. With only one pair, both spans cover the same range. A
        // missing bracket makes indexOf return -1, and setSpan rejects that range.
        spannable.setSpan(privacyPolicySpan, text.lastIndexOf("《"), text.lastIndexOf("》") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps the span from being tinted while it is pressed.
        messageText.setHighlightColor(ContextCompat.getColor(activity, android.R.color.transparent));
        messageText.setText(spannable);
        // LinkMovementMethod routes taps to the ClickableSpans; without it they never fire.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());

        // 不同意：关闭欢迎页
        findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast expects chooseListener to be a WelcomeActivity.PrivacyChooseCallback;
                // any other implementation throws ClassCastException here.
                if (chooseListener != null) {
                    ((WelcomeActivity.PrivacyChooseCallback) chooseListener).activity.finish();
                }
            }
        });

        // 同意：记录已显示并继续
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseListener != null) {
                    WelcomeActivity.PrivacyChooseCallback callback = (WelcomeActivity.PrivacyChooseCallback) chooseListener;
                    // Steps run in this order: the UsedDialog store call, closing this dialog,
                    // navigateNext, then application init. In this dialog, init therefore
                    // waits for agreement.
                    MMKV.mmkvWithID("UsedDialog").encode("saveUsedDialogIsShow", true);
                    callback.dialog.dismiss();
                    WelcomeActivity welcomeActivity = callback.activity;
                    welcomeActivity.navigateNext();
                    MyApplication.instance.initThirdPartySdks();
                }
            }
        });
    }

    /**
     * 设置隐私选择监听器
     * @param chooseListener 隐私选择监听器
     */
    public void setOnChooseClickListener(PrivacyChooseListener chooseListener) {
        // Passing null leaves both buttons doing nothing.
        this.chooseListener = chooseListener;
    }

    /**
     * 隐私选择监听器
     */
    public interface PrivacyChooseListener {
    }
}
