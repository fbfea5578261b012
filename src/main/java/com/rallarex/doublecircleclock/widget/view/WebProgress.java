/*
 * A bar that fills its width by progress percent in the paint colour. setProgress clamps the
 * value, redraws it and hides the view at 100, while show() makes it visible again.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin page-load bar: show() makes it visible, setProgress(0-100) fills it from the left in the colour of
 * setColor, and at 100 it hides again.
 */
public class WebProgress extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Red until setColor is called.
        paint.setColor(Color.RED);
    }

    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setProgress(int newProgress) {
        // Clamped to 0..100; for example, 130 becomes 100 and hides the bar.
        progress = Math.max(0, Math.min(100, newProgress));
        setVisibility(progress >= 100 ? GONE : VISIBLE);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filled width is proportional: progress 40 on a 300px view draws 120px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
