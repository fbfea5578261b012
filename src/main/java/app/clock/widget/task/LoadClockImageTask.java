/*
 * Finds a clock's face image for one weekday, downloads and saves it when the address is a web
 * address, then updates the clock view on the UI thread. The database lookup, the download and the
 * save all run on the thread that runs this task, and only UpdateClockViewTask touches the view.
 */
package app.clock.widget.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.ui.home.adapter.ViewPagerAdapter;
import com.rallarex.doublecircleclock.widget.view.ClockNoPointerView;

import app.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

//下载当天的表盘图片并刷新时钟视图
public class LoadClockImageTask implements Runnable {
    private final ViewPagerAdapter adapter;
    private final String clockUuid;
    private final String weekday;
    private final ClockNoPointerView clockView;

    public LoadClockImageTask(ViewPagerAdapter adapter, String clockUuid, String weekday, ClockNoPointerView clockView) {
        this.adapter = adapter;
        this.clockUuid = clockUuid;
        this.weekday = weekday;
        this.clockView = clockView;
    }

    @Override
    public void run() {
        // The lock is this task object, so it only stops runs of the same instance from
        // overlapping.
        synchronized (this) {
            DbClockTb dbClock = adapter.dbSelectTool.selectDbClockData(clockUuid);
            // A missing clock or week list ends the task without touching the view.
            if (dbClock == null) return;
            List<WeekDayClockTb> weekList = dbClock.getWeekList();
            if (weekList == null) return;
            for (WeekDayClockTb weekDay : weekList) {
                // contains is a substring test on the weekdays string; the break below means only
                // the first matching entry is used.
                if (weekDay.getWeekdays().contains(weekday)) {
                    String withProtocol = AppUtils.getImageUrl(weekDay.getWeekday_clock_image());
                    // An empty image address also ends the task with no view update.
                    if (TextUtils.isEmpty(withProtocol)) return;
                    if (withProtocol.contains("http")) {
                        Bitmap bmp = null;
                        try {
                            URLConnection connection = new URL(withProtocol).openConnection();
                            // Both http and https addresses pass the "http" test, and https
                            // connections are HttpURLConnection too, so the cast holds.
                            int contentLength = ((HttpURLConnection) connection).getContentLength();
                            connection.connect();
                            InputStream inputStream = connection.getInputStream();
                            // 未知长度时使用默认缓冲区大小
                            BufferedInputStream stream = contentLength > 0
                                    ? new BufferedInputStream(inputStream, contentLength)
                                    : new BufferedInputStream(inputStream);
                            bmp = BitmapFactory.decodeStream(stream);
                            stream.close();
                            inputStream.close();
                        } catch (Exception e) {
                            // Any failure leaves bmp null, so nothing is saved, but the view is
                            // still updated below.
                            e.printStackTrace();
                        }
                        // A decoded bitmap is saved under its stored image name; addresses without
                        // "http" skip straight to the view update, with the address as the tag.
                        if (bmp != null)
                            ViewPagerAdapter.saveBitmap(adapter, bmp, weekDay.getWeekday_clock_image());
                    }
                    ((Activity) adapter.context).runOnUiThread(new UpdateClockViewTask(clockView, weekDay, withProtocol, dbClock));
                    break;
                }
            }
        }
    }
}
