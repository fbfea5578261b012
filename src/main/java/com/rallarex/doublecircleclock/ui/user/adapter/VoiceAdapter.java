/*
 * Draws each voice row with its title and a selected or unselected icon taken from the model's
 * select flag; the owning screen flips these flags and notifies the changed rows, and this bind
 * only shows them.
 */
package com.rallarex.doublecircleclock.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.VoiceModel;

public class VoiceAdapter extends BaseQuickAdapter<VoiceModel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, VoiceModel item) {
        helper.setText(R.id.txt_title, item.getVoiceTitle());
        ImageView imageView = helper.getView(R.id.select_img);
        // Both branches set an image, so a recycled row never keeps the previous row's icon.
        if (item.isSelect()) {
            imageView.setImageResource(R.drawable.m_item_sele);
        } else {
            imageView.setImageResource(R.drawable.m_item_un_sele);
        }
    }

    public VoiceAdapter() {
        super(R.layout.item_voice, null);
    }
}
