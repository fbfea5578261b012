// A stand-in for SmartSwipe's SlidingConsumer (com.billy.android:smart-swipe), because that library
// is not served by Maven Central. It adds nothing to the stand-in SwipeConsumer.
package com.billy.android.swipe.consumer;

import com.billy.android.swipe.SwipeConsumer;

public class SlidingConsumer extends SwipeConsumer {
}
