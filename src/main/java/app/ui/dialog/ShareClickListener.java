/*
 * Handles the menu's share option. It closes the menu, then checks
 * CountryCodeUtils.checkAvailable. If that passes, it builds one page view per weekday entry of
 * the selected clock and starts a Glide load of that day's image where one is set. It stores the
 * pages on the activity's addedViews and queues a DelayedAddClockTask for the clock on the disk
 * executor. The menu is dismissed before the check, so it closes even when the check fails.
 */
package app.ui.dialog;

import app.common.CountryCodeUtils;
import com.bumptech.glide.Glide;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.clock.listener.ClockOptionListener;
import app.clock.listener.DelayedAddClockTask;
import app.util.AppUtils;
import app.util.ThreadPools;

public final class ShareClickListener implements View.OnClickListener {
    public final ClockMenuDialog dialog;

    public ShareClickListener(ClockMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (CountryCodeUtils.checkAvailable(dialog.context)) {
            ClockMenuDialog.ClockMenuCallback callback = dialog.callback;
            if (callback != null) {
                ClockOptionListener listener = (ClockOptionListener) callback;
                // Reads the clock from the adapter's data, not from clockList, at the stored
                // position.
                DbClockTb clock = listener.activity.clockAdapter.getData().get(listener.position);
                // An empty week list yields no pages; a null one throws at the loop.
                List<WeekDayClockTb> weekList = clock.getWeekList();
                MyClockActivity activity = listener.activity;
                // Throws before any page is built if the activity's presenter is null.
                Objects.requireNonNull(activity.presenter);
                // 为每一天生成一页时钟图片视图
                ArrayList<View> pageViews = new ArrayList<>();
                for (WeekDayClockTb item : weekList) {
                    String imageUrl = item.getWeekday_clock_image();
                    // Each page is inflated from the application context with no parent, so it
                    // stays detached until something adds it.
                    View pageView = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.item_share_clock_page, null);
                    ImageView clockImage = pageView.findViewById(R.id.iv_clock);
                    // Days without an image URL keep the layout's default ImageView content.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Glide.with(MyApplication.appContext).load(AppUtils.getImageUrl(imageUrl)).into(clockImage);
                    }
                    pageViews.add(pageView);
                }
                activity.addedViews = pageViews;
                // pageViews is assigned to the activity's addedViews before the background task is queued.
                ThreadPools.getInstance().diskExecutor.execute(new DelayedAddClockTask(listener, clock));
            }
        }
    }

}
