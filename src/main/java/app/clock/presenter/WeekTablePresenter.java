/*
 * Builds the printable pages of a weekly clock table as Android views, with one group of pages per
 * WeekDayClockTb entry. buildPages creates each page through createPageView. On it, buildPages
 * writes a title naming the cycle and its weekdays, a "事项" heading, a column header row and one
 * row per event with its computed duration. It opens a fresh page when the current one is full.
 * Rows always go to whichever page parentLayout currently points at, and pageCounts counts every
 * page created. After all entries are laid out, a second pass stamps each page with its position
 * and the total count.
 */
package app.clock.presenter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;

import app.mvp.presenter.RxPresenter;
import app.net.api.ApiService;
import app.util.AppUtils;
import app.util.DateUtil;
import jalretra.view.ShareUserView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter bound to a ShareUserView through RxPresenter; Dagger supplies the ApiService through
 * the injected constructor.
 */
public class WeekTablePresenter extends RxPresenter<ShareUserView> {
    public ApiService api;
    @Inject
    public WeekTablePresenter(ApiService api) {
        this.api = api;
    }
    /**
     * Inflates one blank page from table_line_type3 and fixes its parentLayout at 503 by 720 dp,
     * converted to pixels with AppUtils.dp2px, so every page has the same size whatever its
     * content. Because it is inflated with a null parent, the returned view is not attached to any
     * parent.
     */
    public final View createPageView() {
        float weekTableHeight = AppUtils.dp2px(MyApplication.appContext, 720);
        float weekTableWidth = AppUtils.dp2px(MyApplication.appContext, 503);
        View result = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.table_line_type3, null);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams((int) weekTableWidth, (int) weekTableHeight);
        LinearLayout linearLayout = result.findViewById(R.id.parentLayout);
        linearLayout.setLayoutParams(layoutParams);
        return result;
    }

    /**
     * Returns the pages in order for the given entries; an empty list gives an empty result. Each
     * entry starts on a new page, so one page never mixes weekday groups.
     */
    public ArrayList<View> buildPages(String cycleName, List<WeekDayClockTb> clockTbList) {
        ArrayList<View> pageViews = new ArrayList<>();
        int pageCounts = 0;
        for (WeekDayClockTb dayClockTb : clockTbList) {
            View pageView = createPageView();
            LinearLayout parentLayout = pageView.findViewById(R.id.parentLayout);
            pageViews.add(pageView);
            // pageCounts counts the pages created and ends equal to pageViews.size(); it is the
            // total shown in each page footer.
            pageCounts++;
            ///计算周几
            TextView titleTextView = new TextView(MyApplication.appContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleTextView.setLayoutParams(layoutParams);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            titleTextView.setGravity(Gravity.CENTER);
            titleTextView.setTextColor(MyApplication.appContext.getResources().getColor(R.color.text_color));
            // The weekdays field is a comma-separated list of "1" to "7", Monday to Sunday. For
            // example, "1,3,7" with cycleName "A" gives "A(周一、三、日)". Any other value adds an empty
            // name but still adds its separator.
            String weekday = dayClockTb.getWeekdays();
            String[] weekdays = weekday.split(",");
            StringBuilder builder = new StringBuilder().append(cycleName).append("(周");
            int weekDayLen = weekdays.length;
            for (int w = 0; w < weekDayLen; w++) {
                String dayName = "";
                switch (weekdays[w]) {
                    case "1":
                        dayName = "一";
                        break;
                    case "2":
                        dayName = "二";
                        break;
                    case "3":
                        dayName = "三";
                        break;
                    case "4":
                        dayName = "四";
                        break;
                    case "5":
                        dayName = "五";
                        break;
                    case "6":
                        dayName = "六";
                        break;
                    case "7":
                        dayName = "日";
                        break;
                    default:
                        break;
                }
                builder.append(dayName);
                builder.append("、");
            }
            // Each weekday appended one trailing "、", so removing the last character drops the
            // final separator before ")" closes the list.
            builder.deleteCharAt(builder.length() - 1);
            String week = builder.append(")").toString();
            titleTextView.setText(week);
            parentLayout.addView(titleTextView);
            ///标题
            TextView cycleTabTitle = new TextView(MyApplication.appContext);
            cycleTabTitle.setPadding(0, AppUtils.dp2px(MyApplication.appContext,29),0,AppUtils.dp2px(MyApplication.appContext,9));
            cycleTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
            cycleTabTitle.setTextColor(MyApplication.appContext.getResources().getColor(R.color.text_color));
            cycleTabTitle.setText("事项");
            parentLayout.addView(cycleTabTitle);
            // pageIndex restarts at 1 for each entry because it counts only the pages within this
            // entry.
            List<ClockEventTb> clockEventTbList = dayClockTb.getEventList();
            int eventSize = clockEventTbList.size();
            int pageIndex = 1;
            for (int s = 0; s < eventSize; s++) {
                // The column header row is added once, before the first event, and only on the
                // entry's first page; an entry with no events gets neither a header nor rows.
                if (s == 0) {
                    View line = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.table_line_type2, null);
                    TextView begin = line.findViewById(R.id.begin);
                    TextView end = line.findViewById(R.id.end);
                    TextView event = line.findViewById(R.id.content);
                    TextView time = line.findViewById(R.id.time);
                    begin.setText("起始");
                    end.setText("结束");
                    event.setText("事件名称");
                    time.setText("时长");
                    begin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    end.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    event.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    begin.setTextColor(Color.parseColor("#99141415"));
                    end.setTextColor(Color.parseColor("#99141415"));
                    event.setTextColor(Color.parseColor("#99141415"));
                    time.setTextColor(Color.parseColor("#99141415"));
                    begin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_begin, 0, 0, 0);
                    end.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_end, 0, 0, 0);
                    event.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_title, 0, 0, 0);
                    time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_duration, 0, 0, 0);
                    begin.setCompoundDrawablePadding(AppUtils.dp2px(MyApplication.appContext, 4));
                    end.setCompoundDrawablePadding(AppUtils.dp2px(MyApplication.appContext, 4));
                    event.setCompoundDrawablePadding(AppUtils.dp2px(MyApplication.appContext, 4));
                    time.setCompoundDrawablePadding(AppUtils.dp2px(MyApplication.appContext, 4));
                    parentLayout.addView(line);
                }
                ///首页放17条，之后每页最多存放21条
                if (pageIndex == 1 && (s + 1) == 18 || pageIndex > 1 && (s + 1 - 18) % 21 == 0) {
                    View pageViewNew = createPageView();
                    // Reassigning parentLayout sends every following row of this entry to the new
                    // page.
                    parentLayout = pageViewNew.findViewById(R.id.parentLayout);
                    pageViews.add(pageViewNew);
                    pageIndex++;
                    pageCounts++;
                }
                ClockEventTb clockEventTb = clockEventTbList.get(s);
                View line = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.table_line_type2, null);
                TextView begin = line.findViewById(R.id.begin);
                TextView end = line.findViewById(R.id.end);
                TextView event = line.findViewById(R.id.content);
                TextView time = line.findViewById(R.id.time);
                begin.setText(clockEventTb.getBegin());
                end.setText(clockEventTb.getEnd());
                event.setText(clockEventTb.getEvent_title());
                // Whole minutes between begin and end, both parsed as "HH:mm". An end
                // earlier than begin is on the next day, so a day is added.
                long minutes = (DateUtil.getInstance()
                        .parseToMillis(clockEventTb.getEnd(), "HH:mm") - DateUtil.getInstance()
                        .parseToMillis(clockEventTb.getBegin(), "HH:mm")) / 1000 / 60;
                // Example: begin 22:30 and end 01:15 give -1275 minutes; adding 1440 gives 165,
                // shown as "2时45分". Equal begin and end give 0, shown as "0分".
                if (minutes < 0) {
                    minutes += 24 * 60;
                }
                long hour = minutes / 60;
                // Zero hours are omitted. Zero minutes are omitted only when hours are shown, so
                // 120 minutes reads "2时", 45 reads "45分" and 0 reads "0分".
                String hourStr = hour == 0 ? "" : (hour + "时");
                long min = minutes % 60;
                String minStr = min == 0 && !"".equals(hourStr) ? "" : (min + "分");
                String timeStr = hourStr + minStr;
                time.setText(timeStr);
                parentLayout.addView(line);
            }

        }
        // The total is known only after every entry is laid out, so footers are filled in this
        // second pass. page_count is formatted from the 1-based index and pageCounts, for example
        // 2 and 5. Every page must contain a pageCount view.
        int totalSize = pageViews.size();
        for(int i=0;i<totalSize;i++){
            View pageView=pageViews.get(i);
            TextView textView=pageView.findViewById(R.id.pageCount);
            textView.setText(MyApplication.appContext.getString(R.string.page_count,String.valueOf(i+1),String.valueOf(pageCounts)));
        }
        return pageViews;
    }
}
