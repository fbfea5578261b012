// Stand-in for smart-swipe's com.billy.android.swipe.consumer.DrawerConsumer, because smart-swipe is not
// served by Maven Central. Its drawers are the wrapper's children laid out at the left or right edge
// (layout_gravity start/left or end/right); they stay hidden until the consumer opens toward them.
package com.billy.android.swipe.consumer;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;

public class DrawerConsumer extends SwipeConsumer {

    protected View drawer(int direction) {
        if (mWrapper == null) {
            return null;
        }
        int wanted = direction == DIRECTION_LEFT ? Gravity.LEFT : Gravity.RIGHT;
        for (int i = 0; i < mWrapper.getChildCount(); i++) {
            View child = mWrapper.getChildAt(i);
            int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == wanted) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        super.onAttachToWrapper(wrapper);
        for (int direction : new int[]{DIRECTION_LEFT, DIRECTION_RIGHT}) {
            View drawer = drawer(direction);
            if (drawer != null && mDirection != direction) {
                drawer.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected boolean canOpen(int direction) {
        return drawer(direction) != null;
    }

    @Override
    protected void onOpened(int direction) {
        drawer(direction).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onClosed(int direction) {
        View drawer = drawer(direction);
        if (drawer != null) {
            drawer.setVisibility(View.INVISIBLE);
        }
    }
}
