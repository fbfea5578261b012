/*
 * Screen built on the layout-id and initData hooks of BaseActivity; initData sets the title, reads
 * the installed versionName and writes it into one text view.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;

/**
 * 关于我们: the app's name and installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        setTitleText("关于我们");
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView tvVersion = findViewById(R.id.tv_about_version);
        // versionName is null when the manifest sets none, hence the check; "1.2" gives the app
        // name followed by " V1.2".
        tvVersion.setText(getString(R.string.app_name) + " V" + (version == null ? "" : version));
    }
}
