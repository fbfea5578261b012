/*
 * Removes the icon sticker from the arc view and clears the view's reference to it. It then calls
 * saveImagePosition with the icon already gone.
 */
package app.clock.widget.listener;

import android.view.View;

import com.rallarex.doublecircleclock.widget.view.ClockArcTopView;

/**
 * The icon sticker's button: removes the icon from the event.
 */
public class ImageBtnClickListener implements View.OnClickListener {
    public final ClockArcTopView view;

    public ImageBtnClickListener(ClockArcTopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.removeView(view.imageView);
        // Cleared before saveImagePosition runs, so that call sees no icon.
        view.imageView = null;
        view.saveImagePosition();
    }
}
