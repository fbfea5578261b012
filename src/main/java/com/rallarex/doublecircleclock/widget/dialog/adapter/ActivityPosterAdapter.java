package com.rallarex.doublecircleclock.widget.dialog.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.ActivityPosterModel;

import e.e.a.b_2;
import e.e.a.l.w.c.z;
import e.e.a.p.e_2;

import java.util.List;

/**
 * 活动 海报
 */

public class ActivityPosterAdapter extends BaseQuickAdapter<ActivityPosterModel, BaseViewHolder> {

    /**
     * Each row shows one poster bitmap from ActivityPosterModel.
     */
    public ActivityPosterAdapter(List<ActivityPosterModel> data) {
        super(R.layout.item_poster, data);
    }

    @Override
    public void c(BaseViewHolder helper, ActivityPosterModel item) {
        View mVwSelectCover = helper.getView(R.id.mVwSelectCover);
        ImageView mIvSelectIcon = helper.getView(R.id.mIvSelectIcon);
        ImageView mIvPoster = helper.getView(R.id.mIvPoster);
        // Hide the selection overlay first, because a recycled row may still show the previous
        // item's selection.
        mVwSelectCover.setVisibility(View.INVISIBLE);
        mIvSelectIcon.setVisibility(View.INVISIBLE);
        e_2 imageOptions = e_2.s(new z(16));
        b_2.d(MyApplication.instance)
                .m(item.getBitmap())
                .w(mIvPoster);
        // Only the chosen poster gets the cover and the tick icon.
        if (item.isChoose()) {
            mVwSelectCover.setVisibility(View.VISIBLE);
            mIvSelectIcon.setVisibility(View.VISIBLE);
        }
    }


}
