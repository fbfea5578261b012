/*
 * Binds clock theme models to image items showing the theme drawable, with a selection background
 * visible only for the selected model and clicks handed to ClockThemeClickListener. The list
 * starts with null data and is filled later through the base adapter.
 */
package com.rallarex.doublecircleclock.widget.dialog.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.SelectClockThemeModel;

import app.util.AppUtils;
import app.common.base.ui.dialog.theme.ClockThemeClickListener;

/**
 * 选择时钟主题
 */
public class SelectClockThemeAdapter extends BaseQuickAdapter<SelectClockThemeModel, BaseViewHolder> {

    public SelectClockThemeAdapter() {
        super(R.layout.item_select_theme, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SelectClockThemeModel item) {
        baseViewHolder.setImageResource(R.id.mIvThemePic, item.getThemeDrawable());
        baseViewHolder.setGone(R.id.mVwSelectBg, !item.isSelected());
        final ShapeableImageView shapeableImageView = baseViewHolder.getView(R.id.mIvThemePic);
        // The corner radius comes from AppUtils.dp2px with 6.0f, and the shape model is rebuilt on
        // each bind.
        shapeableImageView.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, AppUtils.dp2px(MyApplication.appContext, 6.0f))
                .build());
        // A new listener carrying this adapter and the current item is attached per bind, so a
        // recycled view never keeps a listener tied to its previous theme.
        shapeableImageView.setOnClickListener(new ClockThemeClickListener(this, item));
    }
}
