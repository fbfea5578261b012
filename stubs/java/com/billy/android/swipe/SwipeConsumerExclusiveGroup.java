// Stand-in for smart-swipe's com.billy.android.swipe.SwipeConsumerExclusiveGroup, because smart-swipe is
// not served by Maven Central. At most one member is open: when one opens, the others close.
package com.billy.android.swipe;

import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.billy.android.swipe.listener.SwipeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SwipeConsumerExclusiveGroup {
    private final List<SwipeConsumer> members = new CopyOnWriteArrayList<>();
    private final boolean smooth;
    private final SwipeListener listener = new SimpleSwipeListener() {
        @Override
        public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
            for (SwipeConsumer other : members) {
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
        if (!members.contains(consumer)) {
            members.add(consumer);
            consumer.addListener(listener);
        }
    }

    public void remove(SwipeConsumer consumer) {
        if (consumer != null) {
            members.remove(consumer);
            consumer.removeListener(listener);
        }
    }
}
