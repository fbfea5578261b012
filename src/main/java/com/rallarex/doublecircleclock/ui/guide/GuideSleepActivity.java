/*
 * Lets the user pick a sleep start and end time and passes them on to the next guide step.
 * initData reads a GuideModel from the "model" extra, fills the two time texts with defaults
 * chosen by its identify value, and builds an hour wheel and a five-minute wheel. Tapping a time
 * text sets editTarget and moves both wheels to that text's value. Wheel changes then rewrite only
 * that text: the hour wheel through hourListener, the minute wheel through
 * GuideSleepMinuteListener, which is given this activity. Confirm parses both texts, rejects some
 * orderings, stores them in the model and starts GuideWorkActivity with the model as JSON.
 */
package com.rallarex.doublecircleclock.ui.guide;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.GuideModel;
import com.rallarex.doublecircleclock.widget.view.WheelView;
import app.guide.callback.GuideSleepMinuteListener;
import app.util.AppUtils;
import lib.common.text.util.StringUtils;
import lib.picker.wheel.adapter.ListWheelAdapter;
import lib.wheel.listener.OnWheelSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置睡眠时间
 * <p>
 * Second guide step: picks sleep start and end on an hour wheel and a 5-minute wheel, then
 * passes the updated model on to GuideWorkActivity.
 */
public class GuideSleepActivity extends BaseActivity {
    /**
     * Hour items run "00时" to "23时", so an item index is the hour itself.
     */
    @BindView(R.id.wheel_hour)
    public WheelView wheelHour;//时
    /**
     * Minute items run "00分" to "55分" in steps of five (12 items), so an index is minute / 5.
     */
    @BindView(R.id.wheel_minute)
    public WheelView wheelMinute;//分

    /**
     * tvStart and tvEnd hold "HH:mm" text and are the only place the chosen times live until
     * confirm; onClick and the listeners parse them back with split(":").
     */
    @BindView(R.id.tv_start)
    public TextView tvStart;//开始时间
    @BindView(R.id.tv_end)
    public TextView tvEnd;//结束时间

