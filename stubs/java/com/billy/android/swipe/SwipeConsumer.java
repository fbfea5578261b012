// A stand-in for SmartSwipe's SwipeConsumer (com.billy.android:smart-swipe), because that library is
// not served by Maven Central. It keeps listeners, lock flags, the open direction and the settings
// callers give; opening happens only through open(), not through finger drags.
package com.billy.android.swipe;

import com.billy.android.swipe.listener.SwipeListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SwipeConsumer {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 1 << 1;

    protected SmartSwipeWrapper wrapper;
    protected final List<SwipeListener> listeners = new ArrayList<>();
    protected int lockFlag;
    protected int direction = DIRECTION_NONE;
    protected float relativeMoveFactor = 1f;
    protected int maxSettleDuration;

    void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public SwipeConsumer addListener(SwipeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public void removeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    public SwipeConsumer lockRight() {
        lockFlag |= DIRECTION_RIGHT;
        return this;
    }

    public SwipeConsumer unlockRight() {
        lockFlag &= ~DIRECTION_RIGHT;
        return this;
    }

    public boolean isRightLocked() {
        return (lockFlag & DIRECTION_RIGHT) != 0;
    }

    public int getDirection() {
        return direction;
    }

    public SwipeConsumer setRelativeMoveFactor(float factor) {
        this.relativeMoveFactor = SmartSwipe.ensureBetween(factor, 0f, 1f);
        return this;
    }

    public SwipeConsumer setMaxSettleDuration(int duration) {
        this.maxSettleDuration = duration;
        return this;
    }

    /** Opens toward a direction that is not locked, and tells the listeners. */
    public SwipeConsumer open(boolean smooth, int direction) {
        if ((lockFlag & direction) != 0) {
            return this;
        }
        this.direction = direction;
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onSwipeOpened(wrapper, this, direction);
        }
        return this;
    }

    public SwipeConsumer close(boolean smooth) {
        if (direction != DIRECTION_NONE) {
            int closed = direction;
            direction = DIRECTION_NONE;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onSwipeClosed(wrapper, this, closed);
            }
        }
        return this;
    }
}
