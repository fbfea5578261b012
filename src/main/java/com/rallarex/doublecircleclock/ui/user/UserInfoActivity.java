/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone number, WeChat binding,
 * logout and account removal. initData reads the cached values from UserPrefs, fills the views and
 * builds the dialogs whose callbacks lead to openCamera, openGallery or the AccountPresenter,
 * whose replies come back through the UserView methods at the end of the class. An avatar change
 * runs from the picker result through an OssUploader upload to presenter.setHeadImg and ends in
 * onAvatarChanged, or in avatarUploadFailed if the upload fails. WeChat binding is split between a
 * click, which sends the auth request and sets waitingWxLogin, and the next onResume, which reads
 * the returned code from UserPrefs and calls presenter.wxBind. onAccountDestroyed wipes the
 * per-user and shared stores and the database, then opens the login screen on a fresh task.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.DbClockDataBase;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;
import jalretra.job.JobQueueManager;
import app.clock.presenter.AccountPresenter;
import app.ui.dialog.AvatarDialog;
import app.ui.dialog.CenterMenuDialog;
import app.ui.dialog.LengthLimitDialog;
import app.ui.dialog.TwoOptionDialog;
import app.core.clock.widget.dialog.LoadingDialog;
import app.util.AppUtils;
import app.util.OssUploader;
import app.util.ThreadPools;
import app.util.UserPrefs;
import app.clock.main.util.image.GlideImageEngine;
import jalretra.view.UserView;

import java.util.List;

/**
 * 用户信息
 */
public class UserInfoActivity extends RxBaseActivity<AccountPresenter> implements UserView {

    /**
     * Lets the user choose the avatar source; its callback, set in initData, leads to openCamera
     * or openGallery.
     */
    public AvatarDialog headDialog;

    /**
     * Nickname input dialog; a confirmed name goes to presenter.modifyNickname.
     */
    public LengthLimitDialog nickNameDialog;

    /**
     * Shows the full current number as its title; option index 1 opens the phone change screen.
     */
    public CenterMenuDialog currentMobileDialog;

    /**
     * Opened by the tv_cancel_logout button.
     */
    public TwoOptionDialog deleteAccountDialog;

    /**
     * Raw, unmasked number from UserPrefs key "user_mobile"; the text view shows it masked, the
     * mobile dialog title shows it in full.
     */
    public String mobile;

    /**
     * Read once in initData and used as the nickname dialog's default text.
     */
    public String nickName;

    /**
     * Created and registered in initData; used for the install check and the auth request in
     * onClick.
     */
    public IWXAPI wxApi;

    /**
     * Set when an auth request is sent and cleared by the next onResume, so the stored code is
     * read once per request.
     */
    public boolean waitingWxLogin = false;

    /**
     * 0 means unbound: the label reads "绑定" and a tap starts binding; any other value shows "已绑定"
     * and taps do nothing. onWxBound sets it to 1.
     */
    public int bindWxState;

    /**
     * Shown when the picker returns a file and dismissed by onAvatarChanged or avatarUploadFailed;
     * outside touches cannot close it.
     */
    public LoadingDialog uploadLoadingDialog;
    /** A failed avatar upload, from the camera or the gallery: the loading dialog goes and a message shows. */
    public final Runnable avatarUploadFailed = new Runnable() {
        @Override
        public void run() {
            uploadLoadingDialog.dismiss();
            AppUtils.showToast("头像上传失败");
        }
    };

    /**
     * One circle-crop transform shared by the first load and onAvatarChanged, so the avatar is
     * always drawn round.
     */
    public RequestOptions requestOptions;

    /**
     * These four views are filled by UserInfoActivity_ViewBinding; the avatar and nickname views
     * are also click targets for onClick.
     */
    @BindView(R.id.tv_user_head)
    public ImageView mImgUserHead;

    @BindView(R.id.tv_user_nick)
    public TextView mTxtNickName;

    @BindView(R.id.tv_user_mobile)
    public TextView mTxtMobileNum;

    @BindView(R.id.bind_wx_txt)
    public TextView mTxtBindWX;

