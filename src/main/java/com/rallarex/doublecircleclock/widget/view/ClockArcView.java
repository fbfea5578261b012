/*
 * Draws a filled annular sector from 210° to 300° between two ovals around the view's center, then
 * recolors it inside a circle using a SRC_IN pass in an offscreen layer. onMeasure derives the
 * center and radius that onDraw relies on, so sizes follow the last measure pass. Both paths are
 * rebuilt on every onDraw and kept in the public arcPath and ringPath fields. Corner points come
 * from StringUtils.pointX and pointY, given an angle, a radius and a center coordinate.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import lib.common.text.util.StringUtils;

public class ClockArcView extends View {

    public Paint strokePaint;
    public Paint fillPaint;
    public Paint clearPaint;

    public float viewWidth;
    public float viewHeight;

    public Path ringPath;
    public Path arcPath;
    public float centerX;
    public float centerY;
    public float radius;


    public ClockArcView(Context context) {
        this(context, null);
    }

    public ClockArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor("#FFF22424"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3.0f);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor("#ff00ff"));
        fillPaint.setStyle(Paint.Style.FILL);

        // clearPaint serves twice: as the layer paint for saveLayer, and with a SRC_IN xfermode as
        // the paint of the circle drawn into that layer.
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.parseColor("#000000"));
        clearPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Radius is half the shorter side minus a 9px margin; for example, a 1000x1200 view gives
        // radius 491 and center (500, 600).
        radius = viewWidth < viewHeight ? viewWidth / 2f : viewHeight / 2f;

        // 保留 9px 作为外圈位置
        radius -= 9;

        // 设置圆心
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // ringOval is a square around the center with half-side radius - radius/3 + 15; for radius
        // 491 that is about 342.3.
        RectF ringOval = new RectF(centerX - radius + radius / 3f - 15f, centerY - radius + radius / 3f - 15f, centerX + radius - radius / 3f + 15f, centerY + radius - radius / 3f + 15f);

        RectF arcOval = new RectF(centerX - radius / 2f + 45f, centerY - radius / 2f + 45f, centerX + radius / 2f - 45f, centerY + radius / 2f - 45f);

        // For radius 491 these are 331 and 191; they are the radii passed to pointX and pointY to
        // place the endpoints of the straight edges.
        float ringOuterRadius = radius - 160f;
        float arcOuterRadius = radius - 300;

        // Angles in radians: 210° and 300°
        float arcOuterTopLeftX = (float) StringUtils.pointX(3.6651914291880923, ringOuterRadius, centerX);
        float arcOuterTopLeftY = (float) StringUtils.pointY(3.6651914291880923, ringOuterRadius, centerY);

        float arcOuterBottomLeftX = (float) StringUtils.pointX(5.235987755982989, ringOuterRadius, centerX);
        float arcOuterBottomLeftY = (float) StringUtils.pointY(5.235987755982989, ringOuterRadius, centerY);

        float arcInnerTopLeftX = (float) StringUtils.pointX(3.6651914291880923, arcOuterRadius, centerX);
        float arcInnerTopLeftY = (float) StringUtils.pointY(3.6651914291880923, arcOuterRadius, centerY);

        // 内 Oval
        RectF innerOval = new RectF(centerX - radius / 2f + 35f, centerY - radius / 2f + 35f, centerX + radius / 2f - 35f, centerY + radius / 2f - 35f);

        arcPath = new Path();
        // 占优角度 210° - 300°
        arcPath.moveTo(arcOuterTopLeftX, arcOuterTopLeftY);
        arcPath.lineTo(arcInnerTopLeftX, arcInnerTopLeftY);
        // Because the path is not empty, arcTo first adds a line from the current point to the
        // arc's start, so each straight segment joins onto the next arc.
        arcPath.arcTo(ringOval, 210, 90);
        arcPath.lineTo(arcOuterBottomLeftX, arcOuterBottomLeftY);
        // The negative sweep walks the inner arc back from 300° to 210°, so close() joins the
        // outer and inner arcs into one sector outline.
        arcPath.arcTo(innerOval, 300, -90);
        arcPath.close();
        // Drawing into a separate layer lets SRC_IN act only on what this onDraw puts into the
        // layer, not on what lies beneath the view; the layer is composited at restore().
        canvas.saveLayer(0, 0, getWidth(), getHeight(),
                clearPaint, Canvas.ALL_SAVE_FLAG);

        double beginAngle = 0.0;
        float ringOuterTopX = (float) StringUtils.pointX(beginAngle, ringOuterRadius, centerX);
        float ringOuterTopY = (float) StringUtils.pointY(beginAngle, ringOuterRadius, centerY);

        // 359.9° in radians
        float ringOuterTopRightX = (float) StringUtils.pointX(6.281439871401148, ringOuterRadius, centerX);
        float ringOuterTopRightY = (float) StringUtils.pointY(6.281439871401148, ringOuterRadius, centerY);

        float entireInnerBottomLeftX = (float) StringUtils.pointX(beginAngle, arcOuterRadius, centerX);
        float entireInnerBottomLeftY= (float) StringUtils.pointY(beginAngle, arcOuterRadius, centerY);
        ringPath = new Path();

        // 占片角度 0° - 360°
        ringPath.moveTo(ringOuterTopX, ringOuterTopY);
        ringPath.lineTo(entireInnerBottomLeftX , entireInnerBottomLeftY );
        // The outline follows ringOval clockwise almost all the way round, then innerOval back by
        // the same sweep, giving a band between the two ovals.
        ringPath.arcTo(ringOval, 0, 359.9f);
        ringPath.lineTo(ringOuterTopRightX, ringOuterTopRightY);
        ringPath.arcTo(innerOval, 359.9f, -359.9f);
        ringPath.close();

        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The sector is filled first, so that the SRC_IN circle after it has existing pixels to
        // keep.
        canvas.drawPath(arcPath, fillPaint);
        // Within this circle, pixels of the sector take clearPaint's color and transparent pixels
        // stay transparent; the radius equals ringOuterRadius.
        canvas.drawCircle(centerX, centerY, radius - 160f, clearPaint);
        // clearPaint is the next draw's layer paint, so it goes back to plain drawing; the layer is
        // then composited.
        clearPaint.setXfermode(null);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