    //当前编辑的时间：1开始时间，2结束时间
    public int editTarget = 1;
    public List<String> minuteItems;//分
    public List<String> hourItems;//时
    /**
     * Deserialized from the "model" extra in initData; confirm writes the sleep times into it and
     * sends it on as JSON.
     */
    public GuideModel guideModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_sleep;
    }

    @OnClick({R.id.iv_back, R.id.iv_confirm, R.id.tv_start, R.id.tv_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_confirm:
                String start = tvStart.getText().toString().trim();
                String end = tvEnd.getText().toString().trim();
                // Converts "HH:mm" to minutes since midnight, e.g. "21:00" gives 21 * 60 + 0 =
                // 1260 and "08:00" gives 480.
                int startMinute = Integer.parseInt(start.split(":")[0]) * 60 + Integer.parseInt(start.split(":")[1]);
                int endMinute = Integer.parseInt(end.split(":")[0]) * 60 + Integer.parseInt(end.split(":")[1]);
                // && binds tighter than ||, so this rejects equal times, or a start later than the
                // end when both are under 720 (before noon) or both over 720. An overnight span
                // such as 21:00 to 08:00 (1260, 480) passes because the two lie in different
                // halves; 02:00 to 01:00 (120, 60) is rejected.
                if (startMinute == endMinute || (startMinute < 720 && endMinute < 720) &&
                        startMinute > endMinute || (startMinute > 720 && endMinute > 720) &&
                        startMinute > endMinute || (startMinute < 720 && endMinute >= 720 &&
                        startMinute > endMinute)) {
                    AppUtils.showToast("时间异常");
                    return;
                }
                guideModel.setStartSleep(start);
                // An end at midnight is stored as "24:00", so 22:00 to 00:00 is saved as 22:00 to
                // 24:00 rather than ending at the start of the day.
                guideModel.setEndSleep(end.equals("00:00") ? "24:00" : end);
                Intent intent = new Intent(this, GuideWorkActivity.class);
                // The next activity reads the model from the same "model" key that initData reads
                // here.
                intent.putExtra("model", new Gson().toJson(guideModel));
                startActivity(intent);
                break;
            case R.id.tv_start:
                //切换滚轮栏数据
                editTarget = 1;
                //变换开始时间的背景
                tvStart.setBackgroundResource(R.drawable.shape_rect_guide_sleep_work_selected);
                tvEnd.setBackgroundResource(R.drawable.shape_rect_guide_sleep_work_select);
                // Moves both wheels to the start time, e.g. "22:30" selects hour item 22 and
                // minute item 30 / 5 = 6.
                String[] startParts = StringUtils.splitText(tvStart, ":");
                wheelHour.setCurrentItem(Integer.valueOf(startParts[0]));
                wheelMinute.setCurrentItem(Integer.valueOf(startParts[1]) / 5);
                break;
            case R.id.tv_end:
                //切换滚轮栏数据
                editTarget = 2;
                //变换结束时间的背景
                tvStart.setBackgroundResource(R.drawable.shape_rect_guide_sleep_work_select);
                tvEnd.setBackgroundResource(R.drawable.shape_rect_guide_sleep_work_selected);
                // From here on, wheel changes write to tvEnd, because editTarget is now 2.
                String[] endParts = StringUtils.splitText(tvEnd, ":");
                wheelHour.setCurrentItem(Integer.valueOf(endParts[0]));
                wheelMinute.setCurrentItem(Integer.valueOf(endParts[1]) / 5);
                break;
        }
    }


    @Override
    public void initData() {
        minuteItems = new ArrayList<>();
        hourItems = new ArrayList<>();
        String model = getIntent().getStringExtra("model");
        // The switch below relies on this model being present and parsed.
        guideModel = new Gson().fromJson(model, GuideModel.class);
        switch (guideModel.getIdentify()) {
            case 1:
                tvStart.setText("21:00");
                tvEnd.setText("08:00");
                break;
            case 2:
                tvStart.setText("21:00");
                tvEnd.setText("07:00");
                break;
            default:
                tvStart.setText("22:30");
                tvEnd.setText("07:30");
                break;
        }
        //让滚轮栏随着数字一起改变
        String[] parts = StringUtils.splitText(tvStart, ":");
        // The wheels start on the start time, matching editTarget's initial value of 1; the
        // default "22:30" gives hour item 22 and minute item 6.
        wheelHour.setCurrentItem(Integer.valueOf(parts[0]));
        wheelMinute.setCurrentItem(Integer.valueOf(parts[1]) / 5);
        //添加时data
        for (int h = 0; h < 24; h++) {
            // Pads single digits so the labels read "00时" to "09时", matching the two-digit hours
            // in the time texts.
            if (h < 10) {
                hourItems.add("0" + h + "时");
            } else {
                hourItems.add(h + "时");
            }
        }
        //添加分data
        for (int m = 0; m < 60; m = m + 5) {
            // Same padding for minutes: m = 0 and 5 become "00分" and "05分".
            minuteItems.add((m < 10 ? "0" : "") + m + "分");
        }
        int textColorOut = ContextCompat.getColor(this, R.color.app_color_c5);
        int textColorCenter = ContextCompat.getColor(this, R.color.app_color_c4);
        wheelHour.setTextSize(20);
        wheelHour.setCyclic(false);
        wheelHour.setItemsVisibleCount(5);
        wheelHour.setLineSpacingMultiplier(2.5f);
        wheelHour.setDividerWidth(1);
        wheelHour.setDividerColor(ContextCompat.getColor(this, R.color.app_color_g5));
        wheelHour.setTextColorOut(textColorOut);
        wheelHour.setTextColorCenter(textColorCenter);
        wheelMinute.setTextSize(20);
        wheelMinute.setCyclic(false);
        wheelMinute.setItemsVisibleCount(5);
        wheelMinute.setLineSpacingMultiplier(2.5f);
        wheelMinute.setDividerWidth(1);
        wheelMinute.setDividerColor(ContextCompat.getColor(this, R.color.app_color_g5));
        wheelMinute.setTextColorOut(textColorOut);
        wheelMinute.setTextColorCenter(textColorCenter);
        // The adapters wrap the lists built above, so the list order fixes which index means which
        // hour or minute.
        wheelHour.setAdapter(new ListWheelAdapter<>(hourItems));
        wheelMinute.setAdapter(new ListWheelAdapter<>(minuteItems));

        //设置新的监听
        wheelHour.setOnItemSelectedListener(hourListener);
        // The minute listener is built with this activity, so it can read editTarget and the time
        // texts.
        wheelMinute.setOnItemSelectedListener(minuteListener);
    }

    /**
     * 时的item监听
     */
    public OnWheelSelectListener hourListener = new OnWheelSelectListener() {
        // Keeps the minute part of the edited text and replaces only its hour.
        @Override
        public void onItemSelected(int index) {
            //未选择编辑目标时不处理
            if (editTarget == 0) {
                return;
            }
            //获取选中的是几时
            String hour = hourItems.get(index);
            String startMinute = StringUtils.splitText(tvStart, ":")[1];
            String endMinute = StringUtils.splitText(tvEnd, ":")[1];
            //更改开始时间的时,
            if (editTarget == 1) {
                // substring drops the trailing "时", e.g. index 7 gives "07时", then "07", and with
                // start minute "30" the text becomes "07:30".
                tvStart.setText(hour.substring(0, hour.length() - 1) + ":" + startMinute);
            }
            //更改结束时间
            if (editTarget == 2) {
                tvEnd.setText(hour.substring(0, hour.length() - 1) + ":" + endMinute);
            }
        }
    };

    /**
     * 分的item监听
     */
    public OnWheelSelectListener minuteListener = new GuideSleepMinuteListener(this);
}
