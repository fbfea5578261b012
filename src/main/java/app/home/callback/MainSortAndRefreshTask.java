/*
 * Sorts the activity's list_clock according to the saved sort type and order, then moves the clock
 * whose uuid matches the saved default to the front. It settles which page to show, updates the
 * title, hands the list to the pager adapter, selects that page and refreshes the widgets. The
 * steps run in this order so the selected index refers to the final order.
 */
package app.home.callback;

import android.text.TextUtils;

import app.util.AppUtils;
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
        boolean sortOrder = UserPrefs.isOrderEnabled();
        // Type 1 sorts by name, 2 by update time and 3 by create time. Any other value leaves the
        // current order unchanged.
        int sortType = UserPrefs.getSortType();
        if (sortType == 1) {
            // For names, a true sortOrder means ascending (A before B). For the two time sorts
            // below, true means descending, newest first.
            Collections.sort(activity.list_clock, new ClockNameComparator(activity, sortOrder));
        } else if (sortType == 2) {
            Comparator comparator;
            if (sortOrder) {
                comparator = new ClockUpdateTimeDescComparator(activity);
            } else {
                comparator = new ClockUpdateTimeAscComparator(activity);
            }
            Collections.sort(activity.list_clock, comparator);
        } else if (sortType == 3) {
            Comparator comparator;
            if (sortOrder) {
                comparator = new ClockCreateTimeDescComparator(activity);
            } else {
                comparator = new ClockCreateTimeAscComparator(activity);
            }
            Collections.sort(activity.list_clock, comparator);
        }
        //刷新
        String cacheKey = UserPrefs.getDefaultClockUuid();
        if (!TextUtils.isEmpty(cacheKey)) {
            // The loop does not stop at the first match. If several clocks share the uuid, each is
            // flagged default, and lastPosition ends at the last match.
            for (int i = 0; i < activity.list_clock.size(); i++) {
                if (cacheKey.equals(activity.list_clock.get(i).getClock_uuid())) {
                    activity.list_clock.get(i).setDefalut(true);
                    activity.lastPosition = i;
                }
            }
        }

        // Any lastPosition other than -1, whether set above or already held, is moved to the
        // front. Example: index 3 is removed and inserted at 0, so old indices 0 to 2 become 1 to
        // 3.
        if (activity.lastPosition != -1) {
            DbClockTb clockTb = activity.list_clock.get(activity.lastPosition);
            activity.list_clock.remove(activity.lastPosition);
            activity.lastPosition = -1;
            activity.list_clock.add(0, clockTb);
        }

        // A pending currentItemPosition overrides clockIndex once, then is reset to -1 so later
        // refreshes keep the normal index.
        if (activity.currentItemPosition != -1) {
            activity.clockIndex = activity.currentItemPosition;
            activity.currentItemPosition = -1;
        }

        activity.refreshTime();
        // Falls back to the first page when the list has shrunk. list_clock must not be empty here.
        if (activity.clockIndex >= activity.list_clock.size()) {
            activity.clockIndex = 0;
        }

        // An empty name leaves the title text as it was.
        if (!TextUtils.isEmpty(activity.list_clock.get(activity.clockIndex).getName())) {
            activity.tvTitle.setText(activity.list_clock.get(activity.clockIndex).getName());
        }

        // The adapter receives the reordered list and is notified before setCurrentItem, so the
        // selected page is looked up in the new order.
        activity.pagerAdapter.setList(activity.list_clock);
        activity.pagerAdapter.notifyDataSetChanged();
        activity.viewPager2.setCurrentItem(activity.clockIndex);
        //发送小部件
        AppUtils.refreshWidgets(activity);
    }
}
