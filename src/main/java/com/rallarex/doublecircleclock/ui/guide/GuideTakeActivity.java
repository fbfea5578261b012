/*
 * Final guide step: the user picks a commute time on a five-minute wheel, and confirm turns the
 * guide answers into a first clock. Confirm builds one clock with one weekday group covering all
 * seven days, holding four events: sleep, work, and the trips to work and back. The trip times are
 * derived from the work times and the commute. It then draws ClockDefaultView into a PNG, records
 * its name, sets the clock as default and hands background tasks this activity. It then posts the
 * model as JSON through the presenter. onGuideInfoSaved ends the guide by opening MainActivity in
 * a cleared task.
 */
package com.rallarex.doublecircleclock.ui.guide;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.db.tool.DBAddEventTool;
import com.rallarex.doublecircleclock.model.GuideModel;
import com.rallarex.doublecircleclock.model.OtherModel;
import com.rallarex.doublecircleclock.ui.home.MainActivity;
import com.rallarex.doublecircleclock.widget.view.ClockDefaultView;
import com.rallarex.doublecircleclock.widget.view.WheelView;
import app.clock.presenter.GuideInfoCallback;
import app.clock.presenter.GuidePresenter;
import app.guide.callback.GuideTakeImageSaveTask;
import app.guide.callback.GuideTakeSaveTask;
import app.guide.callback.GuideTakeCommuteListener;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.DateUtil;
import app.util.ThreadPools;
import app.util.UserPrefs;
import jalretra.view.GuideView;
import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;
import lib.common.text.util.StringUtils;
import lib.picker.wheel.adapter.ListWheelAdapter;
import lib.wheel.listener.OnWheelSelectListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设置路上耗时
 * <p>
 * Last guide step: sets the commute time, then builds the default clock from the guide
 * answers, draws its preview image, saves it, and posts the model.
 */
public class GuideTakeActivity extends RxBaseActivity<GuidePresenter> implements GuideView {
    /**
     * Items run "00分钟" to "115分钟" in steps of five, 24 in all, so an index is minutes / 5.
     */
    @BindView(R.id.wheel_minute)
    public WheelView wheelMinute;
    /**
     * Holds the commute as text such as "30分钟"; confirm strips the suffix and parses the number.
     */
    @BindView(R.id.tv_start)
    public TextView tvStart;//开始值
    @BindView(R.id.tv_title)
    public TextView tvTitle;//title
    /**
     * Filled with the new events on confirm and then drawn into a bitmap to make the clock's
     * image.
     */
    @BindView(R.id.clockDefaultView)
    public ClockDefaultView clockDefaultView;//效果图

