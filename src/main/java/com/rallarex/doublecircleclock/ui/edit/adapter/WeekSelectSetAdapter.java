/*
 * Binds saved weekday sets to list items, turning each set's comma-separated day numbers into one
 * text label. The selected item is marked through the view's selected state and white text.
 */
package com.rallarex.doublecircleclock.ui.edit.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;

import java.util.List;

public class WeekSelectSetAdapter extends BaseQuickAdapter<WeekDayClockTb, BaseViewHolder> {
    public WeekSelectSetAdapter(List<WeekDayClockTb> list) {
        super(R.layout.item_week_set_layout,list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WeekDayClockTb item) {
        // Weekdays come as comma-separated numbers. An empty string splits into one empty token,
        // which matches no day and gives an empty label.
        String[] weeks = item.getWeekdays().split(",");
        StringBuilder builder = new StringBuilder();
        TextView view=  helper.getView(R.id.tv_rolltextview);
        // Selected state and text colour are set before the label, on the same TextView.
        view.setSelected(item.isSelect());
        view.setTextColor(Color.parseColor(item.isSelect()?"#ffffff":"#141415"));
        // Decided by count alone: any seven tokens, for example "1,2,3,4,5,6,7", show "每天" without
        // checking their values.
        if(weeks.length == 7){
            builder.append("每天");
        }else{
            // Tokens "1" through "7" map in order to the Monday through Sunday labels, and each
            // label is followed by "、".
            for (int i = 0; i < weeks.length; i++) {
                if ("1".equals(weeks[i])) {
                    builder.append("周一");
                } else if ("2".equals(weeks[i])) {
                    builder.append("周二");
                } else if ("3".equals(weeks[i])) {
                    builder.append("周三");
                } else if ("4".equals(weeks[i])) {
                    builder.append("周四");
                } else if ("5".equals(weeks[i])) {
                    builder.append("周五");
                } else if ("6".equals(weeks[i])) {
                    builder.append("周六");
                } else if ("7".equals(weeks[i])) {
                    builder.append("周日");
                } else {
                    // Unknown tokens are skipped here, before the separator is appended, so they
                    // add nothing to the label.
                    continue;
                }
                builder.append("、");
            }
            // Removes the trailing "、" after the last label, giving "周一、周三". No known day leaves it
            // empty.
            if (builder.length() > 0) {
                builder.delete(builder.length() - 1, builder.length());
            }
        }
        // The finished label replaces the text on each bind, so a reused row shows no text from
        // its earlier item.
        helper.setText(R.id.tv_rolltextview,builder.toString());
    }
}
