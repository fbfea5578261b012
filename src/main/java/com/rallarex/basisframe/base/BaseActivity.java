/*
 * Base class for screens. onCreate locks the orientation to portrait, inflates the subclass layout
 * and binds the optional title, back and divider views. It then adds the activity to the shared
 * set of live activities, applies the status bar settings and calls initData last, so subclasses
 * see bound views. The back view finishes the activity through closeActivity, and onDestroy
 * removes the activity from the set. getResources keeps the font scale at 1.
 */
package com.rallarex.basisframe.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.rallarex.doublecircleclock.R;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import app.common.CountryCodeUtils;
import app.ui.statusbar.StatusBarHelper;

import java.util.HashSet;

/**
 * @Package: com.rallarex.basisframe.base
 * @ClassName: BaseActivity
 * @Description: activity抽象父类，初始化一些通用的操作
 */

public abstract class BaseActivity extends RxFragmentActivity {

    /**
     * Nullable because a layout may lack these views, so every use checks for null.
     */
    @Nullable
    @BindView(R.id.tv_title)
    public TextView  tvTitle;
    @Nullable
    @BindView(R.id.tv_back)
    public ImageView tvBack;
    @Nullable
    @BindView(R.id.top_view_line)
    public View topViewLine;

    /**
     * Returned by ButterKnife.bind; it clears these bindings when unbind is called.
     */
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        // Binding must follow setContentView, or the views would not be found yet.
        unbinder = ButterKnife.bind(this);
        // Created on first use. It is a set, so re-adding an activity has no effect, and onDestroy
        // removes it.
        if (CountryCodeUtils.activities == null) {
            CountryCodeUtils.activities = new HashSet<>();
        }
        CountryCodeUtils.activities.add(this);

        // 沉浸式状态栏
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.setDarkFont(true, 0.2f);
        // Applies the status bar settings configured above.
        statusBar.init();
        // 初始化数据
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (CountryCodeUtils.activities != null) {
            CountryCodeUtils.activities.remove(this);
        }
    }

    /**
     * Marked Optional so binding succeeds when the layout has no tv_back.
     */
    @OnClick({R.id.tv_back})
    @Optional
    public void onClickView(View view){
        // Ignores a null view.
        if (view == null) {
            return;
        }

        if (tvBack != null && view.getId() == R.id.tv_back) {
            closeActivity();
        }
    }

    /**
     * Called for the back view; subclasses can override it to change what back does.
     */
    public void closeActivity() {
        finish();
    }

    public void setTitleText(String titleText) {
        if (tvTitle != null) {
            tvTitle.setText(titleText);
        }
    }

    /**
     * Same font-scale pinning as the application, applied to this activity's resources.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration configuration = resources.getConfiguration();//获取设置对象
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
