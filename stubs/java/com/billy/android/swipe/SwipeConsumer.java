// Stand-in for smart-swipe's com.billy.android.swipe.SwipeConsumer, because smart-swipe is not served by
// Maven Central. A consumer opens in one direction at a time (no animation: open and close are immediate),
// unless that direction is locked, and tells its listeners.
package com.billy.android.swipe;

import com.billy.android.swipe.listener.SwipeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SwipeConsumer {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;

    protected final List<SwipeListener> mListeners = new CopyOnWriteArrayList<>();
    protected SmartSwipeWrapper mWrapper;
    protected int mDirection = DIRECTION_NONE;
    protected int mLockFlag;

    public SwipeConsumer addListener(SwipeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        return this;
    }

    public void removeListener(SwipeListener listener) {
        mListeners.remove(listener);
    }

    public SwipeConsumer removeAllListeners() {
        mListeners.clear();
        return this;
    }

    public SwipeConsumer setMaxSettleDuration(int duration) {
        return this;
    }

    public SwipeConsumer lockRight() {
        mLockFlag |= DIRECTION_RIGHT;
        return this;
    }

    public SwipeConsumer unlockRight() {
        mLockFlag &= ~DIRECTION_RIGHT;
        return this;
    }

    public int getDirection() {
        return mDirection;
    }

    /** Opens toward the given direction (1 left, 2 right); a locked or drawer-less direction stays shut. */
    public boolean open(int direction) {
        if (mWrapper == null || (mLockFlag & direction) != 0 || !canOpen(direction)) {
            return false;
        }
        if (mDirection == direction) {
            return true;
        }
        if (mDirection != DIRECTION_NONE) {
            close(false);
        }
        mDirection = direction;
        onOpened(direction);
        for (SwipeListener listener : mListeners) {
            listener.onSwipeProcess(mWrapper, this, direction, false, 1f);
            listener.onSwipeOpened(mWrapper, this, direction);
        }
        return true;
    }

    public SwipeConsumer close(boolean smooth) {
        int direction = mDirection;
        if (direction == DIRECTION_NONE) {
            return this;
        }
        mDirection = DIRECTION_NONE;
        onClosed(direction);
        for (SwipeListener listener : mListeners) {
            listener.onSwipeProcess(mWrapper, this, direction, false, 0f);
        }
        return this;
    }

    protected void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        mWrapper = wrapper;
    }

    protected abstract boolean canOpen(int direction);

    protected abstract void onOpened(int direction);

    protected abstract void onClosed(int direction);
}
