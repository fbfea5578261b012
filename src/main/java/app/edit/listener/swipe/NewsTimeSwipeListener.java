package app.edit.listener.swipe;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.doublecircleclock.ui.edit.adapter.NewsTimeSetAdapter;

/**
 * Ignores the adapter passed in and overrides onSwipeOpened with an empty body.
 */
public class NewsTimeSwipeListener extends SimpleSwipeListener {
    public NewsTimeSwipeListener(NewsTimeSetAdapter newsTimeSetAdapter) {
    }

    @Override
    public void onSwipeOpened(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer consumer, int i) {
    }
}
