/*
 * Scroll view that leaves touches in a band at the top to its children. A gesture whose last
 * recorded y is at or above mapValue is neither intercepted nor handled here. mapValue starts at a
 * dimension resource in pixels and shifts by every scroll delta, so the boundary moves with the
 * content.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.rallarex.doublecircleclock.R;

public class MyNestedScrollView extends NestedScrollView {
    /**
     * Runs after the superclass constructor and stores the same pixel size in dimensionPixelSize
     * as well.
     */
    public float mapValue = dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.qb_px_294);
    public float lastX;
    public float lastY;
    public int dimensionPixelSize;
    /**
     * Absolute travel since ACTION_DOWN, summed separately for each axis.
     */
    public float totalDy;
    public float totalDx;

    public MyNestedScrollView(@NonNull Context context) {
        super(context);

    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){

            case MotionEvent.ACTION_DOWN:
                totalDy=0;
                totalDx=0;
                lastX=ev.getX();
                lastY=ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                totalDx=totalDx+Math.abs(x - lastX);
                totalDy=totalDy+Math.abs(y - lastY);
                lastX=x;
                lastY=y;
                // Returning false lets the child keep the gesture instead of the scroll view
                // taking it.
                if(lastY<=mapValue) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Scrolling down 50 px makes t − oldt = 50, so a boundary at 294 px moves to 244 px and
        // stays on the same point of the content.
        mapValue=  mapValue-(t-oldt);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // lastY is updated only in onInterceptTouchEvent, so this tests the latest position seen
        // there.
        if(lastY<=mapValue) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setMapValue(int mapValue) {
        this.mapValue =mapValue;
    }
}