    /**
     * Builds a Dagger component from an ActivityModule for this screen and the app-wide component,
     * then injects this activity's fields through its userInfoActivityInjector.
     */
    @Override
    public void initPresenter() {
        ((DaggerActivityComponent) DaggerActivityComponent.builder()
                .setActivityModule(new ActivityModule(this))
                .setAppComponent(AppModule.getAppComponent())
                .build()).userInfoActivityInjector
                .injectMembers(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }


    @Override
    public void initData() {

        // tvTitle is inherited and may be absent from this layout, hence the null check.
        if (null != tvTitle) {
            tvTitle.setText("个人信息");
        }
        String headImgUrl = UserPrefs.getHeadImgUrl();
        // With no stored number the default "" takes the short-number branch below and shows
        // nothing.
        mobile = UserPrefs.prefs.getString("user_mobile","");
        nickName = UserPrefs.getNickname();

        // A missing key reads as 0, i.e. unbound.
        bindWxState = UserPrefs.prefs.getInt("user_is_bindwx",0);

        uploadLoadingDialog = new LoadingDialog(this);
        uploadLoadingDialog.setCanceledOnTouchOutside(false);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        // The avatar is loaded only when a URL is stored; otherwise the image view keeps its
        // layout image.
        if (!"".equals(headImgUrl)) {
            Glide.with(this)
                    .load(UserPrefs.getHeadImgUrl())
                    .apply(requestOptions)
                    .into(mImgUserHead);
        }
        mTxtNickName.setText(nickName);
        // Numbers under 11 characters are shown as-is because maskPhone reads from index 7 onward;
        // e.g. "12345678901" shows as "123****8901".
        mTxtMobileNum.setText(mobile.length()<11?mobile:maskPhone(mobile));

        mTxtBindWX.setText(bindWxState==0?"绑定":"已绑定");

        headDialog = new AvatarDialog(this);
        // The dialog's click listeners reach this screen through its owner activity.
        headDialog.setOwnerActivity(this);
        // Each choice starts a picker whose result goes into the same upload path.
        headDialog.callback = new AvatarDialog.Callback() {
            @Override
            public void onCamera() {
                openCamera();
            }

            @Override
            public void onPhoto() {
                openGallery();
            }
        };


        nickNameDialog = new LengthLimitDialog(this);
        // The label is not changed here; it updates when onNicknameChanged is called back.
        nickNameDialog.callback = new LengthLimitDialog.NameCallback() {
            @Override
            public void onNameConfirmed(String nickname) {
                presenter.modifyNickname(nickname);
            }
        };

        deleteAccountDialog = new TwoOptionDialog(this);
        deleteAccountDialog.setOwnerActivity(this);
        deleteAccountDialog.optionListener = new TwoOptionDialog.OptionListener() {
            @Override
            public void confirm() {
            }
        };

        currentMobileDialog = new CenterMenuDialog(this);
        currentMobileDialog.confirmListener = new CenterMenuDialog.ConfirmListener() {
            @Override
            public void onConfirm(int which, int index) {
                // Only option index 1 acts, opening the phone screen with country code "86";
                // `which` is not read and other indexes do nothing.
                if (index == 1) {
                    AppUtils.startPhoneActivity(UserInfoActivity.this, "", "86", "", 4, "");
                }
            }
        };
    }



    // 相机
    public void openCamera() {
        // Takes a photo, crops it to a square and uploads it; the upload result drives the avatar
        // update.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)// 裁剪
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The loading dialog stays up until onAvatarChanged, or a failed upload, dismisses it.
                        uploadLoadingDialog.show();
                        final String path;
                        // From Android Q (API 29) on the local path comes from getAndroidQToPath,
                        // below it from the crop output path; only the first result is used, so
                        // the list must not be empty.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = result.get(0).getAndroidQToPath();
                        } else {
                            path = result.get(0).getCutPath();
                        }

                        // The key is a fixed prefix plus the full local path, e.g.
                        // "/storage/a.jpg" gives "dbclock/upload/storage/a.jpg".
                        String objectName = "dbclock/upload" + path;
                        OssUploader.getInstance().uploadImage(objectName, path, 0, new OssUploader.UploadCallback() {

                            @Override
                            public void onUploadSuccess(int index, String path, String url, Long contentLength) {
                                // The URL is stored before setHeadImg so that onAvatarChanged can
                                // reload the avatar from UserPrefs.
                                UserPrefs.setHeadImgUrl(url);
                                presenter.setHeadImg(url);
                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onUploadFailure() {
                                // runOnUiThread runs the Runnable at once when already on the main
                                // thread and posts it otherwise, so the dialog and toast are
                                // always touched there.
                                runOnUiThread(avatarUploadFailed);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    // 相册
    public void openGallery() {
        // Same upload path as openCamera, starting from the gallery; SINGLE mode limits the pick
        // to one image, which result.get(0) then reads.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideImageEngine.getInstance())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)// 裁剪
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        uploadLoadingDialog.show();
                        final String path;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = result.get(0).getAndroidQToPath();
                        } else {
                            path = result.get(0).getCutPath();
                        }

                        String objectName = "dbclock/upload" + path;
                        OssUploader.getInstance().uploadImage(objectName, path, 0, new OssUploader.UploadCallback() {

                            @Override
                            public void onUploadSuccess(int index, String path, String url, Long contentLength) {
                                // Stored first, as in openCamera, because onAvatarChanged reloads
                                // from UserPrefs.
                                UserPrefs.setHeadImgUrl(url);
                                presenter.setHeadImg(url);
                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onUploadFailure() {
                                // Same failure handling as the camera path.
                                runOnUiThread(avatarUploadFailed);
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    @OnClick({R.id.tv_user_head, R.id.tv_user_nick, R.id.ll_mobile, R.id.ll_wx, R.id.tv_logout, R.id.tv_cancel_logout})
    public void onClick(View v) {
        // One handler for all six bound views, routed by view id.
        switch (v.getId()) {
            case R.id.tv_user_head:
                headDialog.show();
                break;
            case R.id.tv_user_nick:
                nickNameDialog.show();
                nickNameDialog.setHintContent("请输入昵称");
                nickNameDialog.setDefaultContent(nickName);
                break;
            case R.id.ll_mobile:
                currentMobileDialog.show();
                // The title carries the full number, not the masked one.
                currentMobileDialog.setTitleText("当前手机号：" + mobile);
                break;
            case R.id.ll_wx:
                // 绑定
                if (bindWxState == 0) {
                    // Without the WeChat app installed, a toast shows and no request or flag is
                    // set.
                    if (!wxApi.isWXAppInstalled()) {
                        AppUtils.showToast("你的设备没有安装微信，请先下载微信");
                        return;
                    }
                    // Clearing the stored code first means onResume only sees a code written after
                    // this request, never a stale one.
                    UserPrefs.setWxLoginCode("");
                    waitingWxLogin = true;
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for user-info consent; the state string comes back
                    // unchanged with the response.
                    req.scope = "snsapi_userinfo";
                    req.state = "test_login";
                    wxApi.sendReq(req);
                }
                break;
            case R.id.tv_logout:
                presenter.logout();
                break;
            case R.id.tv_cancel_logout:
                deleteAccountDialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The number is re-read on every resume, so a change made in the phone change screen shows up
        // on return.
        mobile = UserPrefs.prefs.getString("user_mobile","");
        mTxtMobileNum.setText(mobile.length()<11?mobile:maskPhone(mobile));
        // Runs once after an auth request; if the user came back without authorizing, the code
        // stays "" and no bind call is made.
        if (waitingWxLogin) {
            waitingWxLogin = false;
            String wxCode = UserPrefs.getWxLoginCode();
            if (!"".equals(wxCode)) {
                presenter.wxBind(wxCode);
            }
        }
        // Re-read on each resume, as the nickname in UserPrefs may have changed while away.
        mTxtNickName.setText(UserPrefs.getNickname());
    }

    /**
     * Keeps characters 0–2 and from index 7 on, and puts four stars in place of indexes 3–6; the
     * input needs at least 7 characters or substring throws, which the length checks before each
     * call ensure.
     */
    public final String maskPhone(String mobile) {
        StringBuffer sb = new StringBuffer();
        sb.append(mobile.substring(0, 3)).append("****").append(mobile.substring(7,mobile.length()));
        return sb.toString();
    }

    /**
     * Sets the state, the label and the persisted flag together, so a later initData also shows
     * the account as bound.
     */
    @Override
    public void onWxBound() {
        bindWxState = 1;
        mTxtBindWX.setText("已绑定");
        UserPrefs.prefs.encode("user_is_bindwx", 1);
    }

    @Override
    public void onNicknameChanged() {
        mTxtNickName.setText(UserPrefs.getNickname());
    }

    @Override
    public void onAvatarChanged(String url) {
        Glide.with(this)
                .load(UserPrefs.getHeadImgUrl())
                .apply(requestOptions)
                .into(mImgUserHead);
        uploadLoadingDialog.dismiss();
    }

    @Override
    public void onAccountDestroyed() {
        // The cleanup runs on the network executor, off the main thread, since it clears stores
        // and database tables.
        ThreadPools.getInstance().networkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The user id must be read here, before UserPrefs.prefs.clear() below, because the
                // per-user MMKV store and the user's database are keyed by it.
                MMKV mmkv = MMKV.mmkvWithID(UserPrefs.getUserId());
                // The database instance is fetched before the stores are wiped.
                DbClockDataBase dataBase = DbClockDataBase.getInstance();
                // Clears the per-user store; the shared UserPrefs store is cleared on the next
                // line.
                mmkv.clear();
                UserPrefs.prefs.clear();

                // 数据库操作
                dataBase.clearAllTables();

                // 打开登录界面
                Intent intent = new Intent();
                intent.setClass(MyApplication.instance, LoginActivity.class);
                // NEW_TASK is needed to start from the application context; CLEAR_TASK removes the
                // existing activities so back cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//清空界面堆栈
                MyApplication.instance.startActivity(intent);

                // Each singleton is null-checked before its cleanup call.
                if (null != DbClockDataBase.getInstance()) {
                    DbClockDataBase.getInstance().clearClockDataBase();
                }
                if (null != JobQueueManager.getInstance()) {
                    JobQueueManager.getInstance().release();
                }
                finish();
            }
        });
    }
}
