/*
 * Binds a list of bitmaps into banner pages, each loaded through Glide with 16-pixel rounded
 * corners and sized by a ConstraintLayout ratio taken from the bitmap itself, so pages of
 * different shapes keep their own proportions.
 */
package com.rallarex.doublecircleclock.widget.banner;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;


import java.util.List;

/**
 * 海报横幅
 */
public class PosterBannerAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {


    public PosterBannerAdapter(List<Bitmap> data) {
        super(R.layout.item_banner_anniversary, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Bitmap item) {
        ImageView mIvPhoto = helper.getView(R.id.mIvPoster);
        RequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(16));
        Glide.with(MyApplication.instance)
                .load(item).apply(imageOptions)
                .into(mIvPhoto);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPhoto.getLayoutParams();

        // The ratio string is width:height, e.g. a 1080×1920 bitmap gives "1080:1920"; the cast
        // above requires the poster view's parent to be a ConstraintLayout.
        layoutParams.dimensionRatio = item.getWidth() + ":" + item.getHeight();
        mIvPhoto.setLayoutParams(layoutParams);
    }
}
