/*
 * Feedback screen. The submit button trims the text and rejects blank input with a toast.
 * Otherwise it builds a plain-text ACTION_SEND whose subject is the app name with a fixed suffix
 * and whose body is the text.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;

import app.util.AppUtils;

/**
 * 意见反馈: the backend has no feedback endpoint, so the text is handed to an app the user picks
 * (mail or chat) through a share intent.
 */
public class FeedActivity extends BaseActivity {

    public EditText etFeed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed;
    }

    @Override
    public void initData() {
        setTitleText("意见反馈");
        etFeed = findViewById(R.id.et_feed);
        findViewById(R.id.tv_feed_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etFeed.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    AppUtils.showToast("请输入反馈内容");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "意见反馈");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // Wrapping the intent in createChooser makes the system show the app picker every
                // time instead of a remembered default. When no app accepts text/plain, the picker
                // says so instead of throwing.
                startActivity(Intent.createChooser(intent, "意见反馈"));
            }
        });
    }
}
