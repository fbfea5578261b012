package app.clock.widget.listener;

import android.view.View;

import com.rallarex.doublecircleclock.widget.view.ClockArcTopView;

/**
 * The button of a title that has no saved place yet: removes the title from the event.
 */
public class PlainTitleBtnClickListener implements View.OnClickListener {
    public final ClockArcTopView view;

    public PlainTitleBtnClickListener(ClockArcTopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.removeView(view.titleView);
        view.titleView = null;
        view.saveTitlePosition();
    }
}