    public List<String> minuteItems;
    public GuideModel guideModel;
    /**
     * These three fields are rebuilt on every confirm, and the save tasks run off the UI thread
     * receive this activity.
     */
    public List<WeekDayClockTb> weekDayClocks;
    public List<ClockEventTb> clockEvents;
    public DbClockTb clockTb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_take;
    }

    /**
     * Builds a Dagger component from an ActivityModule for this activity plus the app-wide
     * component, and injects this activity's members through it.
     */
    @Override
    public void initPresenter() {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityModule(this));
        builder.setAppComponent(AppModule.getAppComponent());
        ((DaggerActivityComponent) builder.build()).guideTakeActivityInjector.injectMembers(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_confirm, R.id.tv_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_confirm:
                // Ignores fast repeat taps. Each confirm builds a new clock with fresh uuids in
                // fresh lists, so a later confirm holds one group and its own events.
                if (ClickGuard.isFastDoubleClick()) {
                    return;
                }
                weekDayClocks = new ArrayList<>();
                clockEvents = new ArrayList<>();
                // Keeps only the number, e.g. "30分钟" becomes "30", which is parsed back into an
                // int further down.
                guideModel.setCommuter(tvStart.getText().toString().trim().replace("分钟", ""));
                long currentTimeMillis = System.currentTimeMillis();
                String currentDateTime = DateUtil.formatDateTime(new Date(currentTimeMillis));
                // Create and update time get the same formatted timestamp, since both come from
                // one currentTimeMillis reading.
                clockTb = new DbClockTb();
                clockTb.setClock_uuid(AppUtils.createUuid());
                clockTb.setCreate_time(currentDateTime);
                clockTb.setUpdate_time(currentDateTime);
                clockTb.setName("时钟1");
                WeekDayClockTb weekDayClockTb = new WeekDayClockTb();
                weekDayClockTb.setClock_uuid(clockTb.getClock_uuid());
                weekDayClockTb.setWeekday_clock_uuid(AppUtils.createUuid());
                // A single group for weekdays 1 to 7, marked selected, so the four events apply
                // every day.
                weekDayClockTb.setWeekdays("1,2,3,4,5,6,7");
                weekDayClockTb.setSelect(true);
                weekDayClocks.add(weekDayClockTb);
                //默认几个事件
                //1-睡觉
                clockEvents.addAll(DBAddEventTool.setEventTbTimes(weekDayClockTb.getClock_uuid(),
                        weekDayClockTb.getWeekday_clock_uuid(), guideModel.getStartSleep(),
                        guideModel.getEndSleep(), "睡觉", "#7AB5FC", ""));
                //2-上班
                clockEvents.addAll(DBAddEventTool.setEventTbTimes(weekDayClockTb.getClock_uuid(),
                        weekDayClockTb.getWeekday_clock_uuid(), guideModel.getStartImportant(),
                        guideModel.getEndImportant(), "上班", "#F7948F", ""));


                //3-路上耗时
                int commuter = Integer.parseInt(guideModel.getCommuter());//路上用时（分钟）
                // Work times are "HH:mm" strings set by an earlier guide step; split(":") gives
                // the hour and the minute.
                int startHour = Integer.parseInt(guideModel.getStartImportant().split(":")[0]);
                int startMinute = Integer.parseInt(guideModel.getStartImportant().split(":")[1]);
                int endHour = Integer.parseInt(guideModel.getEndImportant().split(":")[0]);
                int endMinute = Integer.parseInt(guideModel.getEndImportant().split(":")[1]);
                // Departure is work start minus the commute, e.g. 09:00 with 30 minutes gives 540
                // - 30 = 510, which is 08:30.
                int totalStart = startHour * 60 + startMinute - commuter;//出发时间（分钟）
                // Wraps across midnight: work at 00:20 with 30 minutes gives -10, plus 1440 is
                // 1430, which is 23:50.
                if (totalStart < 0) {
                    totalStart += 24 * 60;
                }
                int h = totalStart / 60;
                int m = totalStart % 60;
                // Builds a zero-padded "HH:mm", so 8 hours 5 minutes becomes "08:05", matching the
                // other event times.
                StringBuilder sb = new StringBuilder();
                if (h < 10) {
                    sb.append("0" + h);
                } else {
                    sb.append(h);
                }
                sb.append(":");
                if (m < 10) {
                    sb.append("0" + m);
                } else {
                    sb.append(m);
                }

                // Commute to work spans from departure to work start, in the same yellow as the
                // return trip.
                clockEvents.addAll(DBAddEventTool.setEventTbTimes(weekDayClockTb.getClock_uuid(),
                        weekDayClockTb.getWeekday_clock_uuid(), sb.toString(), guideModel.getStartImportant(),
                        "路上", "#F1D535", ""));
                //4-路上耗时
                int totalEnd = endHour * 60 + endMinute + commuter;//到家时间（分钟）
                // Arrival home is work end plus the commute, e.g. 18:00 with 30 minutes gives
                // 1110, which is 18:30.
                int he = totalEnd / 60;
                int me = totalEnd % 60;
                // Subtracts 24 once for a trip past midnight: 23:50 plus 30 gives 1460, so he is
                // 24 and becomes 0, giving 00:20.
                if (he >= 24) {
                    he = he - 24;
                }
                StringBuilder sbe = new StringBuilder();
                if (he < 10) {
                    sbe.append("0" + he);
                } else {
                    sbe.append(he);
                }
                sbe.append(":");
                if (me < 10) {
                    sbe.append("0" + me);
                } else {
                    sbe.append(me);
                }
                clockEvents.addAll(DBAddEventTool.setEventTbTimes(weekDayClockTb.getClock_uuid(),
                        weekDayClockTb.getWeekday_clock_uuid(), guideModel.getEndImportant(), sbe.toString(),
                        "路上", "#F1D535", ""));

                //增加到一组里
                weekDayClockTb.setEventList(clockEvents);
                //增加到时钟里
                clockTb.setWeekList(weekDayClocks);


                // The view needs the events before it is drawn, so this must come before the
                // bitmap is rendered.
                clockDefaultView.setData(clockEvents);
                showLoading();
                //生成图片
                Bitmap bitmap = Bitmap.createBitmap(clockDefaultView.getWidth(), clockDefaultView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Clears to fully transparent, so areas the clock does not paint stay transparent
                // in the PNG.
                canvas.drawColor(Color.parseColor("#00000000"));
                clockDefaultView.draw(canvas);
                //保存在本地
                String imageName = AppUtils.createUuid() + ".png";
                String imageDir = StringUtils.buildDirPath(MyApplication.appContext, new StringBuilder(), "/imgs");
                File imgFile = new File(imageDir);
                // The folder is created first, because FileOutputStream cannot create a missing
                // parent directory.
                if (!imgFile.exists()) {
                    imgFile.mkdirs();
                }
                String path = StringUtils.buildDirPath(MyApplication.appContext, new StringBuilder(), "/imgs");
                File file = new File(path, imageName);//将要保存图片的路径
                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                    // Flushes only when compression succeeds; the stream is closed on every path.
                    // On an IOException no file name is recorded below.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)) {
                        bos.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    imageName = null;
                } finally {
                    // Frees the bitmap's pixels on every path; nothing reads the bitmap after
                    // this.
                    bitmap.recycle();
                }
                //先更新图片
                if (imageName != null) {
                    clockTb.setClock_image(imageName);
                    weekDayClocks.get(0).setWeekday_clock_image(imageName);
                    // The image is recorded on both the clock and its weekday group before the
                    // image task is queued on the network executor.
                    ThreadPools.getInstance().networkExecutor.execute(new GuideTakeImageSaveTask(this, imageName));
                }
                //设置默认时钟
                UserPrefs.setDefaultClockUuid(clockTb.getClock_uuid());
                //缓存数据库
                ThreadPools.getInstance().networkExecutor.execute(new GuideTakeSaveTask(this));
                //先发接口
                String content = new Gson().toJson(guideModel);
                OtherModel otherModel = new OtherModel();
                otherModel.setContent(content);
                // The model is posted as JSON content. onGuideInfoSaved opens the main screen.
                presenter.subscribe(presenter.api.setGuideInfo(otherModel),
                        new GuideInfoCallback(presenter));
                break;
            // Tapping the commute text does nothing; changes come only from the wheel.
            case R.id.tv_start:
                break;
        }
    }


    @Override
    public void initData() {
        // The lists are created here so they exist before any confirm replaces them.
        minuteItems = new ArrayList<>();
        weekDayClocks = new ArrayList<>();
        clockEvents = new ArrayList<>();
        String model = getIntent().getStringExtra("model");
        guideModel = new Gson().fromJson(model, GuideModel.class);
        // Identify 2 and 3 both start at 30 minutes and differ only in the title; other values
        // leave tvStart and tvTitle unchanged.
        switch (guideModel.getIdentify()) {
            //上学
            case 2:
                tvStart.setText("30分钟");
                tvTitle.setText("设置（家-学校）路上耗时");
                break;
            //上班
            case 3:
                tvStart.setText("30分钟");
                tvTitle.setText("设置通勤耗时");
                break;
        }
        //获得刻度
        String start = tvStart.getText().toString().replace("分钟", "");
        //让滚轮栏随着数字一起改变
        wheelMinute.setCurrentItem(Integer.valueOf(start) / 5);
        //添加分data
        for (int m = 0; m < 120; m = m + 5) {
            // Pads only 0 and 5, giving "00分钟" and "05分钟", while 10 and up are written as they
            // are.
            StringBuilder builder = m < 10 ? StringUtils.newBuilder("0") : new StringBuilder();
            minuteItems.add(builder.append(m).append("分钟").toString());
        }
        int textColorOut = ContextCompat.getColor(this, R.color.app_color_c5);
        int textColorCenter = ContextCompat.getColor(this, R.color.app_color_c4);
        wheelMinute.setTextSize(20);
        wheelMinute.setCyclic(false);
        wheelMinute.setItemsVisibleCount(5);
        wheelMinute.setLineSpacingMultiplier(2.5f);
        wheelMinute.setDividerWidth(1);
        wheelMinute.setDividerColor(ContextCompat.getColor(this, R.color.app_color_g5));
        wheelMinute.setTextColorOut(textColorOut);
        wheelMinute.setTextColorCenter(textColorCenter);
        // The adapter wraps minuteItems, so the commute listener's index maps into this list.
        wheelMinute.setAdapter(new ListWheelAdapter<>(minuteItems));

        //设置新的监听
        wheelMinute.setOnItemSelectedListener(commuterListener);
    }

    /**
     * 分的item监听
     */
    public OnWheelSelectListener commuterListener = new GuideTakeCommuteListener(this);

    /**
     * Runs on the save task's thread once the clock is in the DB: the home-screen widgets redraw
     * with the new default clock.
     */
    public void onClockSaved() {
        AppUtils.refreshWidgets(this);
    }

    /**
     * NEW_TASK with CLEAR_TASK removes the guide screens, so back from the main screen does not
     * return to them.
     */
    @Override
    public void onGuideInfoSaved(List<String> list) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }


}
