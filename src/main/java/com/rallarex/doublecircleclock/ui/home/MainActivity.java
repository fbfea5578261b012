/*
 * Home screen that shows the clocks stored in the local database as pages, along with today's
 * weekday, date, lunar date, current time and the event of the selected clock that covers the
 * current minute. When a user id is stored, initData registers a pull broadcast receiver, builds
 * the database tools, requests the version and the pull list, and sets up the pager. showPullList
 * writes pulled data on the disk executor, and reloadClocks then swaps list_clock on the UI
 * thread. A main-looper handler ticks every second through refreshTime, which writes HH:mm into
 * mTvTime and calls updateDateAndEvent, which parses that text back. onResume starts the tick and
 * onStop cancels it and stops the shared location client, which onRestart starts again.
 */
package com.rallarex.doublecircleclock.ui.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.iflytek.cloud.SpeechUtility;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.db.tool.DBAddTool;
import com.rallarex.doublecircleclock.db.tool.DBSelectTool;
import com.rallarex.doublecircleclock.model.H5ActivityModel;
import com.rallarex.doublecircleclock.model.LoginModel;
import com.rallarex.doublecircleclock.model.PullListDataModel;
import com.rallarex.doublecircleclock.model.ShareClockModel;
import com.rallarex.doublecircleclock.model.VersionModel;
import com.rallarex.doublecircleclock.ui.H5Activity;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;
import com.rallarex.doublecircleclock.ui.home.adapter.ViewPagerAdapter;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.rallarex.doublecircleclock.ui.user.SettingActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import jalretra.view.MainView;
import app.location.LocationListener;
import app.location.LocationHelper;
import app.clock.presenter.MainPresenter;
import app.clock.presenter.MainUserInfoCallback;
import app.clock.presenter.VersionCallback;
import app.home.callback.MainPageChangeListener;
import app.home.callback.MainSortAndRefreshTask;
import app.home.callback.MainShareImageTask;
import app.util.ThreadPools;
import app.util.ChineseNumberFormatter;
import app.util.DateUtil;
import app.util.AppUtils;
import app.util.UserPrefs;
import app.ui.dialog.ImagePreviewDialog;
import app.ui.dialog.SharePosterDialog;
import app.ui.dialog.ConfirmChoiceDialog;
import app.ui.dialog.MarketAppDialog;
import app.ui.dialog.ClockPosterDialog;
import app.core.clock.widget.dialog.LoadingDialog;
import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;
import common.calendar.lunar.convert.LunarCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * 时钟主页
 */
