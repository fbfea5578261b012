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
    public void onSwipeOpened(SmartSwipeWrapper sw, SwipeConsumer target, int action) {
        // Only action 1 is handled, closing the helper at once. The adapter argument is not
        // stored.
        if (action == 1) {
            swipeHelper.close(false);
        }
    }

    @Override
    public void onSwipeProcess(SmartSwipeWrapper sw, SwipeConsumer target, int direction, boolean settling, float progress) {}
}
