/*
 * Lists other apps: each row loads the AppUpdateModel's image into the icon with Glide and shows
 * its product name and content text. The list starts null and is filled later.
 */
package com.rallarex.doublecircleclock.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.AppUpdateModel;

import com.bumptech.glide.Glide;

public class OtherAppAdapter extends BaseQuickAdapter<AppUpdateModel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, AppUpdateModel item) {
        ImageView imageView = helper.getView(R.id.imgSrcAppType);
        Glide.with(getContext())
                .load(item.getImg())
                .into(imageView);
        // setText returns the holder, which lets the two calls chain.
        helper.setText(R.id.txtAppName, item.getProduct_name())
                .setText(R.id.txtAppDesc, item.getContent());
    }

    public OtherAppAdapter() {
        super(R.layout.item_app_show,null);
    }
}
