/*
 * Binds clock events to timeline rows that can be swiped sideways to reveal a menu. Each bind
 * rebuilds the row's swipe handling and paints the row: the background colour comes from the
 * event, and the text colour and borders depend on whether the event is selected. Swipe consumers
 * from all rows are registered in one shared SwipeConsumerExclusiveGroup, and each carries a
 * NewsTimeSwipeListener that holds this adapter.
 */
package com.rallarex.doublecircleclock.ui.edit.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;

import app.edit.listener.swipe.NewsTimeSwipeListener;


import java.util.List;

/**
 * 时间轴上的左滑适配器
 *
 */
public class NewsTimeSetAdapter extends BaseQuickAdapter<ClockEventTb, BaseViewHolder> {

    /**
     * Shared by every row. Each bind removes the wrapper's previous consumers from it and adds the
     * new one, so a reused wrapper leaves only its latest consumer here.
     */
    public SwipeConsumerExclusiveGroup swipeManager;

    public NewsTimeSetAdapter(@Nullable List<ClockEventTb> data) {
        super(R.layout.item_timelinessetdata_layout, data);
        // Taps on these child ids are reported through BaseQuickAdapter's child-click listener
        // rather than the item-click listener.
        addChildClickViewIds(R.id.root_layout, R.id.btn_delete, R.id.right_menu);

        swipeManager = new SwipeConsumerExclusiveGroup(true);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ClockEventTb item) {
        SmartSwipeWrapper wrapper = baseViewHolder.getView(R.id.swipe_wrapper);

        // Each bind builds a new swipe consumer whose listener points back to this adapter. It is
        // registered with swipeManager before it is attached to the row's wrapper. A recycled row's
        // earlier consumer is first removed from both.
        for (SwipeConsumer oldConsumer : wrapper.getAllConsumers()) {
            if (swipeManager != null) {
                swipeManager.remove(oldConsumer);
            }
        }
        wrapper.removeAllConsumers();
        SwipeConsumer swipeConsumerBase = new SlidingConsumer();
        swipeConsumerBase.addListener(new NewsTimeSwipeListener(this));
        if (swipeManager != null) {
            swipeManager.add(swipeConsumerBase);
        }
        // addConsumer returns the consumer it was given, which is why the cast to SlidingConsumer
        // holds.
        SlidingConsumer swipeConsumer = (SlidingConsumer) wrapper.addConsumer(swipeConsumerBase);
        // ensureBetween clamps 1.0f into the range 0.0f to 1.0f, so the move factor is exactly
        // 1.0f.
        swipeConsumer.setRelativeMoveFactor(SmartSwipe.ensureBetween(1.0f, 0.0f, 1.0f));

        LinearLayout layout = baseViewHolder.getView(R.id.root_layout);
        // mutate() gives this row its own drawable state, so setting the colour does not repaint
        // other rows that share the same background resource. The background must be a
        // GradientDrawable for the cast to succeed.
        GradientDrawable gradientDrawable = (GradientDrawable) layout.getBackground().mutate();
        // The event's colour string must be parseable by Color.parseColor, for example "#FF4D4D";
        // otherwise it throws.
        gradientDrawable.setColor(Color.parseColor(item.getColor()));
        layout.setBackground(gradientDrawable);
        baseViewHolder.setText(R.id.txt_time_begin, item.getBegin());
        baseViewHolder.setText(R.id.txt_time_end, item.getEnd());
        baseViewHolder.setText(R.id.tv_rolltextview, item.getEvent_title());
        String colorStr = "";
        int backgroundRes;
        // Selection chooses one text colour and one border drawable, which are applied to the
        // begin time, the end time and the title alike.
        if (item.isSelect()) {
            colorStr = "#FF4D4D";
            backgroundRes = R.drawable.border_white;
        } else {
            backgroundRes = R.drawable.border_black;
            colorStr = "#141415";
        }
        baseViewHolder.setTextColor(R.id.txt_time_begin, Color.parseColor(colorStr));
        baseViewHolder.setBackgroundResource(R.id.txt_time_begin, backgroundRes);
        baseViewHolder.setTextColor(R.id.txt_time_end, Color.parseColor(colorStr));
        baseViewHolder.setBackgroundResource(R.id.txt_time_end, backgroundRes);
        baseViewHolder.setTextColor(R.id.tv_rolltextview, Color.parseColor(colorStr));
        baseViewHolder.setBackgroundResource(R.id.tv_rolltextview, backgroundRes);
    }
}
