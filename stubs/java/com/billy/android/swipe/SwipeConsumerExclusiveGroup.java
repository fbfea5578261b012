// A stand-in for SmartSwipe's SwipeConsumerExclusiveGroup (com.billy.android:smart-swipe), because
// that library is not served by Maven Central. Opening one consumer of the group closes the others.
package com.billy.android.swipe;

import com.billy.android.swipe.listener.SimpleSwipeListener;

import java.util.ArrayList;
import java.util.List;

public class SwipeConsumerExclusiveGroup {
    private final List<SwipeConsumer> list = new ArrayList<>();
    private final boolean smooth;
    private final SimpleSwipeListener listener = new SimpleSwipeListener() {
        @Override
        public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
            for (SwipeConsumer other : new ArrayList<>(list)) {
                if (other != consumer) {
                    other.close(smooth);
                }
            }
        }
    };

    public SwipeConsumerExclusiveGroup(boolean smooth) {
        this.smooth = smooth;
    }

    public void add(SwipeConsumer consumer) {
        if (!list.contains(consumer)) {
            list.add(consumer);
            consumer.addListener(listener);
        }
    }

    public void remove(SwipeConsumer consumer) {
        list.remove(consumer);
        consumer.removeListener(listener);
    }
}
