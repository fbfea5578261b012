/*
 * Binds weekday choices to pill-shaped items, showing each day's name and swapping the text colour
 * and background when the day is selected.
 */
package com.rallarex.doublecircleclock.ui.edit.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.SelectWeekIndexModel;

import java.util.List;

public class WeekSelectAdapter extends BaseQuickAdapter<SelectWeekIndexModel, BaseViewHolder> {
    public WeekSelectAdapter(List<SelectWeekIndexModel> list) {
        super(R.layout.item_week_layout,list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SelectWeekIndexModel item) {
        TextView txt_day = helper.getView(R.id.tv_rolltextview);
        txt_day.setText(item.getName());
        int backgroundRes;
        // Selected days get white text on the _sel shape; unselected days get dark text on the
        // plain shape.
        if (item.isSelect()) {
            txt_day.setTextColor(Color.parseColor("#ffffff"));
            backgroundRes = R.drawable.shape_week_black_sel;
        } else {
            txt_day.setTextColor(Color.parseColor("#141415"));
            backgroundRes = R.drawable.shape_week_black;
        }
        txt_day.setBackgroundResource(backgroundRes);
    }
}
