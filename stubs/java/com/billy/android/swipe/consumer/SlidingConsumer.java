// Stand-in for smart-swipe's com.billy.android.swipe.consumer.SlidingConsumer, because smart-swipe is not
// served by Maven Central. Opening shows the drawer and moves the other children aside by the drawer's
// width times the relative move factor (1 = they move with the drawer).
package com.billy.android.swipe.consumer;

import android.view.View;

import com.billy.android.swipe.SmartSwipe;

public class SlidingConsumer extends DrawerConsumer {
    protected float mRelativeMoveFactor = 0.5f;

    public SlidingConsumer setRelativeMoveFactor(float factor) {
        mRelativeMoveFactor = SmartSwipe.ensureBetween(factor, 0f, 1f);
        return this;
    }

    @Override
    protected void onOpened(int direction) {
        super.onOpened(direction);
        View drawer = drawer(direction);
        float shift = drawer.getWidth() * mRelativeMoveFactor * (direction == DIRECTION_RIGHT ? -1 : 1);
        moveContent(drawer, shift);
    }

    @Override
    protected void onClosed(int direction) {
        super.onClosed(direction);
        moveContent(drawer(direction), 0f);
    }

    private void moveContent(View drawer, float shift) {
        for (int i = 0; i < mWrapper.getChildCount(); i++) {
            View child = mWrapper.getChildAt(i);
            if (child != drawer && child != drawer(DIRECTION_LEFT) && child != drawer(DIRECTION_RIGHT)) {
                child.setTranslationX(shift);
            }
        }
    }
}
