/*
 * Shows each ColorModel as a swatch filled with its colour string, over a background that takes a
 * translucent copy of that colour when the model is selected and plain white otherwise.
 */
package com.rallarex.doublecircleclock.widget.dialog.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.ColorModel;

import java.util.List;

/**
 * 选择颜色列表适配器
 */
public class ColorAdapter extends BaseQuickAdapter<ColorModel, BaseViewHolder> {

    public ColorAdapter(List<ColorModel> data) {
        super(R.layout.item_select_color, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ColorModel item) {
        View itemColorBg = helper.getView(R.id.mVwMainColor);
        View itemAlphaBg = helper.getView(R.id.mVwSelectBg);
        final String itemColor = item.getName();
        // mutate gives this view its own drawable state, so recolouring one swatch does not change
        // other views built from the same shape resource.
        GradientDrawable drawable = (GradientDrawable) itemColorBg.getBackground().mutate();
        drawable.setColor(Color.parseColor(itemColor));
        itemColorBg.setBackground(drawable);
        final String alphaColor;
        if (item.isSelect()) {
            // Prefixes alpha 0x99, e.g. "#FF8800" becomes "#99FF8800"; this forms a valid ARGB
            // string only for six-digit #RRGGBB names.
            alphaColor = "#" + "99" + itemColor.substring(1,itemColor.length());
        } else {
            alphaColor = "#" + "ffffff";
        }
        GradientDrawable alphaDrawable = (GradientDrawable) itemAlphaBg.getBackground().mutate();
        alphaDrawable.setColor(Color.parseColor(alphaColor));
        itemAlphaBg.setBackground(alphaDrawable);
    }
}
