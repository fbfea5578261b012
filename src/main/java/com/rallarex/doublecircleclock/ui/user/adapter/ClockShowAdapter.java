/*
 * Binds each clock row: the name, a marker shown only when is_creator is 2, and the image chosen
 * for today's weekday from the clock's weekly entries, loaded with Glide. Row 0 also gets the
 * jc_icon drawable left of its name, and every other row has it cleared, so a recycled view does
 * not keep it. Taps on img_more are registered as child clicks for the adapter's owner to handle.
 */
package com.rallarex.doublecircleclock.ui.user.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;

import com.bumptech.glide.Glide;
import app.util.DateUtil;
import app.clock.ui.ImageMarginTask;
import app.util.AppUtils;

import java.util.List;

public class ClockShowAdapter extends BaseQuickAdapter<DbClockTb, BaseViewHolder> {
    public static final int firstPosition = 0;

    @Override
    public void convert(BaseViewHolder helper, DbClockTb clockTb) {
        TextView txtName = helper.getView(R.id.txt_name);
        ImageView imgSrc = helper.getView(R.id.img_clock);
        ImageView imgPermanent = helper.getView(R.id.img_permanent);
        txtName.setText(clockTb.getName());
        if (clockTb.getIs_creator() == 2) {
            imgPermanent.setVisibility(View.VISIBLE);
        } else {
            imgPermanent.setVisibility(View.GONE);
        }
        ImageView yt = helper.getView(R.id.yt);
        // post defers ImageMarginTask until the view's message queue runs it, after this bind has
        // finished.
        yt.post(new ImageMarginTask(yt, imgSrc));
        //确定是哪一天 取出是哪一天的图片
        String weekDayCode = DateUtil.getWeekDayCode();
        List<WeekDayClockTb> weekList = clockTb.getWeekList();
        // A recycled row keeps the previous clock's image unless it is cleared first.
        Glide.with(getContext()).clear(imgSrc);
        // Each entry whose weekdays text contains today's code starts a load into the same view;
        // when several match, the later request replaces the earlier one in Glide. A matching
        // entry with an empty image starts no load, so the view stays cleared.
        for (int i = 0; i < weekList.size(); i++) {
            if (weekList.get(i).getWeekdays().contains(weekDayCode)) {
                String weekday_clock_image = weekList.get(i).getWeekday_clock_image();
                if (!TextUtils.isEmpty(weekday_clock_image)) {
                    Glide.with(getContext())
                            .load(AppUtils.getImageUrl(weekday_clock_image))
                            .into(imgSrc);
                }
            }
        }
        if (helper.getAdapterPosition() == firstPosition) {
            Drawable icon = MyApplication.appContext.getDrawable(R.drawable.jc_icon);
            // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon
            // would have zero size and not show.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            txtName.setCompoundDrawables(icon, null, null, null);
            txtName.setCompoundDrawablePadding(4);
        } else {
            txtName.setCompoundDrawables(null, null, null, null);
        }
    }

    public ClockShowAdapter(List<DbClockTb> list) {
        super(R.layout.item_choice_clock, list);
        addChildClickViewIds(R.id.img_more);
    }
}
