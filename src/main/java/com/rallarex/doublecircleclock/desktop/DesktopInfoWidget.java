/*
 * Home-screen widget provider that shows today's date, the time left in the day, and up to two
 * clock events: the one now in progress or next to start, plus the one after it in list order. An
 * update first draws placeholders at once. When a user id is stored, it then hands off to
 * WidgetUpdateTask on the network executor. updateWidget reads the shared clockEvents and
 * dbSelectTool fields and matches event "hour:minute" times against the current minute of the day
 * via toMinutes. refreshWidgets re-runs onUpdate for every instance and is triggered by update and
 * time-tick broadcasts.
 */
package com.rallarex.doublecircleclock.desktop;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.tool.DBSelectTool;
import com.rallarex.doublecircleclock.ui.home.MainActivity;

import app.util.DateUtil;
import app.util.ThreadPools;
import app.util.UserPrefs;
import jalretra.widget.WidgetUpdateTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class DesktopInfoWidget extends AppWidgetProvider {
    public final String tag = getClass().getSimpleName();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_clock_event_365);
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means each update reuses the same PendingIntent,
        // so tapping the container of any instance opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.id_rl_widget_container, pendingIntent);

        DateTime time = DateTime.now();
        long timeMillis = time.getMillis();

        String dayProgress = DateUtil.getInstance().getDayProgress(timeMillis);

        views.setTextViewText(R.id.tv_appwidget_date, time.toString("yyyy/MM/dd"));
        views.setTextViewText(R.id.id_tv_appwidget_tip, "距离今天结束还剩" + dayProgress);

        // Placeholder state: the first event row is invisible but keeps its space, the second row
        // collapses, and the first row's texts become dashes.
        views.setViewVisibility(R.id.id_ll_alert_first, View.INVISIBLE);
        views.setViewVisibility(R.id.id_ll_alert_second, View.GONE);

        views.setTextViewText(R.id.id_tv_clock_event_title_first, "--------");
        views.setTextViewText(R.id.id_tv_clock_event_time_first, "-----------");
        views.setTextViewText(R.id.id_tv_clock_start_time_first, "--------");

        // Pushed to all given ids before any background work, so the widget shows the date and
        // placeholders without waiting.
        appWidgetManager.updateAppWidget(appWidgetIds, views);

        // Created here when onEnabled has not set it on this instance.
        if (dbSelectTool == null) {
            dbSelectTool = new DBSelectTool(context);
        }

        // Without a stored user id no task is queued and the widget keeps the placeholder state.
        if (!TextUtils.isEmpty(UserPrefs.getUserId())) {
            ThreadPools.getInstance().networkExecutor.execute(new WidgetUpdateTask(this, appWidgetIds, context, appWidgetManager));
        }
    }

    /**
     * Read by updateWidget in list order; null or empty means no event row is filled.
     */
    public List<ClockEventTb> clockEvents;

    public DBSelectTool dbSelectTool;

    /**
     * Parses the first two ":"-separated parts, e.g. "09:30" gives 9*60+30 = 570 and "09:30:15"
     * also gives 570; text without ":" or with non-numeric parts throws.
     */
    public final int toMinutes(String timeClock) {
        String[] split = timeClock.split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        int minutes = hour * 60 + minute;
        return minutes;
    }

    /**
     * Looks up every instance of this provider and re-runs onUpdate, so all of them get
     * placeholders and then the background refresh.
     */
    public final void refreshWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context.getPackageName(), DesktopInfoWidget.class.getName());
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        onUpdate(context, appWidgetManager, allWidgetIds);
    }

    /**
     * Draws one instance from clockEvents; unlike onUpdate the date line also carries the stored
     * nickname.
     */
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_clock_event_365);

        DateTime time = DateTime.now();
        long timeMillis = time.getMillis();

        String nickname = UserPrefs.getNickname();

        String dayProgress = DateUtil.getInstance().getDayProgress(timeMillis);

        views.setTextViewText(R.id.tv_appwidget_date, time.toString("yyyy/MM/dd") + " " + nickname);
        views.setTextViewText(R.id.id_tv_appwidget_tip, "距离今天结束还剩" + dayProgress);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Minutes since local midnight, on the same scale as toMinutes, e.g. 14:05 gives 845.
        int minuteTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

        int currentEventPosition = -1;

        // First pass: the first event in list order with begin <= now < end is the current one.
        if (clockEvents != null && clockEvents.size() > 0) {
            for (int i = 0; i < clockEvents.size(); i++) {
                int beginMinutes = toMinutes(clockEvents.get(i).getBegin());
                int endMinutes = toMinutes(clockEvents.get(i).getEnd());

                if ((beginMinutes <= minuteTime) && (endMinutes > minuteTime)) {
                    currentEventPosition = i;
                    break;
                }
            }
        }

        // Second pass, e.g. events 09:00-10:00 and 10:30-11:00 at 10:15 (615): the first is
        // skipped because 615 is not < 540, and the second matches because 600 < 615 < 630.
        if (currentEventPosition == -1) {
            //找到一个离开始还有多少的
            if (clockEvents != null && clockEvents.size() > 0) {
                int previousEndMinutes;
                int startMinutes;
                for (int i = 0; i < clockEvents.size(); i++) {
                    if (i == 0) {
                        startMinutes = toMinutes(clockEvents.get(i).getBegin());
                        if (minuteTime < startMinutes) {
                            currentEventPosition = i;
                            break;
                        }
                    } else {
                        previousEndMinutes = toMinutes(clockEvents.get(i - 1).getEnd());
                        startMinutes = toMinutes(clockEvents.get(i).getBegin());
                        // Both checks are strict, so at exactly the previous event's end (10:00
                        // above) nothing matches and no event row is shown.
                        if ((minuteTime < startMinutes) && (minuteTime > previousEndMinutes)) {
                            currentEventPosition = i;
                            break;
                        }
                    }
                }
            }
        }

        // With events, both rows start hidden; without any, the rows keep the layout's own
        // visibility.
        if (clockEvents != null && clockEvents.size() > 0) {
            views.setViewVisibility(R.id.id_ll_alert_first, View.INVISIBLE);
            views.setViewVisibility(R.id.id_ll_alert_second, View.GONE);
        }

        // No current or upcoming event: only the date and the day tip are updated.
        if (currentEventPosition == -1) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            return;
        }

        views.setViewVisibility(R.id.id_ll_alert_first, View.VISIBLE);

        //当前或即将开始的事件
        ClockEventTb clockEventTb = clockEvents.get(currentEventPosition);
        views.setTextViewText(R.id.id_tv_clock_event_title_first, clockEventTb.getEvent_title());
        views.setTextViewText(R.id.id_tv_clock_event_time_first, clockEventTb.getBegin() + "-" + clockEventTb.getEnd());
        // Positive or zero means started, e.g. begin 09:00 at 09:20 gives 20 and the "in progress,
        // lasted" label. Negative means upcoming, e.g. -15 gives the "until start" label, and
        // Math.abs feeds 15 to formatMinutes.
        int elapsedMinutes = minuteTime - toMinutes(clockEventTb.getBegin());
        StringBuilder elapsedMinutesSb = new StringBuilder();
        if (elapsedMinutes >= 0) {
            elapsedMinutesSb.append("进行中…已持续");
        } else {
            elapsedMinutesSb.append("距离开始还有");
        }
        elapsedMinutesSb.append(DateUtil.getInstance().formatMinutes(Math.abs(elapsedMinutes)));
        views.setTextViewText(R.id.id_tv_clock_start_time_first, elapsedMinutesSb.toString());

        // The second row shows whichever event follows in the list; if the chosen event is last,
        // it stays gone.
        currentEventPosition = currentEventPosition + 1;
        if (currentEventPosition < clockEvents.size()) {
            views.setViewVisibility(R.id.id_ll_alert_second, View.VISIBLE);

            //又一个事件
            ClockEventTb nextEventTb = clockEvents.get(currentEventPosition);
            views.setTextViewText(R.id.id_tv_clock_event_title_second, nextEventTb.getEvent_title());
            views.setTextViewText(R.id.id_tv_clock_event_time_second, nextEventTb.getBegin() + "-" + nextEventTb.getEnd());

            int nextElapsedMinutes = minuteTime - toMinutes(nextEventTb.getBegin());
            StringBuilder nextElapsedMinutesSb = new StringBuilder();
            if (nextElapsedMinutes >= 0) {
                nextElapsedMinutesSb.append("进行中…已持续");
            } else {
                nextElapsedMinutesSb.append("距离开始还有");
            }

            nextElapsedMinutesSb.append(DateUtil.getInstance().formatMinutes(Math.abs(nextElapsedMinutes)));
            views.setTextViewText(R.id.id_tv_clock_start_time_second, nextElapsedMinutesSb.toString());
        }

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onEnabled(Context context) {
        clockEvents = new ArrayList<>();

        dbSelectTool = new DBSelectTool(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class already routes the update action to onUpdate for the ids in the intent.
        // refreshWidgets then covers every instance, and on each time tick it keeps the day
        // progress and event timings current.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            refreshWidgets(context);
        }

        else if (TextUtils.equals(action, Intent.ACTION_TIME_TICK)) {
            //每一分钟执行一次
            refreshWidgets(context);
        }
    }
}
