/*
 * Removes the title sticker from the arc view and clears the view's reference to it. It then calls
 * saveTitlePosition with the title already gone.
 */
package app.clock.widget.listener;

import android.view.View;

import com.rallarex.doublecircleclock.widget.view.ClockArcTopView;

/**
 * The title sticker's button: removes the title from the event.
 */
public class TitleBtnClickListener implements View.OnClickListener {
    public final ClockArcTopView view;

    public TitleBtnClickListener(ClockArcTopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.removeView(view.titleView);
        // Cleared before saveTitlePosition runs, so that call, and a later PlainTitleRunnable, see
        // no title.
        view.titleView = null;
        view.saveTitlePosition();
    }
}
