package com.rallarex.doublecircleclock.ui.user;

import android.content.Intent;
import android.view.View;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;

/**
 * 联系我们: points the user to the feedback screen.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData() {
        setTitleText("联系我们");
        findViewById(R.id.tv_contact_feed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContactUsActivity.this, FeedActivity.class));
            }
        });
    }
}
