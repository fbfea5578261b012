/*
 * Adds gaps around RecyclerView items by filling the offsets rectangle for each child. layoutMode
 * picks one of three spacing patterns keyed on the child's layout position, and any other mode
 * value leaves the rectangle untouched.
 */
package com.rallarex.doublecircleclock.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemLinearLayoutManagerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间隔
     */
    public int spacing;

    public int layoutMode;//1、列表两列 2、列表四列 3、列表一列

    public SpacesItemLinearLayoutManagerDecoration(int spacing, int layoutMode) {
        this.spacing = spacing;
        this.layoutMode = layoutMode;
    }

    /**
     * 重写getItemOffsets方法，设置item之间的间隔
     *
     * @param outRect 边界
     * @param view    recyclerView ItemView
     * @param parent  recyclerView
     * @param state   recycler内部数据管理
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two-column pattern. With spacing 16, position 0 (even) gets left 16 only, and position 1
        // (odd) gets left 16 and right 16; top and bottom are not set.
        if (layoutMode == 1) {
            //设置左边的间隔
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = spacing;
            } else {
                outRect.right = outRect.left = spacing;
            }
        }
        // Four-column pattern. With spacing 20, position 4 gets left 20, and position 5 gets left
        // 10 and right 10. Integer division drops any remainder, so spacing 15 gives 7.
        if (layoutMode == 2) {
            //设置左边的间隔
            if (parent.getChildLayoutPosition(view) % 4 == 0) {
                outRect.left = spacing;
            } else {
                outRect.right = outRect.left = spacing / 2;
            }
        }
        // One-column pattern. Every item gets spacing below and no side inset, and only position 0
        // also gets spacing above, so adjacent items are one spacing apart.
        if (layoutMode == 3) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = spacing;

            //设置第一个位置的间隔是spacing
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = spacing;
            }
        }
    }
}
