/*
 * Settings screen that shows the user's avatar, nickname and membership state from UserPrefs and
 * opens the other user screens. User info is requested from the server on every resume.
 * showProfile stores the reply and redraws through refreshUserInfo. ClockCountTask runs on the
 * network executor at start, and again when MyClockActivity returns update_clock = 1. updateFlag
 * remembers that return, and closeActivity uses it to decide whether to pass the result further
 * up.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.tool.DBSelectTool;
import com.rallarex.doublecircleclock.model.LoginModel;

import jalretra.view.SettingView;
import app.clock.presenter.SettingUserInfoCallback;
import app.clock.presenter.SettingPresenter;
import app.clock.listener.ClockCountTask;
import app.util.ThreadPools;
import app.util.UserPrefs;
import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;

public class SettingActivity extends RxBaseActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.iv_head)
    public ImageView mImgUserHead;
    @BindView(R.id.iv_head_state)
    public ImageView mImgVipState;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.setting_txt_buyvip_state)
    public TextView tvBuyState;
    @BindView(R.id.view_app)
    public Group group;

    public DBSelectTool dbSelectTool;
    /**
     * Last update_clock value read from a RESULT_OK return; 1 makes closeActivity hand the result
     * on to its own caller.
     */
    public int updateFlag = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityModule(this));
        builder.setAppComponent(AppModule.getAppComponent());
        ((DaggerActivityComponent) builder.build()).settingActivityInjector.injectMembers(this);
    }

    @Override
    public void initData() {
        dbSelectTool = new DBSelectTool(this);
        // Queued only after dbSelectTool has been created on the line above.
        ThreadPools.getInstance().networkExecutor.execute(new ClockCountTask(this));
        refreshUserInfo();
    }

    /**
     * Redraws the header from UserPrefs alone and makes no network call, so it shows whatever was
     * last stored, for example by showProfile.
     */
    public final void refreshUserInfo() {
        String headImgUrl = UserPrefs.getHeadImgUrl();
        String nickName = UserPrefs.getNickname();
        // The avatar is loaded with Glide and cropped to a circle.
        Glide.with(this)
                .load(headImgUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mImgUserHead);
        // VIP state 0 hides the badge and shows the free-version text, and 4 shows the
        // lifetime-member text. Any other value shows the stored end date followed by "到期".
        if (UserPrefs.getVipState() == 0) {
            mImgVipState.setVisibility(View.GONE);
            tvVersion.setText("免费版本");
            tvBuyState.setText("点击解锁全部功能");
        } else if (UserPrefs.getVipState() == 4) {
            mImgVipState.setVisibility(View.VISIBLE);
            tvVersion.setText("终身会员");
            tvBuyState.setText("点击查看");
        } else {
            mImgVipState.setVisibility(View.VISIBLE);
            SharedPreferences share = UserPrefs.prefs;
            String vipTime = share.getString("user_vip_end_date", "");
            tvVersion.setText(vipTime + "到期");
            tvBuyState.setText("点击续费");
        }
        tvNickname.setText(nickName);

        // The app group is shown only when the stored audit flag is true; a missing key counts as
        // false.
        boolean isAuditStatus = UserPrefs.prefs.getBoolean("user_isaudit_status", false);

         if (isAuditStatus){
             group.setVisibility(View.VISIBLE);
         }else {
             group.setVisibility(View.GONE);
         }


    }

    @Override
    public void showProfile(LoginModel loginModel) {
        // Saved before the redraw, because refreshUserInfo reads only UserPrefs.
        UserPrefs.saveUserInfo(loginModel.getUserinfo());
        refreshUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK returns are read; MyClockActivity returns that with update_clock = 1 from
        // its back handling.
        if (resultCode == RESULT_OK) {
            updateFlag = data.getIntExtra("update_clock", 0);
            // Reruns the clock count after a return from MyClockActivity, where clocks may have
            // been added or deleted.
            if (updateFlag == 1) {
                ThreadPools.getInstance().networkExecutor.execute(new ClockCountTask(this));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is requested on every resume, and the reply goes to SettingUserInfoCallback
        // with the presenter.
        presenter.subscribe(presenter.api.getUserInfo(), new SettingUserInfoCallback(presenter));
        // The avatar is reloaded at once from the stored URL, before the request has answered.
        String headImgUrl = UserPrefs.getHeadImgUrl();
        Glide.with(this)
                .load(headImgUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mImgUserHead);
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.iv_vip, R.id.setting_event_audio, R.id.setting_img_invite_friend,
            R.id.setting_feed, R.id.view_clock, R.id.view_code, R.id.view_other, R.id.view_us, R.id.view_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                Intent userInfoIntent = new Intent(this, UserInfoActivity.class);
                startActivity(userInfoIntent);
                break;
            case R.id.iv_vip:
                Intent vipIntent = new Intent(this, VipActivity.class);
                startActivity(vipIntent);
                break;
            case R.id.view_clock:
                Intent myClockIntent = new Intent(this, MyClockActivity.class);
                // Started for a result with request code 0, so onActivityResult can read
                // update_clock when MyClockActivity closes; the request code itself is not checked
                // there.
                startActivityForResult(myClockIntent, 0);
                break;
            case R.id.view_code:
                Intent exchangeCodeIntent = new Intent(this, ExchangeCodeActivity.class);
                startActivity(exchangeCodeIntent);
                break;
            case R.id.view_about:
                Intent aboutIntent = new Intent(this, AboutActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.view_us:
                Intent contactUsIntent = new Intent(this, ContactUsActivity.class);
                startActivity(contactUsIntent);
                break;
            case R.id.view_other:
                Intent otherAppIntent = new Intent(this, OtherAppActivity.class);
                startActivity(otherAppIntent);
                break;
            case R.id.setting_img_invite_friend:
                Intent inviteIntent = new Intent(this, InviteFriendActivity.class);
                startActivity(inviteIntent);
                break;
            case R.id.setting_feed:
                Intent feedIntent = new Intent(this, FeedActivity.class);
                startActivity(feedIntent);
                break;
            case R.id.setting_event_audio:
                Intent voiceIntent = new Intent(this, VoiceSettingActivity.class);
                startActivity(voiceIntent);
                break;
            // The back icon finishes without setting a result, unlike the system back key handled
            // in onBackPressed.
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with update_clock = 1 to the caller.
        Intent intent = new Intent();
        intent.putExtra("update_clock", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void closeActivity() {
        // Passes the update result up only when MyClockActivity reported one; otherwise finishes
        // without setting a result.
        if (updateFlag == 1) {
            onBackPressed();
        } else {
            finish();
        }
    }
}
