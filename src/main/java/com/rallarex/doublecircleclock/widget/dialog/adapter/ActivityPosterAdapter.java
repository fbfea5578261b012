/*
 * Binds activity poster models into items whose bitmap is loaded by Glide with 16-pixel rounded
 * corners, and marks the chosen poster with a cover view and a check icon. Selection is read from
 * isChoose on every bind, so moving the mark means changing the models and notifying the adapter.
 */
package com.rallarex.doublecircleclock.widget.dialog.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.ActivityPosterModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 活动 海报
 */

public class ActivityPosterAdapter extends BaseQuickAdapter<ActivityPosterModel, BaseViewHolder> {

    public ActivityPosterAdapter(List<ActivityPosterModel> data) {
        super(R.layout.item_poster, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityPosterModel item) {
        View mVwSelectCover = helper.getView(R.id.mVwSelectCover);
        ImageView mIvSelectIcon = helper.getView(R.id.mIvSelectIcon);
        ImageView mIvPoster = helper.getView(R.id.mIvPoster);
        // Both markers are hidden first because a recycled holder may still show them from an
        // earlier chosen item; only the isChoose check below makes them visible again.
        mVwSelectCover.setVisibility(View.INVISIBLE);
        mIvSelectIcon.setVisibility(View.INVISIBLE);
        RequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(16));
        Glide.with(MyApplication.instance)
                .load(item.getBitmap())
                .apply(imageOptions)
                .into(mIvPoster);
        if (item.isChoose()) {
            mVwSelectCover.setVisibility(View.VISIBLE);
            mIvSelectIcon.setVisibility(View.VISIBLE);
        }
    }


}
