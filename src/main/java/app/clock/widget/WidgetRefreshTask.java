package app.clock.widget;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.WidgetService;

import java.util.Objects;

/**
 * 小组件刷新任务
 */
public final class WidgetRefreshTask implements Runnable {
    public final WidgetService service;

    public WidgetRefreshTask(WidgetService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(service);
        try {
            service.bindClockView(service.clockView);
            // The two sleeps block the running thread for about 200 ms per refresh, so this must
            // not run on the UI thread.
            Thread.sleep(100L);
            // A recycled bitmap is replaced with a widgetSize x widgetSize one, which the canvas
            // then draws into, before the clock is drawn.
            if (service.bitmap.isRecycled()) {
                int size = service.widgetSize;
                service.bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
                service.canvas.setBitmap(service.bitmap);
            }
            service.clockView.draw(service.canvas);
            Thread.sleep(100L);

            service.remoteViews.setImageViewBitmap(R.id.im_dial, service.bitmap);
            // Drops any save levels left by the draw, returning the canvas to its initial state.
            service.canvas.restoreToCount(1);
            AppWidgetManager.getInstance(service).updateAppWidget(service.widgetComponent, service.remoteViews);
        } catch (Exception e) {
            // A failed refresh is dropped; the next tick draws again.
        }
    }
}
