/*
 * Fills each recyclerview_select_id_item row from a SelectIdModel with the name text, the image
 * from getImgId, and the check image, which shows only while the item is selected.
 */
package com.rallarex.doublecircleclock.ui.guide.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.SelectIdModel;

import java.util.List;

public class SelectIdAdapter extends BaseQuickAdapter<SelectIdModel, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, SelectIdModel item) {
        helper.setText(R.id.name_tv, item.getName());
        ImageView iv = helper.getView(R.id.select_iv);
        // GONE is used rather than INVISIBLE, so an unselected row keeps no space for the check
        // image.
        iv.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        ((ImageView) helper.getView(R.id.id_iv)).setImageResource(item.getImgId());
    }

    public SelectIdAdapter(List<SelectIdModel> data) {
        super(R.layout.recyclerview_select_id_item, data);
    }
}