public class MainActivity extends RxBaseActivity<MainPresenter>
        implements MainView {
    /**
     * Pages come from pagerAdapter, built over list_clock in initData; page changes go to
     * MainPageChangeListener.
     */
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;
    /**
     * Title of the event that holds the current minute; updateDateAndEvent shows or hides it
     * together with tvTimesSpacing.
     */
    @BindView(R.id.tv_name)
    public TextView tvName;
    /**
     * Set to the name of the clock at clockIndex, and only when that name is not empty.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_week)
    public TextView mTvWeek;
    /**
     * refreshTime writes HH:mm here and updateDateAndEvent reads it back to get minutes of the
     * day, so the text must keep that form.
     */
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    /**
     * Receives the Gregorian date as MM.dd, while mTvSolar receives the lunar month and day.
     */
    @BindView(R.id.tv_lunar)
    public TextView mTvLunar;
    @BindView(R.id.tv_solar)
    public TextView mTvSolar;
    @BindView(R.id.tv_weather)
    public TextView tvWeather;
    /**
     * Notified in onResume only while currentItemPosition is -1.
     */
    public ViewPagerAdapter pagerAdapter;
    /**
     * Index into list_clock used for the title and the event lookup; set from the current page on
     * edit, reset to 0 in onNewIntent, and set back to 0 by updateDateAndEvent when it is past the
     * end of the list.
     */
    public int clockIndex = 0;

    /**
     * Taken from the activity data in showLogin; a gift click opens it only when it is not empty.
     */
    public String h5Url;

    /**
     * Shown before MainShareImageTask is queued on the network executor.
     */
    public LoadingDialog shareLoadingDialog;

    /**
     * Starts as an empty list in initData and is replaced whole by reloadClocks on the UI thread.
     */
    public List<DbClockTb> list_clock;
    /**
     * dbAddTool stores pulled data in showPullList; reloadClocks reads all clocks through
     * dbSelectTool and keeps the current list when dbSelectTool is null.
     */
    public DBAddTool dbAddTool;
    public DBSelectTool dbSelectTool;
    @BindView(R.id.iv_gift)
    public ImageView mIvGift;
    /**
     * Created only when is_force parses to 1.
     */
    public MarketAppDialog updateDialog;
    public ClockPosterDialog posterDialog;

    /**
     * Its current size bounds the measurement of the view drawn in createViewBitmap.
     */
    @BindView(R.id.cl_all)
    public ConstraintLayout clAll;

    /**
     * Shows "begin-end" of the event that holds the current minute.
     */
    @BindView(R.id.tv_times_spacing)
    public TextView tvTimesSpacing;

    public int lastPosition = -1;
    /**
     * -1 means no page position is held; the settings and edit clicks store clockIndex here and
     * onNewIntent clears it.
     */
    public int currentItemPosition = -1;
    /**
     * onRestart loads the pull list only while this is true and then sets it back to true;
     * onActivityResult clears it after queuing its own database reload, and the pull broadcast
     * sets it.
     */
    public boolean needRefresh = true;
    /**
     * Makes the join-dialog check in showLogin run at most once for each instance of this screen.
     */
    public boolean firstWxworkCheck = true;

    public static final int preRenewalMinutes = 0;

    /**
     * Runs on diskExecutor. The list read from the database replaces list_clock on the UI thread,
     * where the tick and the pages read it, and the UI is refreshed only when that list is not empty.
     */
    public static void reloadClocks(final MainActivity mainActivity) {
        // With no dbSelectTool the current list is passed on unchanged.
        final List<DbClockTb> clocks = mainActivity.dbSelectTool != null
                ? mainActivity.dbSelectTool.selectAllDbClockData() : mainActivity.list_clock;

        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainActivity.list_clock = clocks;
                // An empty result still replaces list_clock, but MainSortAndRefreshTask is not
                // run.
                if (mainActivity.list_clock.size() != 0) {
                    // run() is called directly, so the sort and refresh happen on the UI thread
                    // inside this Runnable.
                    new MainSortAndRefreshTask(mainActivity).run();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Without a stored user id, the login screen opens and this one finishes before any
        // receiver, tool or adapter is created.
        if (TextUtils.isEmpty(UserPrefs.getUserId())) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            // The "action_need_update_pull" broadcast sets needRefresh and loads the pull list
            // from the last pull time; onDestroy unregisters the receiver.
            pullReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    if (TextUtils.equals(intent.getAction(), "action_need_update_pull")) {
                        needRefresh = true;
                        presenter.loadPullList(UserPrefs.getLastPullTime());
                    }
                }
            };

            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("action_need_update_pull");
            registerReceiver(pullReceiver, myIntentFilter);

            String jpush_id = UserPrefs.prefs.getString("device_JPush_id", "");
            // The push registration id is fetched and saved only when none is stored yet.
            if (TextUtils.isEmpty(jpush_id)) {
                String registrationID = JPushInterface.getRegistrationID(this);
                UserPrefs.setJPushId(registrationID);
            }


            // Tags crash reports with the signed-in user id.
            CrashReport.setUserId(UserPrefs.getUserId());
            shareLoadingDialog = new LoadingDialog(this);

            //初始化语音
            // 语音配置对象初始化
            SpeechUtility.createUtility(this, "appid=IFLYTEK_APP_ID");

            // The tools and the list must exist before the pull result arrives, because
            // showPullList writes through dbAddTool; the adapter below receives this same list
            // instance.
            dbAddTool = new DBAddTool(this);
            dbSelectTool = new DBSelectTool(this);
            list_clock = new ArrayList<>();


            // Requests the version info and the data pulled since the last pull time.
            presenter.subscribe(presenter.api.getVersion(),new VersionCallback(presenter));
            presenter.loadPullList(UserPrefs.getLastPullTime());


            viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            pagerAdapter = new ViewPagerAdapter(this, list_clock);
            viewPager2.setAdapter(pagerAdapter);

            viewPager2.registerOnPageChangeCallback(new MainPageChangeListener(this));

            // When the audit flag is off, the first launch marks the MMKV flag and goes through
            // the permission prompt, and later launches start location only if permission was
            // already granted, so no prompt appears again. When the flag is on, the prompt path
            // always runs.
            if (!UserPrefs.prefs.getBoolean("user_isaudit_status", false)) {
                boolean isShow = MMKV.mmkvWithID("UsedDialog").getBoolean("saveLocationDialogIsShow", false);
                if (!isShow) {
                    MMKV.mmkvWithID("UsedDialog").encode("saveLocationDialogIsShow", true);
                    checkLocationPermission();
                } else {
                    if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        checkLocationPermission();
                    }
                }
            } else {
                checkLocationPermission();
            }
            // Fills the date labels at once rather than waiting for the first tick.
            updateDateAndEvent();
        }
    }

    @Override
    public void showClockShared(ShareClockModel shareClockModel, boolean isShare) {
        // The link carries the clock's token and the user's share token; isShare is passed through
        // unchanged to shareWebPage.
        String share_url = "http://todo.clockapp.example/web/dbclock/#/dbclock-share-activity?token=" + shareClockModel.getToken() + "&share_token=" + UserPrefs.getShareToken() + "&from_product=" + "dbclock";
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_shareicon);
        AppUtils.shareWebPage(this,
                UserPrefs.getNickname() + "给你共享了一份双环时钟\"" + shareClockModel.getTitle() +
                        "\"", "点击立即加入你的时钟列表", share_url,
                isShare, bitmap);
    }

    @Override
    public void showVersion(VersionModel versionModel) {
        String is_force = versionModel.getIs_force();
        String app_vscode = versionModel.getVersion();
        String download_url = versionModel.getDownload_url();

        // An empty is_force shows no dialog.
        if (TextUtils.isEmpty(is_force)) {
            return;
        }

        // The dialog appears only when is_force parses to 1; a value that does not parse as an
        // integer throws here.
        if (Integer.parseInt(is_force) == 1) {//是否强制更新
            updateDialog = new MarketAppDialog(this, app_vscode, download_url);
            updateDialog.show();
            // Inside this branch the string test passes for "1" itself, so the dialog cannot be
            // dismissed and its close button is hidden; "01" parses to 1 and shows the dialog but
            // leaves it closable.
            if (TextUtils.equals(is_force, "1")) {
                updateDialog.setCancelable(false);
                updateDialog.setCanceledOnTouchOutside(false);
                if (updateDialog.closeButton != null) {
                    updateDialog.closeButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 定位
     */
    public final void checkLocationPermission() {
        // With permission already held, location is requested at once; otherwise an explanatory
        // dialog is shown first, and only its choose callback goes on to the request.
        if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestLocation();
        } else {
            ConfirmChoiceDialog tipDialog = new ConfirmChoiceDialog(this);
            tipDialog.message = "需要打开获取位置信息权限才能展示天气信息。";
            tipDialog.setOnChooseClickListener(new ConfirmChoiceDialog.ChoiceCallback() {
                @Override
                public void onChoose() {
                    requestLocation();
                }
            });
            tipDialog.show();
        }
    }

    public LocationHelper helper;
    public final void requestLocation() {
        // onGranted runs only once both location permissions are granted.
        XXPermissions permissionHelper = XXPermissions.with(this);
        permissionHelper.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionHelper.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean arg1) {
                // On the first grant, helper is taken from the application and the listener is
                // registered on the shared static client; later grants skip the registration
                // because helper is set.
                if (helper == null) {
                    helper = MyApplication.instance.mapHelper;
                    if (locationListener != null) {
                        LocationHelper.locationClient.registerLocationListener(locationListener);
                    }
                }
                // 定位未启动时开始定位
                synchronized (helper.lock) {
                    LocationClient client = LocationHelper.locationClient;
                    // The client is started only when it is not running yet, under helper.lock, so
                    // this check-and-start cannot interleave with the check-and-stop in onStop.
                    if (client != null && !client.isStarted()) {
                        LocationHelper.locationClient.start();
                    }
                }
            }
        });
    }

    /**
     * Wraps LocationCallbackImpl, which holds this activity; registered on the shared client in
     * requestLocation and onRestart, and unregistered in onStop.
     */
    public final LocationListener locationListener = new LocationListener(new LocationCallbackImpl(this));

    /** The location callback LocationListener casts to, to reach this screen for the weather line. */
    public static class LocationCallbackImpl implements LocationListener.LocationCallback {
        public final MainActivity activity;

        public LocationCallbackImpl(MainActivity activity) {
            this.activity = activity;
        }

        public MainActivity getActivity() {
            return activity;
        }
    }

    @Override
    public void showLogin(LoginModel model) {
        // Every promotion step below runs only while cac_status is true.
        if (model.getUserinfo().isCac_status()) {
            H5ActivityModel activityModel = model.getUserinfo().getCac_data();//活动
            int open_type = activityModel.getOpen_type();
            // The gift icon is loaded and shown for every open_type except 2.
            if (open_type != 2) {
                Glide.with(this)
                        .load(activityModel.getIcon())
                        .into(mIvGift);
                mIvGift.setVisibility(View.VISIBLE);
            }

            int pop_rule = activityModel.getPop_rule();
            String id = activityModel.getId();
            String h5_url = activityModel.getH5_url();
            String pop_url = activityModel.getPop_url();
            int color = activityModel.getOpen_type();

            h5Url = h5_url;

            // Rule 1 shows the pop-up at most once per calendar day; the last time comes from the
            // per-user MMKV store and defaults to 0, so the first check always shows it. Example:
            // last shown today gives 0 days and is skipped, yesterday gives 1 and shows it; a
            // negative count from a clock moved back also shows it.
            if (pop_rule == 1) {
                UserPrefs.setShowH5ActivityId(id);
                long cutime = MMKV.mmkvWithID(UserPrefs.getUserId()).getLong("saveIsShowActivityDialog", 0L);//获取上次弹出时间
                LocalDate lasttime = new LocalDate(cutime);
                LocalDate curtime = new LocalDate();
                Days days2 = Days.daysBetween(lasttime, curtime);//获取的上次弹窗时间
                int j = days2.getDays();
                if (j != 0) {
                    new ImagePreviewDialog(this, activityModel.getPop_url(), activityModel.getH5_url(), activityModel.getOpen_type()).show();
                    MMKV.mmkvWithID(UserPrefs.getUserId()).encode("saveIsShowActivityDialog",
                            curtime.toDate().getTime());
                }
            } else if (pop_rule == 2) {
                UserPrefs.setShowH5ActivityId(id);
                long cutime = MMKV.mmkvWithID(UserPrefs.getUserId()).getLong("saveIsShowActivityDialog", 0L);//获取上次弹出时间
                LocalDate lasttime = new LocalDate(cutime);
                LocalDate curtime = new LocalDate();
                Days days2 = Days.daysBetween(lasttime, curtime);//获取的上次弹窗时间
                int j = days2.getDays();
                if (j != 0 && UserPrefs.getVipState() != 4) {
                    new ImagePreviewDialog(this, activityModel.getPop_url(), activityModel.getH5_url(), activityModel.getOpen_type()).show();
                    MMKV.mmkvWithID(UserPrefs.getUserId()).encode("saveIsShowActivityDialog",
                            curtime.toDate().getTime());
                }
            } else if (pop_rule == 3) {
                String savedId = MMKV.mmkvWithID(UserPrefs.getUserId()).getString("saveisshowh5activityid", "");//本地保存的ID
                if (!TextUtils.equals(savedId, id)) {
                    UserPrefs.setShowH5ActivityId(id);
                    new ImagePreviewDialog(this, activityModel.getPop_url(), activityModel.getH5_url(), activityModel.getOpen_type()).show();
                }
            }
        }
        // The join dialog shows when the days since it was last shown reach wxwork_re. Example:
        // wxwork_re 3 with a last showing 2 days ago skips it, 3 days shows it and stores today; 0
        // shows it on every check.
        if (model.getUserinfo().getWxwork() == 0 && firstWxworkCheck) {
            firstWxworkCheck = false;
            int wxwork_re = model.getUserinfo().getWxwork_re();
            long cutime = MMKV.mmkvWithID(UserPrefs.getUserId()).getLong("saveIsShowJoinQywxDialogTime", 0L);//获取上次弹出时间
            LocalDate lasttime = new LocalDate(cutime);
            LocalDate curtime = new LocalDate();
            Days days2 = Days.daysBetween(lasttime, curtime);//获取的上次弹窗时间
            int j = days2.getDays();
            if (j >= wxwork_re) {
                new SharePosterDialog(this).show();
                MMKV.mmkvWithID(UserPrefs.getUserId()).encode("saveIsShowJoinQywxDialogTime",
                        curtime.toDate().getTime());
            }
        }
        // Handles a launch link on this screen's intent: query "t" equal to "a" opens the activity
        // URL in H5Activity for open_type 1, or in an outside viewer for open_type 2.
        boolean cac = model.getUserinfo().isCac_status();
        H5ActivityModel activityModel = model.getUserinfo().getCac_data();//活动
        if (cac) {
            try {
                // When the intent carries no data, uri is null and the resulting exception is
                // caught below.
                Uri uri = getIntent().getData();
                String hosturi = uri.getHost();
                String t = uri.getQueryParameter("t");
                Log.i("WelcomeActivity", uri.toString() + "///" + hosturi + "///" + t);
                if ("a".equals(t)) {
                    Intent intent;
                    if (activityModel.getOpen_type() == 1) {
                        intent = new Intent(MainActivity.this, H5Activity.class);
                        intent.putExtra("showUrl", activityModel.getH5_url());
                        startActivity(intent);
                    } else if (activityModel.getOpen_type() == 2) {
                        Uri content_url = Uri.parse(activityModel.getH5_url());
                        intent = new Intent(Intent.ACTION_VIEW, content_url);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The data is cleared so that later showLogin calls, which happen on every onResume,
            // do not open the page again.
            getIntent().setData(Uri.parse(""));         // 设置uri为空
            setIntent(getIntent());             // 设置为intent
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is fetched on every resume. showLogin decides the activity and QYWX dialogs.
        presenter.subscribe(presenter.api.getUserInfo(),new MainUserInfoCallback(presenter));

        // Starts the one-second tick; refreshTime queues each next tick itself, and onStop removes
        // them.
        timeHandler.sendEmptyMessageDelayed(0, 1000);

        // Refreshes the pages only when no position was stored by a settings or edit click.
        if (currentItemPosition == -1) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_setting, R.id.tv_edit, R.id.iv_gift, R.id.rl_view, R.id.tv_pull})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_setting://设置
                // Stores the current clock index and opens settings with request code 123.
                currentItemPosition = clockIndex;
                intent = new Intent(this, SettingActivity.class);
                startActivityForResult(intent, 123);
                break;
            case R.id.iv_gift: //点击礼物
                if (!TextUtils.isEmpty(h5Url)) {
                    Intent giftIntent = new Intent(MainActivity.this, H5Activity.class);
                    giftIntent.putExtra("showUrl", h5Url);
                    startActivity(giftIntent);
                }
                break;
            case R.id.tv_edit: //编辑
                // Edit is ignored with no clocks; otherwise the current page becomes clockIndex
                // and that clock's uuid goes to the editor with request code 124.
                if (list_clock == null || list_clock.size() == 0) {
                    return;
                }
                clockIndex = viewPager2.getCurrentItem();
                currentItemPosition = clockIndex;
                intent = new Intent(this, EditActivity.class);
                intent.putExtra("clock_id", list_clock.get(clockIndex).getClock_uuid());
                intent.putExtra("isSave", false);
                startActivityForResult(intent, 124);
                break;
            case R.id.tv_pull:
                // Loads the pull list again from the last pull time.
                presenter.loadPullList(UserPrefs.getLastPullTime());

                break;
            case R.id.rl_view:
                // Shows the loading dialog, then builds the share image off the UI thread.
                shareLoadingDialog.show();
                ThreadPools.getInstance().networkExecutor.execute(new MainShareImageTask(this));
                break;
        }
    }
    /**
     * 接收Activity 回调参数
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so data is read only on success.
        if (resultCode != RESULT_OK) {
          return;
        }

        // update_clock 1 reloads clocks and refreshes the labels, 2 only reloads, and any other
        // value changes nothing.
        int updateClock = data.getIntExtra("update_clock", 0);

        if (updateClock == 1) {

            // A database reload is queued here, so the next onRestart skips its pull.
            needRefresh = false;

            ThreadPools.getInstance().diskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    reloadClocks(MainActivity.this);
                }
            });
            // Runs at once on the UI thread, without waiting for the queued reload.
            updateDateAndEvent();

        } else if (updateClock == 2) {

            needRefresh = false;

            ThreadPools.getInstance().diskExecutor.execute(new Runnable() {
                @Override
                public void run() {

                    reloadClocks(MainActivity.this);
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent returns the screen to the first clock and reloads the clocks from the
        // database.
        currentItemPosition = -1;
        clockIndex = 0;

        //刷新数据库数据
        ThreadPools.getInstance().diskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                reloadClocks(MainActivity.this);
            }
        });

        // 更新intent
        setIntent(intent);
    }

    public Bitmap createViewBitmap(View view){

        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕尺寸
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The view is measured with AT_MOST specs bounded by clAll's current size.
        int widthSpec= View.MeasureSpec.makeMeasureSpec(  clAll.getWidth(),
                View.MeasureSpec.AT_MOST);
        int heightSpec= View.MeasureSpec.makeMeasureSpec(clAll.getHeight(),
                View.MeasureSpec.AT_MOST);

        int width=clAll.getWidth();
        int height=clAll.getHeight();
        view.measure(widthSpec,heightSpec);
        width=view.getMeasuredWidth();
        height=view.getMeasuredHeight();

        // The bitmap uses the view's laid-out size; RGB_565 has no alpha channel, so a white fill
        // is drawn before the view.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(),Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // 把一个View转换成图片
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 刷新日期、农历和当前时间段的事件
     */
    public final void updateDateAndEvent() {

        // Nothing runs before the views are bound.
        if (mTvTime == null) {
            return;
        }
        // Empty until the first tick fills mTvTime, and the event part below is skipped while it
        // is empty.
        String timeText = mTvTime.getText().toString().trim();

        long nowTimeMillis = System.currentTimeMillis();
        String weekText;
        // Calendar numbers days 1 for Sunday through 7 for Saturday.
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case 1:
                weekText = "星期日 Sun.";
                break;
            case 2:
                weekText = "星期一 Mon.";
                break;
            case 3:
                weekText = "星期二 Tues.";
                break;
            case 4:
                weekText = "星期三 Wed.";
                break;
            case 5:
                weekText = "星期四 Thur.";
                break;
            case 6:
                weekText = "星期五 Fri.";
                break;
            case 7:
                weekText = "星期六 Sat.";
                break;
            default:
                weekText = "";
                break;
        }
        mTvWeek.setText(weekText);

        Date date = new Date(nowTimeMillis);
        String dateText = DateUtil.formatDate(date, "MM.dd");
        mTvLunar.setText(dateText);
        int nian = DateUtil.formatAsInt(date, "yyyy");
        int yue = DateUtil.formatAsInt(date, "MM");
        int ri = DateUtil.formatAsInt(date, "dd");

        // 公历换算农历：年、月、日、是否闰月
        int[] lunarDate = new int[4];
        int[] newYearDates = LunarCalendar.newYearDates;
        // newYearDates is indexed by years since its first entry, and each entry packs a date as
        // year << 9 | month << 5 | day, the same form built on the right. If today packs below
        // this year's entry, today falls before the lunar new year, so the previous year's entry
        // is used.
        int index = nian - newYearDates[0];
        if (newYearDates[index] > (nian << 9 | yue << 5 | ri)) {
            index--;
        }
        int newYear = newYearDates[index];
        // The three getBits calls unpack that new-year date: 12 bits from bit 9 for the year, 4
        // bits from bit 5 for the month, and 5 bits from bit 0 for the day.
        int newYearY = LunarCalendar.getBits(newYear, 12, 9);
        int newYearM = LunarCalendar.getBits(newYear, 4, 5);
        int newYearD = LunarCalendar.getBits(newYear, 5, 0);
        // Days from the lunar new year to today; lunarDay counts from 1.
        long offset = LunarCalendar.toDays(nian, yue, ri) - LunarCalendar.toDays(newYearY, newYearM, newYearD);
        // monthInfo for that lunar year holds one length flag per month in bits 12 down to 0 (1
        // means 30 days, otherwise 29) and the leap month number from bit 13, with 0 meaning no
        // leap month.
        int monthBits = LunarCalendar.monthInfo[index];
        int leapMonth = LunarCalendar.getBits(monthBits, 4, 13);
        int lunarYear = index + LunarCalendar.newYearDates[0];
        long lunarDay = offset + 1L;
        int lunarMonth = 1;
        // Month lengths are subtracted until the remaining day fits. Example: offset 40 gives
        // lunarDay 41, and a first month of 30 days leaves month 2 day 11.
        for (int i = 0; i < 13; i++) {
            long monthLength = LunarCalendar.getBits(monthBits, 1, 12 - i) == 1 ? 30 : 29;
            if (lunarDay <= monthLength) {
                break;
            }
            lunarMonth++;
            lunarDay -= monthLength;
        }
        lunarDate[0] = lunarYear;
        lunarDate[1] = lunarMonth;
        int isLeap;
        // With leap month L, the counted month after L is the leap L and the later ones shift down
        // by one. Example: L = 4 makes counted month 5 into leap month 4 and counted month 6 into
        // month 5.
        if (leapMonth != 0 && lunarMonth > leapMonth) {
            lunarDate[1] = lunarMonth - 1;
            if (lunarMonth == leapMonth + 1) {
                isLeap = 1;
            } else {
                isLeap = 0;
            }
        } else {
            isLeap = 0;
        }
        lunarDate[2] = (int) lunarDay;
        lunarDate[3] = isLeap;

        String sMonth;
        // Days 1 to 10 use the 月初 form and later days the plain 月 form, so day 5 and day 15 are
        // written differently.
        if (lunarDate[2] <= 10) {
            sMonth = (ChineseNumberFormatter.toChinese(lunarDate[1])) + "月初" + (ChineseNumberFormatter.toChinese(lunarDate[2]));
        } else {
            sMonth = (ChineseNumberFormatter.toChinese(lunarDate[1])) + "月" + (ChineseNumberFormatter.toChinese(lunarDate[2]));
        }

        if (lunarDate[3] == 1) {//闰月
            sMonth = "闰" + sMonth;
        }
        mTvSolar.setText(sMonth);

        if (list_clock.size() > 0) {
            // Sets clockIndex back to 0 when the list has become shorter than it.
            if (clockIndex >= list_clock.size()) {
                clockIndex = 0;
            }
            if (!TextUtils.isEmpty(list_clock.get(clockIndex).getName())) {
                tvTitle.setText(list_clock.get(clockIndex).getName());
            }
        }
        if (TextUtils.isEmpty(timeText)) {
            return;
        } else {
            // 当前时间（分钟）
            int curmin = Integer.parseInt(timeText.split(":")[0]) * 60 +
                    Integer.parseInt(timeText.split(":")[1]);

            // The event search needs at least one clock.
            if (list_clock == null || list_clock.size() == 0) {
                return;
            }
            List<WeekDayClockTb> list = list_clock.get(clockIndex).getWeekList();
            String weekname = DateUtil.getWeekDayCode();

            // A clock with a single weekday group and no events hides the event views at once.
            if (list.size() == 1 && list.get(0).getEventList().size() == 0) {
                canshowName = false;
                tvTimesSpacing.setVisibility(View.INVISIBLE);
                tvName.setVisibility(View.INVISIBLE);
                return;
            }

            // Nothing is shown unless one of today's events holds the current minute.
            canshowName = false;
            // Only groups whose weekdays string contains today's code from DateUtil.getWeekDayCode
            // are searched.
            for (int m = 0; m < list.size(); m++) {
                WeekDayClockTb weekDay = list.get(m);
                if (weekDay.getWeekdays().contains(weekname)) {

                    List<ClockEventTb> eventList = weekDay.getEventList();

                    for (int n = 0; n < eventList.size(); n++) {
                        ClockEventTb eventTb = eventList.get(n);

                        // 启点
                        int startime = Integer.parseInt(eventTb.getBegin().split(":")[0]) * 60 +
                                Integer.parseInt(eventTb.getBegin().split(":")[1]);

                        // 到点
                        int endtime = Integer.parseInt(eventTb.getEnd().split(":")[0]) * 60 +
                                Integer.parseInt(eventTb.getEnd().split(":")[1]);


                        // Events are half-open: 08:00-09:30 covers minutes 480 to 569, so at 09:30
                        // (570) the event no longer shows.
                        if (curmin >= startime && curmin < endtime) {
                            canshowName = true;
                            tvTimesSpacing.setText(eventTb.getBegin() + "-" + eventTb.getEnd());//设置开始结束时间
                            // An empty event title keeps the text that tvName already had.
                            if (!TextUtils.isEmpty(eventTb.getEvent_title())) {
                                tvName.setText(eventTb.getEvent_title());
                            }
                            // The break leaves only this group's event loop; the outer loop still
                            // visits later groups, whose events assign canshowName again.
                            break;
                        } else {
                            canshowName = false;
                        }
                    }
                }
            }

            // INVISIBLE hides the views but keeps their layout space.
            if (canshowName) {
                tvTimesSpacing.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
            } else {
                tvTimesSpacing.setVisibility(View.INVISIBLE);
                tvName.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Runs on the main looper, so refreshTime can touch the views; only what == 0 drives the tick.
     */
    public Handler timeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                refreshTime();
            }
        }
    };
    /**
     * Written by updateDateAndEvent on each pass and read by it to set visibility.
     */
    public boolean canshowName = false;//当前时间是否处于某个事件内

    public final void refreshTime() {
        long nowTimeMillis = System.currentTimeMillis();
        String timeText = DateUtil.formatDate(new Date(nowTimeMillis), "HH:mm");
        // Before the views are bound the labels are skipped, but the next tick is still queued.
        if (mTvTime != null) {
            mTvTime.setText(timeText);
            updateDateAndEvent();//更新数据
        }
        // Every tick queues the next one a second later, so the loop runs until onStop removes
        // what 0.
        timeHandler.sendEmptyMessageDelayed(0, 1000L);
    }

    @Override
    public void onStop() {

        // helper is set only after a location grant, so without one there is nothing to detach.
        if (helper != null) {
            if (locationListener != null) {
                LocationHelper.locationClient.unRegisterLocationListener(locationListener);
            }
            // 定位已启动时停止定位
            synchronized (helper.lock) {
                LocationClient client = LocationHelper.locationClient;
                // Stops the client under helper.lock only when it is running.
                if (client != null && client.isStarted()) {
                    LocationHelper.locationClient.stop();
                }
            }
        }
        if(timeHandler != null)
        {
            // Ends the tick loop; onResume starts it again.
            timeHandler.removeMessages(0);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // pullReceiver stays null when initData sent the user to login, and it is nulled here so a
        // later call does not unregister it twice.
        if (pullReceiver != null) {
            unregisterReceiver(pullReceiver);
            pullReceiver = null;
        }
        super.onDestroy();
    }

    public BroadcastReceiver pullReceiver;

    @Override
    public void onRestart() {
        super.onRestart();
        // Pulls again only if onActivityResult did not clear the flag since the last restart.
        if (needRefresh) {
            presenter.loadPullList(UserPrefs.getLastPullTime());
        }
        needRefresh = true;
        // What onStop detached and stopped is attached and started again.
        if (helper != null) {
            LocationHelper.locationClient.registerLocationListener(locationListener);
            LocationHelper.locationClient.start();
        }
    }

    @Override
    public void showPullList(PullListDataModel pullListDataModel) {

        String lastTime = pullListDataModel.getLast_time();
        // Stores the server's last pull time under a per-user key.
        MMKV.mmkvWithID(UserPrefs.getUserId()).encode("pulldata_lasttime", lastTime);

        String defaultClock = pullListDataModel.getDefault_clock();

        UserPrefs.setDefaultClockUuid(defaultClock);//save

        //刷新数据库数据
        ThreadPools.getInstance().diskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The pulled rows are written before reloadClocks reads them; the "refresh" event
                // is posted after the UI update has been queued.
                dbAddTool.pullData(pullListDataModel);
                reloadClocks(MainActivity.this);
              LiveEventBus.get("refresh").post("next");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // Builds the activity component from this activity's module and the app component, then
        // injects this activity's members.
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityModule(this));
        builder.setAppComponent(AppModule.getAppComponent());
        ((DaggerActivityComponent) builder.build()).mainActivityInjector.injectMembers(this);
    }
}
