/*
 * Binds one price option. The fee string, an integer in hundredths, is divided by 100 and shown
 * with at most one decimal, the old price is struck through, and the corner badge hides when its
 * header is empty. Permanent plans show their footer text and an empty old price on one
 * background; other plans show the fixed original-price label and the old price on another. The
 * box's selected state follows the model's isSelect flag.
 */
package com.rallarex.doublecircleclock.ui.user.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.BuyVipPriceModel;

import java.text.DecimalFormat;

public class VipAdapter extends BaseQuickAdapter<BuyVipPriceModel, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, BuyVipPriceModel item) {
        TextView txt_right_upperCorner = helper.getView(R.id.txt_right_upperCorner);
        ConstraintLayout constraintLayout = helper.getView(R.id.bg_money_type);
        DecimalFormat df = new DecimalFormat("0.0");
        // parseInt throws on an empty or non-integer fee. Example: 1990 gives 19.9 and shows
        // "19.9"; 3000 gives 30.0, whose text ends in .0, so "30" is shown instead.
        float itemPrice = Integer.parseInt(item.getFee()) / 100.00f;
        String formatResult = df.format(itemPrice);
        if (formatResult.endsWith(".0")) {
            formatResult = String.valueOf(((int) itemPrice));
        }
        TextView txt_old_price = helper.getView(R.id.txt_price_old);
        // The strike flag is ORed in, so repeated binds keep it set without clearing the other
        // paint flags.
        txt_old_price.setPaintFlags(txt_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView txt_corner = helper.getView(R.id.txt_color_corner);
        txt_corner.setText(item.getRight_upper_corner_header());
        txt_corner.setVisibility(TextUtils.isEmpty(item.getRight_upper_corner_header()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.txt_buy_desc, item.getRemark());

        if (item.getIs_permanent() == 1) {
            //是永久会员
            txt_right_upperCorner.setText(item.getContent_footer());
            txt_old_price.setText("");
            constraintLayout.setBackgroundResource(R.drawable.buy_price_bg);

        } else {
            txt_right_upperCorner.setText("原价");
            txt_old_price.setText("¥" + item.getOld_money());
            constraintLayout.setBackgroundResource(R.drawable.buy_price_bg_other);
        }
        constraintLayout.setSelected(item.isSelect());
        helper.setText(R.id.txt_price, formatResult);
    }

    public VipAdapter() {
        super(R.layout.item_buy_price, null);
    }
}
