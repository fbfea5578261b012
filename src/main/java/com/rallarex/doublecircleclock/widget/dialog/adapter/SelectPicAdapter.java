/*
 * Shows asset icons by name: each item string maps to a PNG under a category folder in assets,
 * loaded by Glide over a light or dark background, and the item equal to selectedPath is marked
 * selected. selectedPosition is recorded while binding and cleared when setList replaces the data.
 */
package com.rallarex.doublecircleclock.widget.dialog.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;

import app.util.CategoryIconResolver;
import com.bumptech.glide.Glide;

import java.util.Collection;
import java.util.Objects;

public class SelectPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectPicAdapter() {
        super(R.layout.item_selet_pic_viw, null);
    }

    public String selectedPath = "";
    public int selectedPosition = -1;
    /**
     * Picks the white or black background mipmap for each bound item; a change shows only after
     * rebinding.
     */
    public boolean lightBackground = true;

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView mIvBackground = helper.getView(R.id.mIvBackground);
        mIvBackground.setBackgroundResource(lightBackground ? R.mipmap.icon_bg_white : R.mipmap.icon_bg_balck);
        // Selection is cleared first because holders are recycled; the check at the end sets it
        // again for the selected path.
        mIvBackground.setSelected(false);
        // Throws NullPointerException when CategoryIconResolver returns no instance.
        Objects.requireNonNull(CategoryIconResolver.getInstance());
        // 按分类目录拼接assets中的图标路径
        String url;
        if (!TextUtils.isEmpty(item)) {
            if (item.contains("general")) {
                url = "file:///android_asset/general/" + item + ".png";
            } else if (item.contains("life")) {
                url = "file:///android_asset/life/" + item + ".png";
            } else if (item.contains("line")) {
                url = "file:///android_asset/line/" + item + ".png";
            } else if (item.contains("vehicle")) {
                url = "file:///android_asset/vehicle/" + item + ".png";
            } else if (item.contains("interest")) {
                url = "file:///android_asset/interest/" + item + ".png";
            } else if (item.contains("health")) {
                url = "file:///android_asset/health/" + item + ".png";
            } else if (!item.contains("Ingredients")) {
                url = "";
            } else {
                url = "file:///android_asset/Ingredients/" + item + ".png";
            }
        } else {
            url = "";
        }
        Glide.with(getContext())
                .load(url)
                .into(mIvBackground);

        if (TextUtils.equals(selectedPath, item)) {
            mIvBackground.setSelected(true);
            selectedPosition = helper.getLayoutPosition();
        }
    }

    @Override
    public void setList(Collection<? extends String> newData) {
        // The reset keeps the old index from pointing into the new data until convert binds the
        // item matching selectedPath.
        super.setList(newData);
        selectedPosition = -1;
    }

}
