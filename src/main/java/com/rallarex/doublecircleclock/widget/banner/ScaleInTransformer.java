/*
 * Scales ViewPager2 pages by distance from the centre, from full size at position 0 down to
 * minScale one page width away, and holds pages further off at minScale.
 */
package com.rallarex.doublecircleclock.widget.banner;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {

    public float minScale = 0.85f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // The scale is linear in distance: position -0.5 gives 0.5 × 0.15 + 0.85 = 0.925
                // with the default minScale, the same as +0.5 in the branch below.
                float scaleFactor = (1 + position) * (1 - minScale) + minScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else {
                float scaleFactor = (1 - position) * (1 - minScale) + minScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            }
        } else {
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }
    }
}
