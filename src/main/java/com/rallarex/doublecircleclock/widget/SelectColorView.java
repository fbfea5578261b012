/*
 * Draws a filled circle in a color set from a string. The alpha is applied to the paint rather
 * than to the whole view, so only the circle fades.
 */
package com.rallarex.doublecircleclock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class SelectColorView extends View {

    public Paint paint;

    public SelectColorView(Context context) {
        this(context, null);
    }

    public SelectColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: 100 by 80 with padding 10 on every side gives radius 40, a center at (50, 50)
        // and a drawn radius of 20.
        int radius = Math.min(getWidth(), getHeight()) / 2;
        canvas.drawCircle(radius + getPaddingLeft(),  radius + getPaddingTop(), radius - getPaddingLeft() - getPaddingRight(), paint);
    }

    @Override
    public void setAlpha(float alpha){
        // Maps alpha 0..1 onto 0..255, so 0.5 becomes 127 after truncation. The new alpha shows on
        // the next onDraw.
        paint.setAlpha((int)(alpha * 255));
    }

    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, and the
        // paint then keeps its previous color.
        paint.setColor(Color.parseColor(color));
    }
}
