/*
 * Runnable that refreshes desktop clock widgets. It loads the default clock through the widget's
 * database tool, sets widget.clockEvents from the first weekday entry matching today, then redraws
 * every given widget id. Without a default clock the widgets are still redrawn with whatever
 * events the widget already held.
 */
package jalretra.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.util.DateUtil;
import app.util.UserPrefs;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.desktop.DesktopInfoWidget;

import java.util.List;

/**
 * 桌面工具更新任务
 */
public final class WidgetUpdateTask implements Runnable {
    public final DesktopInfoWidget widget;
    public final int[] widgetIds;
    public final Context context;
    public final AppWidgetManager manager;

    /**
     * 构造函数
     *
     * @param widget    {@link DesktopInfoWidget}
     * @param widgetIds {@link DesktopInfoWidget}桌面工具ID数组
     * @param context   上下文
     * @param manager   AppWidget管理器
     */
    public WidgetUpdateTask(DesktopInfoWidget widget, int[] widgetIds, Context context, AppWidgetManager manager
    ) {
        this.widget = widget;
        this.widgetIds = widgetIds;
        this.context = context;
        this.manager = manager;
    }

    @Override
    public final void run() {
        DbClockTb dbClockTb = widget.dbSelectTool.selectDbClockData(UserPrefs.getDefaultClockUuid());
        if (dbClockTb != null) {
            String today = DateUtil.getWeekDayCode();
            List<WeekDayClockTb> weekList = dbClockTb.getWeekList();
            for (int i = 0; i < weekList.size(); i++) {
                // A substring test, so the first entry whose weekdays text contains today's code
                // wins; if none does, clockEvents keeps its old value.
                if (weekList.get(i).getWeekdays().contains(today)) {
                    widget.clockEvents = weekList.get(i).getEventList();
                    break;
                }
            }
            // Redrawing comes after clockEvents is set so each widget shows today's events.
            for (int widgetId : widgetIds) {
                widget.updateWidget(context, manager, widgetId);
            }
        } else {
            for (int widgetId : widgetIds) {
                widget.updateWidget(context, manager, widgetId);
            }
        }
    }
}
