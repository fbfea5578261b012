package com.rallarex.doublecircleclock.ui.user.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.ShareClockUserModel;

import e.c.a.a.c_2;
import e.c.a.a.a_2;
import e.c.a.a.d.b_2;

/**
 * All rows share one consumer group. swipeDisabled is read at bind time, so a change reaches a row
 * only when it is rebound.
 */
public class ShareClockUserListAdapter extends BaseQuickAdapter<ShareClockUserModel.UserModel, BaseViewHolder> {
    //创建SwipeConsumers 的容器
    public final c_2 consumerGroup = new c_2(true);

    public boolean swipeDisabled;

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShareClockUserModel.UserModel item) {
        SmartSwipeWrapper swipeWrapper = helper.getView(R.id.smart_swipe_wrapper);
        b_2 consumer;
        // A consumer is created only for a fresh wrapper. Recycled rows reuse their first one, so
        // rebinding never stacks consumers.
        if (swipeWrapper.getAllConsumers().size() == 0) {
            consumer = new b_2();
            b_2 addedConsumer = swipeWrapper.addConsumer(consumer);
            addedConsumer.E = a_2.b(1.0F, 0.0F, 1.0F);
            addedConsumer.r = 600;
            if (addedConsumer.l != null) {
                addedConsumer.l.b = 600;
            }
        } else {
            consumer = (b_2) swipeWrapper.getAllConsumers().get(0);
        }
        consumer.p.clear();
        //添加滑动监听
        consumer.a(new ShareSwipeListener(this, consumer));
        // re-register the consumer with the group and its shared listener
        consumerGroup.a.remove(consumer);
        consumer.p.remove(consumerGroup.d);
        if (!consumerGroup.a.contains(consumer)) {
            consumerGroup.a.add(consumer);
            consumer.a(consumerGroup.d);
        }

        e.e.a.b_2.d(MyApplication.appContext)
                .n(item.getHeadimgurl())
                .h(R.drawable.icon_nu_head)
                .w((ImageView) helper.getView(R.id.avatar_iv));
        helper.setText(R.id.txt_name, item.getNickname())
        ;
        // set or clear direction flag 2; an open swipe in that direction is closed first
        if (swipeDisabled) {
            consumer.m |= 2;
        } else {
            if ((consumer.b & 2) != 0) {
                consumer.f(false);
            }
            consumer.m &= ~2;
        }
    }

    public ShareClockUserListAdapter() {
        super(R.layout.item_share_clock_user, null);
    }
}
