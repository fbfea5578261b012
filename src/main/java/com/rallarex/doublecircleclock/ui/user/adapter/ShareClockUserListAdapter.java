/*
 * Lists the users a clock is shared with, each row inside a SmartSwipeWrapper whose
 * SlidingConsumer is created once per row view and reused on later binds. Each bound consumer is
 * placed in the single SwipeConsumerExclusiveGroup and gets a fresh ShareSwipeListener. The
 * swipeDisabled flag decides whether the right-direction swipe is locked for the row. Avatar and
 * nickname are bound last, with a placeholder head image while the avatar loads.
 */
package com.rallarex.doublecircleclock.ui.user.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.ShareClockUserModel;

import app.clock.ui.ShareSwipeListener;

import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.bumptech.glide.Glide;

public class ShareClockUserListAdapter extends BaseQuickAdapter<ShareClockUserModel.UserModel, BaseViewHolder> {
    //创建SwipeConsumers 的容器
    public final SwipeConsumerExclusiveGroup consumerGroup = new SwipeConsumerExclusiveGroup(true);

    /**
     * Read on every bind, so after changing it the rows must be rebound before they pick up the
     * new lock state.
     */
    public boolean swipeDisabled;

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShareClockUserModel.UserModel item) {
        SmartSwipeWrapper swipeWrapper = helper.getView(R.id.smart_swipe_wrapper);
        SlidingConsumer consumer;
        // A recycled row view already holds its consumer; creating another would stack a second
        // consumer on the same wrapper.
        if (swipeWrapper.getAllConsumers().size() == 0) {
            consumer = new SlidingConsumer();
            SlidingConsumer addedConsumer = swipeWrapper.addConsumer(consumer);
            addedConsumer.setRelativeMoveFactor(1.0F);
            addedConsumer.setMaxSettleDuration(600);
        } else {
            consumer = (SlidingConsumer) swipeWrapper.getAllConsumers().get(0);
        }
        // Listeners from an earlier bind are dropped first, so each consumer carries one
        // ShareSwipeListener tied to its current row.
        consumer.removeAllListeners();
        //添加滑动监听
        consumer.addListener(new ShareSwipeListener(this, consumer));
        // re-register the consumer with the group and its shared listener
        consumerGroup.remove(consumer);
        consumerGroup.add(consumer);

        // Glide is given the application context here rather than the adapter's context.
        Glide.with(MyApplication.appContext)
                .load(item.getHeadimgurl())
                .placeholder(R.drawable.icon_nu_head)
                .into((ImageView) helper.getView(R.id.avatar_iv));
        helper.setText(R.id.txt_name, item.getNickname());
        // set or clear direction flag 2; an open swipe in that direction is closed first
        if (swipeDisabled) {
            consumer.lockRight();
        } else {
            if ((consumer.getDirection() & SwipeConsumer.DIRECTION_RIGHT) != 0) {
                consumer.close(false);
            }
            consumer.unlockRight();
        }
    }

    public ShareClockUserListAdapter() {
        super(R.layout.item_share_clock_user, null);
    }
}
