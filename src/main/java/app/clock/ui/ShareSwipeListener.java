package app.clock.ui;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.doublecircleclock.ui.user.adapter.ShareClockUserListAdapter;

/**
 * 分享用户列表的滑动监听器
 * 滑动状态变为 1 时通知滑动消费者
 */
public class ShareSwipeListener extends SimpleSwipeListener {
    public final SlidingConsumer swipeHelper;

    public ShareSwipeListener(ShareClockUserListAdapter adapter, SlidingConsumer swipeHelper) {
        this.swipeHelper = swipeHelper;
    }

    @Override
    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
        // Only an opening to the left is handled, closing the helper at once. The adapter
        // argument is not stored.
        if (direction == SwipeConsumer.DIRECTION_LEFT) {
            swipeHelper.close(false);
        }
    }

    @Override
    public void onSwipeProcess(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction, boolean settling, float progress) {}
}
