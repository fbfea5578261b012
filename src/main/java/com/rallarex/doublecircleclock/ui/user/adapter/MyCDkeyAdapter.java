/*
 * Binds the shared item_my_cdkey layout in one of two modes, chosen by the type given to the
 * constructor. Type 1 shows a clock count with its unit and hides the unused badge, the background
 * image and the copy button. Any other type shows the code with a copy button and then, by
 * is_used, either an unused badge or the formatted time of use. Each branch sets only the views it
 * needs, so the layout decides the state of views a branch never touches.
 */
package com.rallarex.doublecircleclock.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.MyCDkeyModel;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class MyCDkeyAdapter extends BaseQuickAdapter<MyCDkeyModel, BaseViewHolder> {

    /**
     * Set once in the constructor, so every row of one adapter goes through the same branch.
     */
    public int type;

    @Override
    public void convert(BaseViewHolder helper, MyCDkeyModel item) {
        ImageView img = helper.getView(R.id.img_bg);
        if (type == 1) {
            img.setImageResource(R.drawable.cdk_clock_bg);
            helper.setText(R.id.txt_bg_label, item.getType_name());
            helper.setText(R.id.txt_clock_count, item.getTotal());
            helper.setGone(R.id.txt_no_use, true);
            helper.setVisible(R.id.txt_clock_unit, true);
            helper.setVisible(R.id.txt_clock_count, true);
            helper.setGone(R.id.img_bg_show, true);
            helper.setGone(R.id.tv_copy, true);
        } else {
            // txt_cdk is made visible here explicitly; the type-1 branch never touches it, so in
            // that mode its visibility comes from the layout.
            helper.setText(R.id.txt_bg_label, item.getType_name());
            helper.setGone(R.id.tv_copy, false);
            TextView txt_cdk = helper.getView(R.id.txt_cdk);
            TextView txt_no_use = helper.getView(R.id.txt_no_use);
            TextView txt_use_time = helper.getView(R.id.txt_use_time);
            txt_cdk.setVisibility(View.VISIBLE);
            txt_cdk.setText(item.getCode());
            helper.setTextColorRes(R.id.txt_bg_label, R.color.white_c);
            txt_cdk.setTextColor(getContext().getResources().getColor(R.color.white_7));
            // 0 means unused; any other value takes the used branch, which needs a parsable
            // update_time.
            if (item.getIs_used() == 0) {
                //cdkey 未被使用
                txt_no_use.setVisibility(View.VISIBLE);
                txt_use_time.setVisibility(View.GONE);
                helper.setGone(R.id.img_bg_show, true);
                helper.setGone(R.id.txt_time, true);
                img.setImageResource(R.drawable.cdk_no_use);
            } else {
                txt_no_use.setVisibility(View.GONE);
                txt_use_time.setVisibility(View.VISIBLE);
                // update_time must match yyyy-MM-dd HH:mm:ss exactly, or parse throws; the
                // displayed form uses dots as date separators and drops the seconds.
                DateTime dateTime = DateTime.parse(item.getUpdate_time(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                String time = dateTime.toString("yyyy.MM.dd HH:mm");
                helper.setText(R.id.txt_time, time);
                helper.setGone(R.id.img_bg_show, false);
                helper.setGone(R.id.txt_time, false);
                img.setImageResource(R.drawable.cdk_use);
            }
        }
    }

    public MyCDkeyAdapter(int type) {
        super(R.layout.item_my_cdkey, null);
        this.type = type;
    }
}
