// A stand-in for SmartSwipe's SmartSwipeWrapper (com.billy.android:smart-swipe), because that library
// is not served by Maven Central. It lays its children out in a row and keeps the consumers added to
// it; it does not track finger drags.
package com.billy.android.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartSwipeWrapper extends LinearLayout {
    private final List<SwipeConsumer> consumers = new ArrayList<>();

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    public SmartSwipeWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        if (consumer != null && !consumers.contains(consumer)) {
            consumers.add(consumer);
            consumer.onAttachToWrapper(this);
        }
        return consumer;
    }

    public List<SwipeConsumer> getAllConsumers() {
        return consumers;
    }
}
