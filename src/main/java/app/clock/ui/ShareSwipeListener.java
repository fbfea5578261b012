package app.clock.ui;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.rallarex.doublecircleclock.ui.user.adapter.ShareClockUserListAdapter;

/**
 * 分享用户列表的滑动监听器
 * 滑动状态变为 1 时通知滑动消费者
 */
public class ShareSwipeListener extends e.c.a.a.f.a_2 {
    public final e.c.a.a.d.b_2 swipeHelper;

    public ShareSwipeListener(ShareClockUserListAdapter adapter, e.c.a.a.d.b_2 swipeHelper) {
        this.swipeHelper = swipeHelper;
    }

    @Override
    public void h(SmartSwipeWrapper sw, e.c.a.a.b_2 target, int action) {
        // Only action 1 is handled, calling f(false) on the helper. The adapter argument is not
        // stored.
        if (action == 1) {
            swipeHelper.f(false);
        }
    }

    @Override
    public void a(SmartSwipeWrapper sw, e.c.a.a.b_2 target, int direction, boolean settling, float progress) {}
}
