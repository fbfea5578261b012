// Stand-in for smart-swipe's com.billy.android.swipe.SmartSwipeWrapper, because smart-swipe is not served by
// Maven Central. A FrameLayout holding the row's views; a horizontal drag is taken by one consumer: the open
// one, whose drawer a drag back closes, else the first that opens its drawer on the side the finger moves
// away from (drag left: the right drawer).
package com.billy.android.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartSwipeWrapper extends FrameLayout {
    private final List<SwipeConsumer> consumers = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float downY;

    public SmartSwipeWrapper(Context context) {
        this(context, null);
    }

    public SmartSwipeWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        if (consumer != null && !consumers.contains(consumer)) {
            consumers.add(consumer);
            consumer.onAttachToWrapper(this);
        }
        return consumer;
    }

    /** Closes each consumer (its drawer hidden, the content back in place) and drops it. */
    public SmartSwipeWrapper removeAllConsumers() {
        for (SwipeConsumer consumer : consumers) {
            consumer.close(false);
        }
        consumers.clear();
        return this;
    }

    public List<SwipeConsumer> getAllConsumers() {
        return consumers;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleDrag(ev) || super.onTouchEvent(ev);
    }

    private boolean handleDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float dx = ev.getX() - downX;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
            return false;
        }
        // one drag is taken by one consumer: the open one, else the first that can open toward it
        for (SwipeConsumer consumer : consumers) {
            int open = consumer.getDirection();
            if (open != SwipeConsumer.DIRECTION_NONE) {
                // a drag back toward the open drawer closes it
                if ((open == SwipeConsumer.DIRECTION_RIGHT) == (dx > 0)) {
                    consumer.close(true);
                }
                return true;
            }
        }
        for (SwipeConsumer consumer : consumers) {
            if (consumer.open(dx < 0 ? SwipeConsumer.DIRECTION_RIGHT : SwipeConsumer.DIRECTION_LEFT)) {
                return true;
            }
        }
        return false;
    }
}
