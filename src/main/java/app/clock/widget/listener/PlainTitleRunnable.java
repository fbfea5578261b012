/*
 * Positions the title sticker using labelX, labelY and textRotation as they are when the runnable
 * runs, not when it is created.
 */
package app.clock.widget.listener;

import android.graphics.PointF;

import com.rallarex.doublecircleclock.widget.view.ClockArcTopView;

/**
 * Places a title that has no saved place at the label point of the arc, turned along the arc.
 */
public class PlainTitleRunnable implements Runnable {
    public final ClockArcTopView view;

    public PlainTitleRunnable(ClockArcTopView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The title may already be removed, since TitleBtnClickListener sets titleView to null; in
        // that case nothing is placed.
        if (view.titleView == null) {
            return;
        }
        view.titleView.setCenterPoint(new PointF(view.labelX, view.labelY));
        view.titleView.setImageDegree(view.textRotation);
    }
}
