/*
 * Draws an analog clock. onMeasure sets the center and radius. onDraw reads the current time,
 * draws a ring at the center, moves the origin there and draws the hour, minute and second hands,
 * then draws the face bitmap centered on top. Hand lengths come in two sizes, chosen by the hour
 * of day. Each onDraw posts a delayed message to tickHandler, which invalidates the view a second
 * later, and also calls invalidate() directly, so drawing repeats continuously.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.rallarex.doublecircleclock.R;

import java.util.Calendar;
import java.util.Date;

public class ClockView extends View {
    /**
     * Set in onMeasure to half the measured size, and 0 until the first measure pass.
     */
    public float centerX, centerY;// 圆心坐标
    public float radius;

    public Paint outlinePaint;
    public Paint backgroundPaint;// 背景色
    public Paint hourHandPaint;
    public Paint minuteHandPaint;
    public Paint secondHandPaint;
    public Paint textPaint;
    public Paint redDotPaint;
    public int seconds, minutes;
    public double hours;
    public float viewWidth, viewHeight;
    public Paint darkPaint4, darkPaint3, darkPaint8;

    public Bitmap faceBitmap;
    public int bitmapWidth;
    public int bitmapHeight;

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(9f);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(90f);

        secondHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondHandPaint.setColor(Color.parseColor("#FFF22424"));
        secondHandPaint.setStrokeWidth(10f);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeWidth(10f);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(30f);

        hourHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourHandPaint.setColor(Color.BLACK);
        hourHandPaint.setStyle(Paint.Style.STROKE);
        hourHandPaint.setStrokeWidth(20f);

        minuteHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minuteHandPaint.setColor(Color.BLACK);
        minuteHandPaint.setStyle(Paint.Style.STROKE);
        minuteHandPaint.setStrokeWidth(15f);

        redDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redDotPaint.setColor(Color.parseColor("#FFF22424"));
        redDotPaint.setStyle(Paint.Style.STROKE);
        redDotPaint.setStrokeWidth(5f);

        darkPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkPaint3.setColor(Color.parseColor("#141415"));
        darkPaint3.setStyle(Paint.Style.STROKE);
        darkPaint3.setStrokeWidth(3f);
        darkPaint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkPaint4.setColor(Color.parseColor("#141415"));
        darkPaint4.setStyle(Paint.Style.STROKE);
        darkPaint4.setStrokeWidth(4f);
        darkPaint8 = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkPaint8.setColor(Color.parseColor("#141415"));
        darkPaint8.setStyle(Paint.Style.STROKE);
        darkPaint8.setStrokeWidth(8f);
        // Decoded once here, with its size kept so onDraw can center it without reading it again.
        faceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
        bitmapWidth = faceBitmap.getWidth();
        bitmapHeight = faceBitmap.getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Date date = new Date();
        seconds = getCalendarField(date, Calendar.SECOND);
        minutes = getCalendarField(date, Calendar.MINUTE);
        // Calendar.HOUR gives 0 to 11, so noon and midnight both read as 0.
        hours = getCalendarField(date, Calendar.HOUR);
        // Integer division makes the hour hand step by 0.2 hour (6 degrees) every 12 minutes: at
        // 10:30, 30 / 12 = 2, so hours becomes 10.4.
        hours += minutes / 12 * 0.2;

        //画中心点
        canvas.drawCircle(centerX, centerY, 34f, outlinePaint);

        // 画时钟中心原点
        canvas.translate(centerX, centerY);

        // Angles start at 270 degrees, which points straight up because screen y grows downward,
        // and they increase clockwise. For hours = 3 the angle is 360, giving (0.5 * radius, 0),
        // to the right of center. Minutes and seconds use 6 degrees per unit.
        float hourX = (float) Math.cos(Math.toRadians(270 + 30 * hours)) * radius * 0.50f;
        float hourY = (float) Math.sin(Math.toRadians(270 + 30 * hours)) * radius * 0.50f;
        float minuteX = (float) Math.cos(Math.toRadians(270 + minutes * 6)) * radius * 0.80f;
        float minuteY = (float) Math.sin(Math.toRadians(270 + minutes * 6)) * radius * 0.80f;
        float secondX = (float) Math.cos(Math.toRadians(270 + seconds * 6)) * radius * 0.80f;
        float secondY = (float) Math.sin(Math.toRadians(270 + seconds * 6)) * radius * 0.80f;

        float secondTipX, secondTipY, secondTailX, secondTailY;
        // Hour of day, 0 to 23, from a fresh time read. Only 13 through 23 pass the test below, so
        // hour 12 gets the shorter hands.
        int hourOfDay = Calendar.getInstance().getTime().getHours();

        // Long hands: hour is 0.5 × 1.25 = 0.625 of radius, minute is 0.8 × 7/8 = 0.7, and the
        // second-hand tip is 0.8 × 14/13 ≈ 0.86, with a tail of about 0.13 on the opposite side.
        if (hourOfDay - 12 > 0) {
            hourX = hourX + hourX / 4;
            hourY = hourY + hourY / 4;
            //画时针画笔
            canvas.drawLine(0f, 0f, hourX, hourY, hourHandPaint);
            canvas.drawCircle(hourX, hourY, 4f, outlinePaint);

            minuteX = minuteX - (minuteX / 8);
            minuteY = minuteY - (minuteY / 8);
            //画分针画笔
            canvas.drawLine(0f, 0f, minuteX, minuteY, minuteHandPaint);
            canvas.drawCircle(minuteX, minuteY, 2f, outlinePaint);

            secondHandPaint.setShadowLayer(5f, 6f, 6f, Color.parseColor("#FFBBBBBB"));

            secondTipX = secondX + secondX / 13;
            secondTipY = secondY + secondY / 13;
            secondTailX = -secondX / 6;
            secondTailY = -secondY / 6;
        } else {
            // Short hands: hour is 0.25 of radius, minute is 0.8 × (1/2 − 1/18) ≈ 0.36, and the
            // second-hand tip is 0.4, with the same tail as the long set.
            hourX = hourX / 2;
            hourY = hourY / 2;
            //画时针画笔
            canvas.drawLine(0f, 0f, hourX, hourY, hourHandPaint);
            canvas.drawCircle(hourX, hourY, 5f, outlinePaint);

            minuteX = minuteX / 2 - (minuteX / 18);
            minuteY = minuteY / 2 - (minuteY / 18);
            //画分针画笔
            canvas.drawLine(0f, 0f, minuteX, minuteY, minuteHandPaint);
            canvas.drawCircle(minuteX, minuteY, 3f, outlinePaint);

            secondTipX = secondX / 2;
            secondTipY = secondY / 2;
            secondTailX = -secondX / 6;
            secondTailY = -secondY / 6;
        }
        //画秒针画笔
        canvas.drawLine(secondTailX, secondTailY, secondTipX, secondTipY, secondHandPaint);
        // Small red rings mark both ends of the second hand.
        canvas.drawCircle(secondTipX, secondTipY, 2f, redDotPaint);
        canvas.drawCircle(secondTailX, secondTailY, 2f, redDotPaint);

        // One message is posted per frame, and handleMessage only reacts when what is 0.
        tickHandler.sendEmptyMessageDelayed(0, 1000);
        // Restores the origin so the bitmap is placed in view coordinates. Shifting by half its
        // size centers it on (centerX, centerY), and because it is drawn last it covers the hands
        // wherever it is opaque.
        canvas.translate(-centerX, -centerY); // 修改坐标原点
        canvas.drawBitmap(faceBitmap, centerX - (bitmapWidth >> 1), centerY - (bitmapHeight >> 1), outlinePaint);
        invalidate();
    }

    /**
     * Builds a new Calendar in the default time zone for every call, then reads the requested
     * field of the given Date.
     */
    public final int getCalendarField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /**
     * Bound to the main looper, so invalidate runs on the UI thread.
     */
    public Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ClockView.this.invalidate();
            }

        }
    };

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Subtracting 9 matches the outline stroke width. For a 400 × 300 view, radius is 141 and
        // the center is (200, 150).
        radius = Math.min(viewWidth, viewHeight) / 2f;
        radius -= 9;
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
    }
}
