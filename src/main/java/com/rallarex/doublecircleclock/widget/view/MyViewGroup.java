/*
 * FrameLayout whose two- and three-argument constructors add two editable SingleTouchView
 * children. One shows a drawable with its control at the right bottom; the other shows a watermark
 * bitmap drawn here from text. dispatchDraw paints a filled red circle after the children, so it
 * stays on top. The one-argument constructor does not chain to the others, so views made with it
 * get no children and no strokePaint.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rallarex.doublecircleclock.R;

/**
 * FrameLayout that draws a red circle over its children and builds and adds two SingleTouchView
 * instances in its constructor.
 */
public class MyViewGroup extends FrameLayout {

    public Paint strokePaint;
    public float measuredWidth;
    public float measuredHeight;

    public MyViewGroup(Context context) {
        super(context);
    }

    public MyViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor("#FFF22424"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(200f);




        SingleTouchView iconView = new SingleTouchView(context);
        iconView.setEditable(true);
        iconView.setImageResource(R.mipmap.ic_delete);
        iconView.setControlLocation(SingleTouchView.RIGHT_BOTTOM);

        // View sizes read 0 before layout, so these params start at 0 by 0. The margins place the
        // icon 200 px from the left and 300 px from the top.
        ViewGroup.MarginLayoutParams iconParams = new ViewGroup.MarginLayoutParams(iconView.getWidth(), iconView.getHeight());
        iconParams.setMargins(200, 300, 0, 0);    //设置边距，一个整数4个参数为：左、上、右、下。
        iconView.setLayoutParams(iconParams);    //将设置好的布局参数应用到控件中

        SingleTouchView watermarkView = new SingleTouchView(context);
        watermarkView.setEditable(true);

        Typeface typeface = Typeface.create("宋体", Typeface.BOLD);

        Bitmap waterMarkBitmap = null;
        String content = "下面的例子给出了可以配置的各种选项：";

        // content is a fixed non-empty string, so this block always runs and the bitmap set below
        // is never null.
        if (!TextUtils.isEmpty(content)) {
            if (typeface == null) {
                typeface = Typeface.create("宋体", Typeface.BOLD);
            }
            Paint watermarkPaint = new Paint();
            watermarkPaint.setColor(0xFF221133);
            watermarkPaint.setTypeface(typeface);
            watermarkPaint.setAntiAlias(true);
            watermarkPaint.setFilterBitmap(true);
            watermarkPaint.setTextSize(90);
            int width = 500;
            int height = 65 * 6; //水印高度
            // 500 by 390 px in ARGB_8888, which takes 4 bytes per pixel, about 780 KB.
            waterMarkBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(waterMarkBitmap);
            //设置水印背景颜色
            canvas.drawColor(0xFF999999);
            int tempX = 5;
            int tempY = 5;
            // Each pass draws the slice of content from index 5 × i to min(5 × (i + 1), 18):
            // characters 0–5, 5–10, 10–15, then 15–18. The slices go at x 25 and baselines 90,
            // 180, 270 and 360, one line per slice.
            for (int i = 0; i < 4; i++) {
                canvas.drawText(content, tempX * i, (tempY * (i + 1) < 18 ? (tempY * (i + 1)) : 18), 25, 0 + 90 * (i + 1), watermarkPaint);
            }
        }

        watermarkView.setImageBitmap(waterMarkBitmap);
        watermarkView.setControlLocation(SingleTouchView.RIGHT_BOTTOM);
        addView(iconView);
        addView(watermarkView);

    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The Paint keeps its default fill style, so the circle of radius 50 at (100, 100) is
        // solid.
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawCircle(100, 100, 50, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Read before super.onMeasure, so these hold the previous pass's result, which is 0 on the
        // first pass.
        measuredWidth=getMeasuredWidth();
        measuredHeight=getMeasuredHeight();
        if(measuredWidth<measuredHeight){

        }else if(measuredWidth==measuredHeight){

        }else {

        }

         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
