/*
 * Centers a left or top compound drawable together with its text. onDraw shifts the canvas by half
 * of the leftover width or height before TextView draws, so the drawable, padding and text move as
 * one block. The left drawable takes precedence; with neither drawable set, drawing is unchanged.
 */
package com.rallarex.doublecircleclock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 将左侧或顶部的Drawable与文字整体居中显示
 */
public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            Drawable drawableTop = drawables[1];
            // Width example: view 300, text 100, drawable 24, padding 8 gives a body of 132, so
            // the canvas shifts right by (300 - 132) / 2 = 84.
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            } else if (drawableTop != null) {
                Rect text = new Rect();
                // The top case measures the text's pixel bounds rather than the font line height.
                // The vertical shift therefore follows the glyphs actually drawn.
                getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), text);
                float textHeight = text.height();
                int drawablePadding = getCompoundDrawablePadding();
                int drawableHeight = drawableTop.getIntrinsicHeight();
                float bodyHeight = textHeight + drawablePadding + drawableHeight;
                canvas.translate(0, (getHeight() - bodyHeight) / 2);
            }

        }
        // The translate must come before super.onDraw so that TextView draws into the shifted
        // canvas.
        super.onDraw(canvas);
    }
}
