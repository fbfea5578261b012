/*
 * Lets the user pick a dinner start and end time on an hour wheel and a 5-minute wheel, then
 * validates the range and builds a new clock from it. The start and end text views hold the chosen
 * "HH:mm" values, and pickerMode tells the wheel listeners which of the two to rewrite. On
 * confirm, one all-week weekday entry is built with sleep, lunch and dinner events taken from the
 * guide model passed in as JSON. The clock view is drawn into a PNG, and saving is handed to
 * executor tasks. The guide model is sent through the presenter, and onGuideInfoSaved then
 * restarts the app at the home screen.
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

import jalretra.view.GuideView;
import app.clock.presenter.GuideInfoCallback;
import app.clock.presenter.GuidePresenter;
import app.guide.callback.GuideDinnerImageSaveTask;
import app.guide.callback.GuideDinnerSaveTask;
import app.guide.callback.GuideDinnerMinuteListener;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.DateUtil;
import app.util.ThreadPools;
import app.util.UserPrefs;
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

public class GuideDinnerActivity extends RxBaseActivity<GuidePresenter> implements GuideView {
    @BindView(R.id.wheel_hour)
    public WheelView wheelHour;
    @BindView(R.id.wheel_minute)
    public WheelView wheelMinute;
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.tv_end)
    public TextView tvEnd;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_end_content)
    public TextView tvEndContent;
    @BindView(R.id.tv_start_content)
    public TextView tvStartContent;
    @BindView(R.id.clock_default_view)
    public ClockDefaultView clockDefaultView;
    /**
     * Read by both wheel listeners to choose which text view a wheel change rewrites; onClick
     * switches it between 1 and 2.
     */
    public int pickerMode = 1;//选择它的时间还是结束  1 开始 2 结束
    /**
     * Holds 24 labels, "00时" to "23时", so a wheel position equals the hour.
     */
    public List<String> hourItems;
    /**
     * Holds 12 labels in 5-minute steps, so a wheel position is minute / 5; minutes off that grid
     * have no item.
     */
    public List<String> minuteItems;
    /**
     * Decoded from the "model" extra and carries the sleep and lunch times set on earlier screens;
     * confirm adds the dinner times and sends it on as JSON.
     */
    public GuideModel guideModel;
    public WeekDayClockTb weekDayClock;
    public List<ClockEventTb> clockEvents;
    public DbClockTb dbClock;
    public List<WeekDayClockTb> weekDayClocks;


    @Override
    public void initData() {
        weekDayClocks = new ArrayList<>();
        clockEvents = new ArrayList<>();
        minuteItems = new ArrayList<>();
        hourItems = new ArrayList<>();
        // The previous screen passes the guide model as a JSON string under the "model" key.
        String model = getIntent().getStringExtra("model");
        guideModel = new Gson().fromJson(model, GuideModel.class);

        // These defaults are the first values; from here on the two text views, not the wheels,
        // hold the chosen times.
        tvStart.setText("17:30");
        tvEnd.setText("18:30");
        tvTitle.setText("设置晚饭时间区间");
        tvStartContent.setText("开始吃饭");
        tvEndContent.setText("结束吃饭");
        // Moves the wheels to the default start, e.g. "17:30" gives hour item 17 and minute item
        // 30 / 5 = 6.
        String[] parts = StringUtils.splitText(tvStart, ":");
        wheelHour.setCurrentItem(Integer.valueOf(parts[0]));
        wheelMinute.setCurrentItem(Integer.valueOf(parts[1]) / 5);

        // Pads hours below 10 with a zero so every label and every time written back has two
        // digits.
        for (int i = 0; i < 24; i++) {
            if (i < 10) hourItems.add("0" + i + "时");
            else
                hourItems.add(i + "时");
        }
        for (int i = 0; i < 60; i = i + 5) {
            minuteItems.add((i < 10 ? "0" : "") + i + "分");
        }

        int colorCenter = ContextCompat.getColor(this, R.color.cl_999999);
        int colorOut = ContextCompat.getColor(this, R.color.cl_f3f3f3);

        wheelHour.setTextSize(20);
        wheelHour.setCyclic(false);
        wheelHour.setItemsVisibleCount(5);
        wheelHour.setLineSpacingMultiplier(2.5f);
        wheelHour.setDividerWidth(1);
        wheelHour.setDividerColor(ContextCompat.getColor(this, R.color.white));
        wheelHour.setTextColorOut(colorOut);
        wheelHour.setTextColorCenter(colorCenter);

        wheelMinute.setTextSize(20);
        wheelMinute.setCyclic(false);
        wheelMinute.setItemsVisibleCount(5);
        wheelMinute.setLineSpacingMultiplier(2.5f);
        wheelMinute.setDividerWidth(1);
        wheelMinute.setDividerColor(ContextCompat.getColor(this, R.color.white));
        wheelMinute.setTextColorOut(colorOut);
        wheelMinute.setTextColorCenter(colorCenter);

        wheelHour.setAdapter(new ListWheelAdapter<>(hourItems));
        wheelMinute.setAdapter(new ListWheelAdapter<>(minuteItems));

        // Each selection rewrites the text view that pickerMode points at.
        wheelHour.setOnItemSelectedListener(hourSelectedListener);
        wheelMinute.setOnItemSelectedListener(minuteSelectedListener);
    }

    /**
     * Builds an activity component from the app component and injects this activity's members
     * through it.
     */
    @Override
    public void initPresenter() {
        ((DaggerActivityComponent) DaggerActivityComponent.builder().setActivityModule(new ActivityModule(this)).setAppComponent(AppModule.getAppComponent()).build()).guideDinnerActivityInjector.injectMembers(this);
    }


    /**
     * Start and end choose which time the wheels edit, confirm builds and saves the clock, and
     * next goes back a step.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_next, R.id.tv_start, R.id.tv_end})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                // Highlights the start box, un-highlights the end box, and moves the wheels to the
                // start time so that scrolling continues from it.
                pickerMode = 1;
                tvStart.setBackgroundResource(R.drawable.action_publish_bg);
                tvEnd.setBackgroundResource(R.drawable.bg_et_white_10dp);
                String[] startParts = StringUtils.splitText(tvStart, ":");
                wheelHour.setCurrentItem(Integer.valueOf(startParts[0]));
                wheelMinute.setCurrentItem(Integer.valueOf(startParts[1]) / 5);
                break;
            case R.id.tv_end:
                // Does the same as the start case for the end time, e.g. "18:30" puts the wheels
                // at 18 and 6.
                pickerMode = 2;
                tvStart.setBackgroundResource(R.drawable.bg_et_white_10dp);
                tvEnd.setBackgroundResource(R.drawable.action_publish_bg);
                String[] endParts = StringUtils.splitText(tvEnd, ":");
                wheelHour.setCurrentItem(Integer.valueOf(endParts[0]));
                wheelMinute.setCurrentItem(Integer.valueOf(endParts[1]) / 5);
                break;
            case R.id.tv_confirm:
                // Each confirm that gets past this guard builds its clock in fresh lists, so it
                // holds one weekday and its own events.
                if (ClickGuard.isFastDoubleClick())  return;
                weekDayClocks = new ArrayList<>();
                clockEvents = new ArrayList<>();

                String start = tvStart.getText().toString().trim();
                String end = tvEnd.getText().toString().trim();
                // Each time is turned into minutes since midnight, e.g. "17:30" gives 17 * 60 + 30
                // = 1050.
                int startTime = Integer.parseInt(start.split(":")[0]) * 60 + Integer.parseInt(start.split(":")[1]);
                int endTime = Integer.parseInt(end.split(":")[0]) * 60 + Integer.parseInt(end.split(":")[1]);
                // Equal times are rejected, and so is a start later than the end within the same
                // half of the day. A start after noon with an end before it still passes as a span
                // over midnight: 23:00 (1380) to 00:30 (30) is accepted, while 19:00 to 18:00 is
                // not.
                if(startTime == endTime){
                    AppUtils.showToast("时间异常");
                    return;
                }else if(startTime < 12 * 60 && endTime < 12 * 60 && startTime > endTime
                        ||(startTime > 12 * 60 && endTime > 12 * 60 && startTime > endTime)
                        ||(startTime < 12 * 60 && endTime > 12 * 60 && startTime > endTime)){
                    AppUtils.showToast("时间异常");
                    return;
                }

                guideModel.setStartDinner(tvStart.getText().toString().trim());
                String endDinner = tvEnd.getText().toString().trim();
                // An end of "00:00" is stored as "24:00", so a dinner that runs to midnight ends
                // the day instead of falling at its start.
                guideModel.setEndDinner(endDinner.equals("00:00") ? "24:00" : endDinner);

                long currentTimeMillis = System.currentTimeMillis();
                String currentTime = DateUtil.formatDateTime(new Date(currentTimeMillis));
                // The new clock gets a fresh uuid, the same creation and update time, and a fixed
                // name.
                dbClock = new DbClockTb();
                dbClock.setClock_uuid(AppUtils.createUuid());
                dbClock.setCreate_time(currentTime);
                dbClock.setUpdate_time(currentTime);
                dbClock.setName("时钟1");
                // Builds a single weekday entry that covers all seven days and is marked selected;
                // it is linked to the clock through the clock's uuid.
                weekDayClock = new WeekDayClockTb();
                weekDayClock.setClock_uuid(dbClock.getClock_uuid());
                weekDayClock.setWeekday_clock_uuid(AppUtils.createUuid());
                weekDayClock.setWeekdays("1,2,3,4,5,6,7");
                weekDayClock.setSelect(true);
                weekDayClocks.add(weekDayClock);

                // Each segment becomes events under the weekday entry, in the order sleep, lunch,
                // dinner, each with its own label and colour.
                List<ClockEventTb> sleepList = DBAddEventTool.setEventTbTimes(weekDayClock.getClock_uuid(), weekDayClock.getWeekday_clock_uuid(), guideModel.getStartSleep(), guideModel.getEndSleep(), "睡觉", "#7AB5FC","");
                clockEvents.addAll(sleepList);
                List<ClockEventTb> lunchList = DBAddEventTool.setEventTbTimes(weekDayClock.getClock_uuid(), weekDayClock.getWeekday_clock_uuid(), guideModel.getStartLunch(), guideModel.getEndLunch(), "午饭", "#BCD5A1","");
                clockEvents.addAll(lunchList);
                List<ClockEventTb> dinnerList = DBAddEventTool.setEventTbTimes(weekDayClock.getClock_uuid(), weekDayClock.getWeekday_clock_uuid(), guideModel.getStartDinner(), guideModel.getEndDinner(), "晚饭", "#62D5C0","");
                clockEvents.addAll(dinnerList);
                weekDayClock.setEventList(clockEvents);
                dbClock.setWeekList(weekDayClocks);
                // The events are given to the view before it is drawn into the bitmap below.
                clockDefaultView.setData(clockEvents);
                showLoading();

                // The bitmap takes the view's current size, and createBitmap rejects a zero width
                // or height, so the view must already be laid out.
                Bitmap bitmap = Bitmap.createBitmap(clockDefaultView.getWidth(), clockDefaultView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The bitmap is filled with full transparency, so only what the view draws ends up
                // in the PNG.
                canvas.drawColor(Color.parseColor("#00000000"));
                clockDefaultView.draw(canvas);
                // A random name keeps each saved image apart from older ones in the same folder.
                String fileName = AppUtils.createUuid() + ".png";

                // The image folder is created on first use.
                File dirFile = new File(StringUtils.buildDirPath(MyApplication.appContext, new StringBuilder(), "/imgs"));
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                File file = new File(StringUtils.buildDirPath(MyApplication.appContext, new StringBuilder(), "/imgs"), fileName);
                // 保存图片
                try (FileOutputStream fos = new FileOutputStream(file);
                     BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                    // The stream is flushed only when compression succeeded. It is closed either
                    // way, also when an exception comes first; then no file name is recorded below.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)) {
                        bos.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Clearing the name here is the signal that the write failed.
                    fileName = null;
                } finally {
                    // The bitmap is released whether or not it was written and must not be used
                    // after this.
                    bitmap.recycle();
                }

                if (fileName != null) {
                    // The image name goes on both the clock and its only weekday entry, and the
                    // image task gets the same name.
                    dbClock.setClock_image(fileName);
                    weekDayClocks.get(0).setWeekday_clock_image(fileName);

                    ThreadPools.getInstance().networkExecutor.execute(new GuideDinnerImageSaveTask(this,fileName));
                }

                // The new clock's uuid is stored as the default before the save task runs.
                UserPrefs.setDefaultClockUuid(dbClock.getClock_uuid());
                // The save task gets this activity, which holds dbClock and the lists built above.
                ThreadPools.getInstance().networkExecutor.execute(new GuideDinnerSaveTask(this));
                // The whole guide model goes to the server as a JSON string in the content of an
                // OtherModel.
                String json = new Gson().toJson(guideModel);
                OtherModel otherModel = new OtherModel();
                otherModel.setContent(json);
                presenter.subscribe(presenter.api.setGuideInfo(otherModel), new GuideInfoCallback(presenter));
                break;
            case R.id.tv_next:
                // Finishing only this screen returns to the previous guide step.
                finish();
                break;

        }

    }

    /**
     * 滚动选择控件-小时选择事件
     */
    public OnWheelSelectListener hourSelectedListener = new OnWheelSelectListener() {
        // Strips the trailing unit character from the label and keeps the current minutes, e.g.
        // position 19 turns "17:30" into "19:30".
        @Override
        public void onItemSelected(int position) {
            if (pickerMode == 0) return;
            String hour = hourItems.get(position);
            String[] startTime = StringUtils.splitText(tvStart, ":");
            String[] endTime = StringUtils.splitText(tvEnd, ":");

            if (pickerMode == 1) {
                tvStart.setText(hour.substring(0, hour.length() - 1) + ":" + startTime[1]);
            }

            if (pickerMode == 2) {
                tvEnd.setText(hour.substring(0, hour.length() - 1) + ":" + endTime[1]);
            }

        }
    };

    /**
     * 滚动选择控件-分钟选择事件
     */
    public OnWheelSelectListener minuteSelectedListener = new GuideDinnerMinuteListener(this);

    @Override
    public int getLayoutId() {
        // This screen uses the layout named for the lunch step.
        return R.layout.activity_guide_lunch;
    }

    /**
     * Runs on the save task's thread once the clock is in the DB: the home-screen widgets redraw
     * with the new default clock.
     */
    public void onClockSaved() {
        AppUtils.refreshWidgets(this);
    }

    @Override
    public void onGuideInfoSaved(List<String> list) {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every guide screen still on the stack, so back from the
        // home screen does not return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();


    }
}
