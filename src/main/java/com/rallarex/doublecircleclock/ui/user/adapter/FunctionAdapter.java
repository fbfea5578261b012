/*
 * Shows feature tiles: each FunctionModel supplies a drawable resource through getId and a name.
 * The list starts null and is filled later through the adapter's data methods.
 */
package com.rallarex.doublecircleclock.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.FunctionModel;

public class FunctionAdapter extends BaseQuickAdapter<FunctionModel, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, FunctionModel item) {
        ImageView imageView = helper.getView(R.id.imgSrc);
        // getId has to be a drawable resource id, because it goes straight to setImageResource.
        imageView.setImageResource(item.getId());
        helper.setText(R.id.txt_name, item.getName());
    }

    public FunctionAdapter() {
        super(R.layout.item_function, null);
    }
}
