/*
 * Shows each colour string as a filled swatch with a translucent ring over it; the ring shows only
 * on the entry equal to selectedColor, and that entry's layout position is stored while binding.
 */
package com.rallarex.doublecircleclock.widget.dialog.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.SelectColorView;

import java.util.List;

/**
 * 选择颜色list
 */

public class SelectColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectColorAdapter(List<String> data) {
        super(R.layout.item_select_tag_ring, data);
    }

    public int selectedPosition = -1;

    /**
     * Compared as text with each item, so the builder's current contents decide which ring shows;
     * while null it matches no non-null item.
     */
    public StringBuilder selectedColor;

    @Override
    public void convert(BaseViewHolder helper, String item) {
        SelectColorView ringView = helper.getView(R.id.mClvColor);
        ringView.setColor(item);
        ringView.setAlpha(0.6f);
        SelectColorView mClvBgColor = helper.getView(R.id.mClvBgColor);
        mClvBgColor.setColor(item);
        ringView.setVisibility(View.INVISIBLE);
        if (TextUtils.equals(selectedColor, item)) {
            ringView.setVisibility(View.VISIBLE);
            selectedPosition = helper.getLayoutPosition();
        }

    }
}
