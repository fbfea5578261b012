/*
 * Sets all four margins of the container to a fixed fraction of half the image view's measured
 * width; before a measure pass that width is 0, giving margin 0.
 */
package app.clock.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 图片边距调整任务
 */
public final class ImageMarginTask implements Runnable {
    public final ImageView imageView;
    public final ImageView container;

    public ImageMarginTask(ImageView imageView, ImageView container) {
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public final void run() {
        int width = imageView.getMeasuredWidth() / 2;
        // Example: a measured width of 730 gives width 365 and margin 55 * 365 / 365 = 55. The
        // multiply comes first, so integer division keeps precision.
        int margin = 55 * width / 365;
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // The container's parent must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        params.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(params);
    }
}
