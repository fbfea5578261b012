/*
 * Builds one free-versus-VIP comparison row per feature. For each side, a non-empty description
 * shows its text view and hides the alternate view, while an empty one shows the alternate view
 * instead. The divider line is hidden only on the last row.
 */
package com.rallarex.doublecircleclock.ui.user.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.BuyVipDescModel;

import java.util.List;

public class VipCompareAdapter extends BaseQuickAdapter<BuyVipDescModel, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, BuyVipDescModel item) {
        helper.setText(R.id.txt_function_show_name, item.getTitle());
        helper.setGone(R.id.txtDesc_right, !TextUtils.isEmpty(item.getVipDesc()));
        helper.setGone(R.id.txt_vipDesc, TextUtils.isEmpty(item.getVipDesc()));
        helper.setText(R.id.txt_vipDesc, item.getVipDesc());
        helper.setGone(R.id.txtDesc, !TextUtils.isEmpty(item.getFreeDesc()));
        helper.setGone(R.id.txt_freeDesc, TextUtils.isEmpty(item.getFreeDesc()));
        helper.setText(R.id.txt_freeDesc, item.getFreeDesc());
        // Compares the layout position with getItemCount minus 1; with 5 items only position 4
        // hides the line.
        helper.setGone(R.id.bottom_line, helper.getLayoutPosition() == getItemCount() - 1);
    }

    public VipCompareAdapter(List<BuyVipDescModel> buyVipDescModels) {
        super(R.layout.item_compare_vip, buyVipDescModels);
    }
}
