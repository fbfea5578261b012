/*
 * Guides the user through choosing one daily time range, whose meaning depends on the identity in
 * a GuideModel passed in as JSON. initData decodes the model, fills the start and end labels with
 * defaults for that identity, and builds the hour and minute wheels. Tapping the start or end
 * label sets selectingField, which decides which label the wheels edit, and each wheel selection
 * rewrites that label's "HH:mm" text. Confirm parses both labels, rejects some orderings, stores
 * the range in the model and passes the JSON on to the next guide screen.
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

import app.guide.callback.GuideWorkMinuteListener;
import app.util.AppUtils;
import lib.picker.wheel.adapter.ListWheelAdapter;
import lib.wheel.listener.OnWheelSelectListener;

import java.util.ArrayList;
import java.util.List;

public class GuideWorkActivity extends BaseActivity {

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

    /**
     * Wheel labels are 24 hours, "00时" to "23时", and 12 minute steps, "00分" to "55分", so a wheel
     * index maps straight back to a time.
     */
    public List<String> hourItems;
    public List<String> minuteItems;

    /**
     * Decoded in initData and changed on confirm before it is serialized for the next screen.
     */
    public GuideModel guideModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_work;
    }

    @Override
    public void initData() {
        minuteItems = new ArrayList<>();
        hourItems = new ArrayList<>();
        // Precondition: the launching intent must carry the model JSON under "model", because Gson
        // returns null for a null string and getIdentify would then throw.
        String modelStr = getIntent().getStringExtra("model");
        Gson gson = new Gson();
        guideModel = gson.fromJson(modelStr, GuideModel.class);
        // The identity picks the interval being set: 2 and 3 give a school or work range, and any
        // other value gives a lunch range, each with its own default start and end.
        switch (guideModel.getIdentify()) {
            case 2:  //学生
                tvStart.setText("09:00");
                tvEnd.setText("18:00");
                tvTitle.setText("设置上学时间区间");
                tvStartContent.setText("上午上学");
                tvEndContent.setText("下午放学");
                break;
            case 3:  //上班族
                tvStart.setText("09:00");
                tvEnd.setText("17:00");
                tvTitle.setText("设置工作时间区间");
                tvStartContent.setText("上班");
                tvEndContent.setText("下班");
                break;
            case 1:
            case 4:
            default:
                tvStart.setText("11:30");
                tvEnd.setText("12:30");
                tvTitle.setText("设置午饭时间区间");
                tvStartContent.setText("开始吃饭");
                tvEndContent.setText("结束吃饭");
                break;
        }

        // The wheel index equals the hour, and minutes come in steps of five, so "11:30" selects
        // hour item 11 and minute item 6.
        String[] timeStartArray = tvStart.getText().toString().trim().split(":");
        wheelHour.setCurrentItem(Integer.valueOf(timeStartArray[0]));
        wheelMinute.setCurrentItem(Integer.valueOf(timeStartArray[1]) / 5);

        for (int i = 0; i < 24; i++) {
            // Zero padding keeps the labels two digits wide, so the text written back to tvStart
            // or tvEnd stays "HH:mm" and split(":") keeps working.
            if (i < 10) {
                hourItems.add("0" + i + "时");
            } else {
                hourItems.add(i + "时");
            }
        }

        // Steps of five give 12 items, which matches the division by 5 used when positioning the
        // minute wheel.
        for (int i = 0; i < 60; i = i + 5) {
            StringBuilder stringBuilder = new StringBuilder();
            if (i < 10) {
                stringBuilder.append("0");
            }
            stringBuilder.append(i).append("分");
            minuteItems.add(stringBuilder.toString());
        }

        int color = ContextCompat.getColor(this, R.color.c_846c58);
        int bgColor = ContextCompat.getColor(this, R.color.c_47cfc8);

        wheelHour.setTextSize(20);
        wheelHour.setCyclic(false);
        wheelHour.setItemsVisibleCount(5);
        wheelHour.setLineSpacingMultiplier(2.5f);
        wheelHour.setDividerWidth(1);
        wheelHour.setDividerColor(ContextCompat.getColor(this, R.color.c_e7e8ea));
        wheelHour.setTextColorOut(color);
        wheelHour.setTextColorCenter(bgColor);

        wheelMinute.setTextSize(20);
        wheelMinute.setCyclic(false);
        wheelMinute.setItemsVisibleCount(5);
        wheelMinute.setLineSpacingMultiplier(2.5f);
        wheelMinute.setDividerWidth(1);
        wheelMinute.setDividerColor(ContextCompat.getColor(this, R.color.c_e7e8ea));
        wheelMinute.setTextColorOut(color);
        wheelMinute.setTextColorCenter(bgColor);

        wheelHour.setAdapter(new ListWheelAdapter<>(hourItems));
        wheelMinute.setAdapter(new ListWheelAdapter<>(minuteItems));

        wheelHour.setOnItemSelectedListener(hourSelectedListener);
        wheelMinute.setOnItemSelectedListener(minuteSelectedListener);
    }

    /**
     * Chooses which label the wheels edit: 1 is start, 2 is end, and 0 makes the hour listener
     * ignore selections. It starts at 1, so the wheels first edit the start time that initData
     * shows.
     */
    public int selectingField = 1;

    @OnClick({R.id.tv_start, R.id.tv_end, R.id.back_view, R.id.confirm_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.confirm_view:
                // Both labels become minutes since midnight, so "09:30" gives 9*60+30 = 570, and
                // 720 marks noon.
                String startTime = tvStart.getText().toString().trim();
                String endTime = tvEnd.getText().toString().trim();
                int start = Integer.parseInt(startTime.split(":")[0]) * 60 + Integer.parseInt(startTime.split(":")[1]);
                int end = Integer.parseInt(endTime.split(":")[0]) * 60 + Integer.parseInt(endTime.split(":")[1]);
                // equal times and a start after the end within the same half of the day are rejected
                if (!(start != end
                        && (start >= 12 * 60 || end >= 12 * 60 || start <= end)
                        && (start <= 12 * 60 || end <= 12 * 60 || start <= end)
                        && (start >= 12 * 60 || end < 12 * 60 || start <= end))) {
                    // Traced cases: 14:00 to 13:00 (840, 780) fails the second test and is
                    // rejected. 20:00 to 08:00 (1200, 480) and 13:00 to 12:00 (780, 720) pass, so
                    // a range may run across noon or midnight.
                    AppUtils.showToast("时间异常");
                    return;
                }

                // Identities 2 and 3 fill the important range and all others fill the lunch range,
                // matching the defaults chosen in initData.
                switch (guideModel.getIdentify()) {
                    case 2:  //学生
                    case 3:  //上班族
                        guideModel.setStartImportant(tvStart.getText().toString().trim());
                        String endTimeImportant = tvEnd.getText().toString().trim();
                        // An end of 00:00 is stored as 24:00, so 18:00 to 00:00 is saved as 18:00
                        // to 24:00.
                        if (endTimeImportant.equals("00:00")) {
                            guideModel.setEndImportant("24:00");
                        } else {
                            guideModel.setEndImportant(endTimeImportant);
                        }
                        break;
                    case 1:
                    case 4:
                    default:
                        guideModel.setStartLunch(tvStart.getText().toString().trim());
                        String endTimeLunch = tvEnd.getText().toString().trim();
                        if (endTimeLunch.equals("00:00")) {
                            guideModel.setEndLunch("24:00");
                        } else {
                            guideModel.setEndLunch(endTimeLunch);
                        }
                        break;
                }

                Intent intent1;
                // The updated model travels as JSON under the same "model" key this screen reads.
                // Identities 2 and 3 continue to GuideTakeActivity and the others to
                // GuideDinnerActivity.
                switch (guideModel.getIdentify()) {
                    case 2:
                    case 3:
                        intent1 = new Intent(this, GuideTakeActivity.class);
                        intent1.putExtra("model", new Gson().toJson(guideModel));
                        startActivity(intent1);
                        break;
                    case 1:
                    case 4:
                    default:
                        intent1 = new Intent(this, GuideDinnerActivity.class);
                        intent1.putExtra("model", new Gson().toJson(guideModel));
                        startActivity(intent1);
                        break;
                }
                break;
            case R.id.tv_start:
                // Highlights the chosen label and moves both wheels to its current time, so the
                // next wheel change edits that value.
                selectingField = 1;
                tvStart.setBackgroundResource(R.drawable.bg_guide_time_select);
                tvEnd.setBackgroundResource(R.drawable.bg_guide_time_normal);
                String[] timeStartArray = tvStart.getText().toString().trim().split(":");
                wheelHour.setCurrentItem(Integer.valueOf(timeStartArray[0]));
                wheelMinute.setCurrentItem(Integer.valueOf(timeStartArray[1]) / 5);
                break;
            case R.id.tv_end:
                selectingField = 2;
                tvStart.setBackgroundResource(R.drawable.bg_guide_time_normal);
                tvEnd.setBackgroundResource(R.drawable.bg_guide_time_select);
                String[] timeEndArray = tvEnd.getText().toString().trim().split(":");
                wheelHour.setCurrentItem(Integer.valueOf(timeEndArray[0]));
                wheelMinute.setCurrentItem(Integer.valueOf(timeEndArray[1]) / 5);
                break;
        }
    }

    /**
     * Replaces only the hour of the label being edited and keeps its minutes. The label's last
     * character is dropped, so picking "08时" while editing a start of "11:30" gives "08:30".
     */
    public OnWheelSelectListener hourSelectedListener = new OnWheelSelectListener() {
        @Override
        public void onItemSelected(int index) {
            if (selectingField == 0) {
                return;
            }
            String hour = hourItems.get(index);
            String[] tvStartHourMinute = tvStart.getText().toString().trim().split(":");
            String[] tvEndHourMinute = tvEnd.getText().toString().trim().split(":");
            if (selectingField == 1) {
                tvStart.setText(hour.substring(0, hour.length() - 1) + ":" + tvStartHourMinute[1]);
            }
            if (selectingField == 2) {
                tvEnd.setText(hour.substring(0, hour.length() - 1) + ":" + tvEndHourMinute[1]);
            }
        }
    };

    /**
     * Minute selections go to a separate listener class that is built with this activity instance.
     */
    public OnWheelSelectListener minuteSelectedListener = new GuideWorkMinuteListener(this);
}
