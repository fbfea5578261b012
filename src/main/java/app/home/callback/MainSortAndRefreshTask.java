package app.home.callback;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.text.TextUtils;

import app.util.UserPrefs;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.ui.home.MainActivity;

import java.util.Collections;
import java.util.Comparator;

public final class MainSortAndRefreshTask implements Runnable {
    public final MainActivity activity;

    public MainSortAndRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        //排序
        boolean sortOrder = UserPrefs.getSortOrder();
        int sortType = UserPrefs.getSortType();
        // sortType 1 sorts by name, 2 by update time, 3 by creation time. Any other value leaves
        // the order unchanged.
        if (sortType == 1) {
            Collections.sort(activity.clockList, new ClockNameComparator(activity, sortOrder));
        } else if (sortType == 2) {
            Comparator comparator;
            // For the time sorts, true means newest first; for the name sort, true means
            // ascending.
            if (sortOrder) {
                comparator = new ClockUpdateTimeDescComparator(activity);
            } else {
                comparator = new ClockUpdateTimeAscComparator(activity);
            }
            Collections.sort(activity.clockList, comparator);
        } else if (sortType == 3) {
            Comparator comparator;
            if (sortOrder) {
                comparator = new ClockCreateTimeDescComparator(activity);
            } else {
                comparator = new ClockCreateTimeAscComparator(activity);
            }
            Collections.sort(activity.clockList, comparator);
        }
        //刷新
        if (!TextUtils.isEmpty(activity.cacheKey)) {
            for (int i = 0; i < activity.clockList.size(); i++) {
                if (activity.cacheKey.equals(activity.clockList.get(i).getClock_uuid())) {
                    activity.clockList.get(i).setDefalut(true);
                    activity.pendingIndex = i;
                }
            }
        }

        // The default clock moves to the front after sorting, so it leads whatever the sort order.
        if (activity.pendingIndex != -1) {
            DbClockTb clockTb = activity.clockList.get(activity.pendingIndex);
            activity.clockList.remove(activity.pendingIndex);
            activity.pendingIndex = -1;
            activity.clockList.add(0, clockTb);
        }

        // A pending position overrides clockIndex once and is then reset to -1.
        if (activity.pendingPosition != -1) {
            activity.clockIndex = activity.pendingPosition;
            activity.pendingPosition = -1;
        }

        activity.refreshTime();
        // Falls back to the first page when the list has shrunk. clockList must not be empty here.
        if (activity.clockIndex >= activity.clockList.size()) {
            activity.clockIndex = 0;
        }

        if (!TextUtils.isEmpty(activity.clockList.get(activity.clockIndex).getName())) {
            activity.tvTitle.setText(activity.clockList.get(activity.clockIndex).getName());
        }

        activity.pagerAdapter.u(activity.clockList);
        activity.pagerAdapter.notifyDataSetChanged();
        activity.viewPager2.setCurrentItem(activity.clockIndex);
        //发送小部件
        activity.sendBroadcast(new Intent().setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
    }
}
