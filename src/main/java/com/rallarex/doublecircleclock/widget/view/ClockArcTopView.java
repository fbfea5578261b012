/*
 * Draws one clock event as a colored wedge of a 12-hour dial and hosts a movable image and title
 * on top of it. setData turns the event's begin and end times into angles. From the sweep and
 * quadrant it picks a radius and a shifted center, then builds the shade path: a ring sector for
 * begin hours 12 and later, a pie slice otherwise. It then adds the title and image views when the
 * sweep is wide enough. Title and image positions are kept in the event as JSON in a 620-unit
 * reference square centered at 310, converted to pixels on load and back on save. Touch dispatch
 * switches which item is editable, drops items whose shrunken box misses the shade path, and
 * writes both positions back into the event.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.TypefaceCompat;

import com.google.gson.Gson;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.model.ImgTextPoint;

import app.common.CountryCodeUtils;
import app.util.AppUtils;
import app.util.CategoryIconResolver;
import app.clock.widget.listener.ImageBtnClickListener;
import app.clock.widget.listener.TitleBtnClickListener;
import app.clock.widget.listener.PlainTitleRunnable;

/**
 * The geometry fields below are all written by setData and read by addImage, addTitle, loadImage
 * and the save methods, so those give consistent pixels only after setData has run for the current
 * size.
 */
public class ClockArcTopView extends FrameLayout {
    /**
     * Filled by onMeasure; setData reads them, so it must run after a measure pass or every size
     * it derives starts from 0.
     */
    public int viewWidth, viewHeight;
    public Context context;
    /**
     * Half the shorter side of the view, in px, set in setData.
     */
    public float radius;
    /**
     * Used only for the afternoon ring; it is 171/310 of topArcRadius, so the ring runs from about
     * 0.55 of topArcRadius out to topArcRadius.
     */
    public float outerRadius;
    /**
     * Radius of the wedge in px, chosen in setData from the sweep; scale is derived from it.
     */
    public float topArcRadius;
    /**
     * Copied from topArcRadius in the morning branch; the position conversions use it instead of
     * topArcRadius when isAfternoon is false.
     */
    public float bottomArcRadius;
    public float centerX;
    public float centerY;
    public int margin;
    public ClockEventTb clockEvent;
    /**
     * Degrees with 0 at 3 o'clock, growing clockwise as on the Android canvas, half a degree per
     * minute (see timeToAngle).
     */
    public double arcStart;
    public double arcEnd;
    public double sweepAngle;
    /**
     * Pixels per reference unit, 2·topArcRadius/620; it sizes text, images and the ring.
     */
    public float scale = 1;
    public float textAngle;
    public int textRotation;
    public float textSize = 0;
    public float imageX, imageY, labelX, labelY;
    /**
     * Reset and rescaled on each setData from the view radius, not from topArcRadius.
     */
    public float baseTextSize = 17;
    public float baseImageSize = 34;
    public Typeface typeface;
    /**
     * True when the event begins at hour 12 or later; it selects the ring shape and the afternoon
     * branch of every position conversion.
     */
    public boolean isAfternoon = false;
    /**
     * Shift of the wedge center from the view center, in px.
     */
    public float offsetX, offsetY;
    /**
     * Set when begin and end times give the same angle.
     */
    public boolean isFullCircle = false;

    public ClockArcTopView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ClockArcTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ClockArcTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
    public ClockArcTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    /**
     * Only caches the measured size; nothing is rebuilt here, so a size change takes effect on the
     * next setData.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * Rebuilds the wedge for one event: sizes, shade view, angles, radius, center, path and item
     * positions, then re-adds title and image. Begin and end must be "H:M" strings with numeric
     * parts, or parseInt or the [1] index throws; the color must be one Color.parseColor accepts.
     */
    public void setData(ClockEventTb event) {
        // Integer division: a 1081 px width gives 540, so the center sits on whole pixels.
        radius = viewWidth < viewHeight ? viewWidth / 2 : viewHeight / 2;
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;

        textSize = 0;
        baseTextSize = 17;
        baseImageSize = 34;
        // Reference scale for a 620-unit dial. Example: radius 400 px and margin 60 px give
        // (400−120)·2/620 ≈ 0.903, so baseTextSize becomes (int)(17·0.903) = 15 and baseImageSize
        // (int)(34·0.903) = 30.
        float baseScale = (radius - margin * 2) * 2 / 620;
        baseTextSize = (int) (17 * baseScale);
        baseImageSize = (int) (34 * baseScale);

        // Removing the old shade first keeps repeated setData calls from stacking shade views.
        if (shadeView != null) {
            removeView(shadeView);
            shadeView = null;
        }

        clockEvent = event;
        // Replaces the mipmap background set in init with a plain color.
        setBackgroundColor(Color.parseColor(clockEvent.getColor()));

        Path path = new Path();
        int beginHour = Integer.parseInt(clockEvent.getBegin().split(":")[0]);
        int beginMinute = Integer.parseInt(clockEvent.getBegin().split(":")[1]);
        int endHour = Integer.parseInt(clockEvent.getEnd().split(":")[0]);
        int endMinute = Integer.parseInt(clockEvent.getEnd().split(":")[1]);
        // Example: 10:00 gives 210° and 11:00 gives 240°, so the sweep is 30°. A span crossing 3
        // o'clock, such as 2:00 (330°) to 4:00 (30°), takes the last branch: 360−330+30 = 60°.
        arcStart = timeToAngle(beginHour, beginMinute);
        arcEnd = timeToAngle(endHour, endMinute);
        // An end exactly at 3 o'clock maps to 0; the range tests below use 360 instead, so that
        // end counts as the close of the circle.
        double tempArcEnd = arcEnd == 0 ? 360 : arcEnd;
        if (arcStart < arcEnd) {
            isFullCircle = false;
            sweepAngle = Math.abs(arcEnd - arcStart);
        }else if(arcStart == arcEnd){
            isFullCircle = true;
            // Equal begin and end is read as a whole turn; the sweep is kept just below 360, and
            // the radius and center are reset for this case further down.
            sweepAngle = 359.9999;
        } else {
            isFullCircle = false;
            sweepAngle = 360 - arcStart + arcEnd;
        }

        // Twice the usable radius; the radius picked below is this full value, two thirds of it or
        // half of it.
        float defaultInnerRadius = radius * 2 - margin * 2;
        double temp = sweepAngle;
        // Narrow sweeps get the largest radius: under 60° the full value, 60–90° two thirds, over
        // 180° half. Example: a default of 680 px and a 30° sweep give topArcRadius 680 and scale
        // 2·680/620 ≈ 2.19.
        if (temp <= 90) {
            float tempRadius = temp >= 60 ? defaultInnerRadius * 2 / 3 : defaultInnerRadius;
            topArcRadius = tempRadius;
            bottomArcRadius = tempRadius;

        } else if (temp > 180) {
            bottomArcRadius = topArcRadius = defaultInnerRadius / 2;

        } else {
            // Between 90° and 180°, two thirds is halved when the arc runs past the next quarter.
            // From a start in 270–360 it stays only if the end is at or before 90; from a start in
            // 0–90 only if the end lies in 90–180. Only topArcRadius is set here.
            float tempRadius = defaultInnerRadius * 2 / 3;
            if (arcStart >= 270 && arcStart < 360) {
                tempRadius = tempArcEnd <= 90 ? tempRadius : tempRadius / 2;
                topArcRadius = tempRadius;

            } else if (arcStart >= 0 && arcStart < 90) {
                tempRadius = tempArcEnd <= 180 && arcEnd > 90 ? tempRadius : tempRadius / 2;
                topArcRadius = tempRadius;

            } else if (arcStart >= 90) {
                topArcRadius = tempRadius;
            }
        }

        scale = 2 * topArcRadius / 620;
        float d = topArcRadius / 2;// center offset distance
        isAfternoon = false;
        offsetX = 0;
        offsetY = 0;
        //shift the center depending on where the arc lies
        if ((arcStart >= 270 && arcStart <= 360 && tempArcEnd >= 270 && tempArcEnd <= 360 && temp <= 180)
                || (arcStart >= 0 && arcStart <= 90 && tempArcEnd >= 0 && tempArcEnd <= 90)
                || ((arcStart >= 270 || arcStart == 0) && tempArcEnd >= 0 && tempArcEnd <= 90)) {
            // The center moves away from the side the arc occupies, by d on each axis. Example: an
            // arc within 270–360 (12 to 3 o'clock) with a sweep of 180° or less moves the center
            // left here and down below, pulling the upper-right wedge toward the middle of the
            // view.
            offsetX += -d;

        } else if (arcStart < 270 && arcStart >= 90 && tempArcEnd <= 270) {
            offsetX += d;
        }

        // In screen coordinates, angles from 180 to 360 lie above the center, so arcs there that
        // match these tests shift down by d; arcs within 0–180 lie below and shift up.
        if ((270 <= arcStart && 270 <= tempArcEnd && tempArcEnd <= 360)
                || (arcStart >= 180 && tempArcEnd >= 270)) {
            offsetY += d;

        } else if (arcStart >= 0 && arcStart <= 180 && tempArcEnd <= 180) {
            offsetY += -d;

        } else if (arcStart <= 90 && tempArcEnd >= 90 && temp > 90) {
            // An arc spanning 6 o'clock with more than 90° of sweep moves up by a fixed 50 px
            // rather than by d.
            offsetY += -50;
        }

        // A full circle ignores the shifts and uses half the default radius around the view
        // center.
        if (isFullCircle) {
            topArcRadius = defaultInnerRadius / 2;
            offsetX = 0;
            offsetY = 0;
        }

        // Only the begin hour picks the style: 11:00–13:00 takes the morning branch.
        if (beginHour >= 12) {
            isAfternoon = true;
            centerX +=  offsetX;
            centerY += offsetY;

            //path
            outerRadius = scale * (310 - 139);
            // For sweeps over 180°, the second angle is replaced by one 180° from the start
            // (arcStart−180 for starts in 270–360), so the average used for the image lies 90°
            // from the start.
            double midArcEnd = arcEnd;
            if(temp > 180){
                if (arcStart >= 270 && arcStart <= 360) {
                    midArcEnd = 180 - (360 - arcStart);

                } else {
                    midArcEnd = arcStart + 180;
                }
            }

            //image position
            if (arcStart < arcEnd) {
                // Image on the mid angle, halfway between the two ring radii.
                imageX = (float) (centerX + ((outerRadius + topArcRadius) / 2) * Math.cos((arcStart + midArcEnd) / 2 * Math.PI / 180));
                imageY = (float) (centerY + ((outerRadius + topArcRadius) / 2) * Math.sin((arcStart + midArcEnd) / 2 * Math.PI / 180));
            } else {
                imageX = Math.abs((float) (centerX - ((outerRadius + topArcRadius) / 2) * Math.cos(((arcStart + midArcEnd) / 2) * Math.PI / 180) + Math.PI));
                imageY = (float) (centerY - ((outerRadius + topArcRadius) / 2) * Math.sin(((arcStart + midArcEnd) / 2) * Math.PI / 180) + Math.PI);
            }

            //title position
            labelX = (float) (centerX + ((outerRadius + topArcRadius) / 2) * Math.cos(arcStart * Math.PI / 180));
            // The title anchor sits on the start edge of the wedge, halfway between the radii;
            // textAngle keeps that start angle.
            labelY = (float) (centerY + ((outerRadius + topArcRadius) / 2) * Math.sin(arcStart * Math.PI / 180));
            textAngle = (float) arcStart;

            // oval spans topArcRadius and ovalBig spans outerRadius, so ovalBig is the smaller
            // circle.
            RectF oval = new RectF(centerX - topArcRadius, centerY - topArcRadius, centerX + topArcRadius, centerY + topArcRadius);
            RectF ovalBig = new RectF(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);

            float startX = (float) (centerX + topArcRadius * Math.cos(arcStart * Math.PI / 180));
            float startY = (float) (centerY + topArcRadius * Math.sin(arcStart * Math.PI / 180));
            float endX = (float) (centerX + topArcRadius * Math.cos(arcEnd * Math.PI / 180));
            float endY = (float) (centerY + topArcRadius * Math.sin(arcEnd * Math.PI / 180));


            float startXBig = (float) (centerX + outerRadius * Math.cos(arcStart * Math.PI / 180));
            float startYBig = (float) (centerY + outerRadius * Math.sin(arcStart * Math.PI / 180));

            // Traces the ring sector between the two radii, the second arc running backward with a
            // negative sweep; each arcTo joins the current point to its arc's start with a
            // straight line, which forms the radial edges.
            path.moveTo(startX, startY);
            path.lineTo(startXBig, startYBig);
            path.arcTo(oval, (float) arcStart, (float) sweepAngle);
            path.lineTo(endX, endY);
            path.arcTo(ovalBig, (float) arcEnd, -(float) sweepAngle);
            path.close();

            // Afternoon text uses baseTextSize and morning text uses baseImageSize; both are set
            // before addTitle, which draws the title bitmap at this size.
            textSize = baseTextSize * scale;

        } else {
            isAfternoon = false;
            centerX += offsetX;
            centerY += offsetY;

            // The morning wedge uses one radius; the position conversions read bottomArcRadius in
            // this branch.
            bottomArcRadius = topArcRadius;
            //path
            double midArcEnd = arcEnd;
            if(temp > 180){
                if (arcStart >= 270 && arcStart <= 360) {
                    midArcEnd = 180 - (360 - arcStart);

                } else {
                    midArcEnd = arcStart + 180;
                }
            }

            if (arcStart < arcEnd) {
                // Image halfway out along the mid angle.
                imageX = (float) (centerX + bottomArcRadius / 2 * Math.cos((arcStart + midArcEnd) / 2 * Math.PI / 180));
                imageY = (float) (centerY + bottomArcRadius / 2 * Math.sin((arcStart + midArcEnd) / 2 * Math.PI / 180));
            } else {
                // Wrapped arcs average to the opposite side, so π turns the angle back: start 330°
                // and end 30° average to 180°, plus 180° gives 0°, the middle of the arc. The Y
                // line uses −sin(π−x), which equals sin(x+π).
                imageX = Math.abs((float) (centerX + bottomArcRadius / 2 * Math.cos((arcStart + midArcEnd) / 2 * Math.PI / 180 + Math.PI)));
                imageY = (float) (centerY - bottomArcRadius / 2 * Math.sin(Math.PI - (arcStart + midArcEnd) / 2 * Math.PI / 180));
            }

            // Title anchor on the start edge at half the radius.
            labelX = (float) (centerX + bottomArcRadius / 2 * Math.cos(arcStart * Math.PI / 180));
            labelY = (float) (centerY + bottomArcRadius / 2 * Math.sin(arcStart * Math.PI / 180));
            textAngle = (float) arcStart;

            RectF ovalBig = new RectF(centerX - bottomArcRadius, centerY - bottomArcRadius, centerX + bottomArcRadius, centerY + bottomArcRadius);

            float startEnd = (float) (centerX + bottomArcRadius * Math.cos(arcStart * Math.PI / 180));
            float startYEnd = (float) (centerY + bottomArcRadius * Math.sin(arcStart * Math.PI / 180));

            // A pie slice from the center.
            path.moveTo(centerX, centerY);
            path.lineTo(startEnd, startYEnd);
            path.arcTo(ovalBig, (float) arcStart, (float) sweepAngle);
            path.close();

            textSize = baseImageSize * scale;
        }

        //textview rotation angle
        textRotation = (int) (arcStart < arcEnd ? (arcStart + arcEnd) / 2 + 90 : (arcStart + arcEnd) / 2 - 90);

        // Half a degree per minute, so over 18° means over 36 minutes (title and image), 9–18°
        // means 18–36 minutes (title only), and under 9° nothing is added. Only the shade view is
        // removed at the top, so title or image views from an earlier call stay when nothing is
        // added.
        if (sweepAngle > 18) {
            addTitle(clockEvent, labelX, labelY, textAngle);
            addImage(imageX, imageY, loadImage(clockEvent.getImage()), clockEvent.getImagePosition());
            if (titleView != null){
                // Items start non-editable; dispatchTouchEvent enables them on a press.
                titleView.setEditable(false);
            }
            if (imageView != null){
                imageView.setEditable(false);
            }

        } else if(sweepAngle >= 9 && sweepAngle <= 18) {//title only
            addTitle(clockEvent, labelX, labelY, textAngle);
            if (titleView != null){
                titleView.setEditable(false);
            }
        }

        // The shade fills the whole view, so its path, built in view coordinates, lines up with
        // the wedge.
        shadeView = new ClockArcTopShadeView(getContext());
        LayoutParams backgroundLayoutParams = new LayoutParams(viewWidth, viewHeight);
        // A morning full circle hands the path over directly, with a circle clip at the wedge
        // center and radius; every other wedge goes through setPath.
        if (isFullCircle && !isAfternoon) {
            shadeView.path = path;
            shadeView.clipCircle = true;
            shadeView.circleX = centerX;
            shadeView.circleY = centerY;
            shadeView.circleRadius = topArcRadius;
        } else {
            shadeView.setPath(path);
        }
        addView(shadeView, backgroundLayoutParams);
        shadeView.setElevation(5);
    }

    /**
     * Replaces any image view with a new one at (x, y), or, when point holds saved JSON, at the
     * stored reference position with its stored scale and rotation. bitmap may be null when
     * loadImage found nothing.
     */
    public final void addImage(float x, float y, Bitmap bitmap, String point) {
        if (imageView != null) {
            removeView(imageView);
            imageView = null;
        }
        imageView = new SingleTouchView(getContext());
        imageView.setControlLocation(SingleTouchView.RIGHT_BOTTOM);
        imageView.setFrameWidth(2);
        imageView.setImageBitmap(bitmap);
        imageView.setImageDegree(0.0f);
        imageView.setImageScale(1.0f);
        imageView.setBtnClickListener(new ImageBtnClickListener(ClockArcTopView.this));
        addView(imageView);

        // No saved position, so the computed default from setData is used.
        if(TextUtils.isEmpty(point)){
            imageView.setCenterPoint(new PointF(x, y));
        }else{
            float cp_x=0,cp_y=0;
            float rr = 0;

            Gson gson = new Gson();
            ImgTextPoint center = gson.fromJson(point, ImgTextPoint.class);
            if(isAfternoon){
                // Converts reference units to px: cp = centerX + (stored − 310)·rr. Example:
                // topArcRadius 310 gives rr 1, so a stored x of 360 with centerX 500 lands at 550.
                rr = 2 * topArcRadius / 620;
                cp_x = center.getCenter_x() * rr;
                cp_y = center.getCenter_y() * rr;
                cp_x = centerX + (cp_x - topArcRadius);
                cp_y = centerY + (cp_y - topArcRadius);

            }else{
                rr = 2 * bottomArcRadius / 620;
                cp_x = center.getCenter_x() * rr;
                cp_y = center.getCenter_y() * rr;
                cp_x = centerX + (cp_x - bottomArcRadius);
                cp_y = centerY + (cp_y - bottomArcRadius);
            }

            imageView.setCenterPoint(new PointF(cp_x, cp_y ));

            // Scale is the length of the (a, c) pair, and the angle comes from atan(b/a), moved by
            // π when a is negative so the full −180..180 range is kept. Example: a −1 and b 1 give
            // atan(−1) = −45°, plus 180° = 135°; a 0 with b positive gives atan(+∞) = 90°.
            float ax = center.getA();
            float bx = center.getB();
            float cx = center.getC();
            float scale = (float) Math.sqrt(cx * cx + ax * ax);

            float theta = (float) Math.atan(bx / ax);
            if (ax < 0 && bx > 0) {
                theta += Math.PI;
            }
            if (ax < 0 && bx < 0) {
                theta -= Math.PI;
            }
            // radians to degrees
            theta = theta * 57.29578f;
            imageView.setImageScale(scale);
            imageView.setImageDegree(theta);
        }
    }

    /**
     * Works only with a non-empty title. With a saved position the title view is rebuilt there;
     * with none it goes to addPlainTitle. With an empty title nothing changes, including any
     * existing title view.
     */
    public final void addTitle(ClockEventTb clockEvent, float x, float y, float angle) {
        String title,point;
        if (!TextUtils.isEmpty(clockEvent.getTitle()) && !TextUtils.isEmpty(clockEvent.getTitlePosition())) {
            title = clockEvent.getTitle();
            point = clockEvent.getTitlePosition();

            if (titleView != null) {
                removeView(titleView);
                titleView = null;
            }
            titleView = new SingleTouchView(context);
            titleView.setControlLocation(SingleTouchView.RIGHT_BOTTOM);
            titleView.setFrameWidth(2);
            titleView.setImageDegree(0.0f);
            titleView.setImageScale(1.0f);
            // Text is rendered white into a bitmap at the current textSize with the font loaded in
            // init, so textSize must already be set.
            titleView.setImageBitmap(AppUtils.createTextBitmap(title, textSize, Color.WHITE, 0, typeface));
            titleView.setBtnClickListener(new TitleBtnClickListener(ClockArcTopView.this));
            addView(titleView);

            float cp_x=0,cp_y=0;
            float rr = 0;

            if(!TextUtils.isEmpty(point)){
                Gson gson = new Gson();
                ImgTextPoint center = gson.fromJson(point, ImgTextPoint.class);
                if(isAfternoon){
                    rr = 2 * topArcRadius / 620;
                    cp_x = center.getCenter_x() * rr;
                    cp_y = center.getCenter_y() * rr;
                    // saveTitlePosition takes these 10 px off again, so a save followed by a load
                    // returns the same pixel point.
                    cp_x = centerX + (cp_x - topArcRadius) + 10;
                    cp_y = centerY + (cp_y - topArcRadius) + 10;
                }else{
                    rr = 2 * bottomArcRadius / 620;
                    cp_x = center.getCenter_x() * rr;
                    cp_y = center.getCenter_y() * rr;
                    cp_x = centerX + (cp_x - bottomArcRadius);
                    cp_y = centerY + (cp_y - bottomArcRadius);
                }

                titleView.setCenterPoint(new PointF(cp_x, cp_y));

                // Same decoding of scale and angle as in addImage.
                float ax = center.getA();
                float bx = center.getB();
                float cx = center.getC();
                float scale = (float) Math.sqrt(cx * cx + ax * ax);

                float theta = (float) Math.atan(bx / ax);
                if (ax < 0 && bx > 0) {
                    theta += Math.PI;
                }
                if (ax < 0 && bx < 0) {
                    theta -= Math.PI;
                }
                // radians to degrees
                theta = theta * 57.29578f;
                titleView.setImageScale(scale);
                titleView.setImageDegree(theta);
            }
        }else if (!TextUtils.isEmpty(clockEvent.getTitle()) && TextUtils.isEmpty(clockEvent.getTitlePosition())) {
            title = clockEvent.getTitle();
            addPlainTitle(title);
        }
    }

    /**
     * Builds a title view with no position of its own; placing it is left to PlainTitleRunnable,
     * posted to the view's message queue so it runs after the view has been added.
     */
    public final void addPlainTitle(String title) {
        if (titleView != null) {
            removeView(titleView);
            titleView = null;
        }
        titleView = new SingleTouchView(context);
        titleView.setControlLocation(SingleTouchView.RIGHT_BOTTOM);
        titleView.setFrameWidth(2);
        titleView.setImageDegree(0.0f);
        titleView.setImageBitmap(AppUtils.createTextBitmap(title, textSize, Color.WHITE, 0, typeface));
        titleView.setBtnClickListener(new TitleBtnClickListener(ClockArcTopView.this));
        addView(titleView);

        titleView.post(new PlainTitleRunnable(ClockArcTopView.this));
    }

    /**
     * Maps a time to degrees with 0 at 3 o'clock, clockwise, 30° per hour and 0.5° per minute;
     * hours are taken mod 12 and 0 becomes 12. Examples: 6:30 gives (3·60+30)·0.5 = 105; 12:00
     * gives 270; 1:15 gives 360−2·30+7.5 = 307.5. Results stay in [0, 360) for hours ≥ 0 and
     * minutes 0–59.
     */
    public final double timeToAngle(int hour, int minute) {
        int realHour = hour % 12;
        if(realHour == 0){
            realHour = 12;
        }
        if (realHour >= 3) {
            return (((realHour - 3) * 60) + minute) * 0.5;

        } else {
            return 360 - (3 - realHour) * 30 + minute * 0.5;
        }
    }

    /**
     * Child views rebuilt by setData and the add methods; null when the item is absent.
     */
    public ClockArcTopShadeView shadeView;
    public SingleTouchView imageView;
    public SingleTouchView titleView;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On press, the item under the touch point becomes editable and is raised to elevation 1.
        // Items are found by their box in this view's coordinates, as the touch point is given.
        // A press on both items or on neither makes both non-editable. The listener is told
        // whether anything is now being edited.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Truncated to whole pixels to match the integer hit rects.
            int downX = (int) ev.getX();
            int downY = (int) ev.getY();
            if (imageView != null && titleView != null) {
                Rect titleRect = new Rect();
                Rect stickerRect = new Rect();
                titleView.getHitRect(titleRect);
                imageView.getHitRect(stickerRect);
                if (titleRect.contains(downX, downY) && !stickerRect.contains(downX, downY)) {
                    titleView.setElevation(1);
                    imageView.setElevation(0);
                    titleView.setEditable(true);
                    imageView.setEditable(false);
                    if (listener != null) {
                        listener.onEditChanged(true);
                    }

                } else if (!titleRect.contains(downX, downY) && stickerRect.contains(downX, downY)) {
                    titleView.setElevation(0);
                    imageView.setElevation(1);
                    titleView.setEditable(false);
                    imageView.setEditable(true);
                    if (listener != null){
                        listener.onEditChanged(true);
                    }

                } else {
                    titleView.setEditable(false);
                    imageView.setEditable(false);
                    if (listener != null) {
                        listener.onEditChanged(false);
                    }
                }

            } else if (titleView != null) {
                Rect stickerRect = new Rect();
                titleView.getHitRect(stickerRect);
                if (!stickerRect.contains(downX, downY)) {
                    titleView.setEditable(false);
                    if (listener != null) {
                        listener.onEditChanged(false);
                    }

                } else {
                    titleView.setElevation(1);
                    titleView.setEditable(true);
                    if (listener != null){
                        listener.onEditChanged(true);
                    }
                }

            } else if (imageView != null) {
                Rect stickerRect = new Rect();
                imageView.getHitRect(stickerRect);
                if (!stickerRect.contains(downX, downY)) {
                    imageView.setEditable(false);
                    if (listener != null) {
                        listener.onEditChanged(false);
                    }

                } else {
                    imageView.setElevation(1);
                    imageView.setEditable(true);
                    if (listener != null){
                        listener.onEditChanged(true);
                    }
                }

            } else if (imageView == null) {
                if (listener != null) {
                    listener.onEditChanged(false);
                }

            }
        }

        // On release, each item's box is shrunk by 58 px per side. If what remains no
        // longer overlaps the shade path region, the item is removed; Region.op returns false for
        // an empty intersection. Positions are saved afterwards, so a removal clears the stored
        // fields.
        if (ev.getAction() == MotionEvent.ACTION_UP && shadeView != null) {
            if (titleView != null || imageView != null) {

                if (imageView != null) {
                    Rect stickerRect = new Rect();
                    imageView.getHitRect(stickerRect);
                    // Example: a 200×150 box keeps an 84×34 core, and a box 116 px or less across
                    // in either direction keeps no core at all.
                    stickerRect.left += 58;
                    stickerRect.right -= 58;
                    stickerRect.top += 58;
                    stickerRect.bottom -= 58;

                    Path path = shadeView.getPath();
                    RectF rect = new RectF();
                    path.computeBounds(rect, true);
                    Region rgn = new Region();
                    // Region.setPath keeps only the part of the path inside the clip region, so
                    // the clip is the path's bounds, grown by 2 px for the image; the title below
                    // uses the bounds as they are.
                    rgn.setPath(shadeView.getPath(), new Region((int) rect.left - 2, (int) rect.top - 2, (int) rect.right + 2, (int) rect.bottom + 2));

                    if (!rgn.op(stickerRect, Region.Op.INTERSECT)) {
                        removeView(imageView);
                        imageView = null;
                    }
                }

                if (titleView != null) {
                    Rect titleRect = new Rect();
                    titleView.getHitRect(titleRect);
                    titleRect.left += 58;
                    titleRect.right -= 58;
                    titleRect.top += 58;
                    titleRect.bottom -= 58;

                    Path path = shadeView.getPath();
                    RectF rect = new RectF();
                    path.computeBounds(rect, true);
                    Region rgn = new Region();
                    rgn.setPath(shadeView.getPath(), new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));

                    if (!rgn.op(titleRect, Region.Op.INTERSECT)) {
                        removeView(titleView);
                        titleView = null;
                    }
                }

                // Runs on each release that has a shade and at least one item, so the event holds
                // the positions after every drag, scale or rotation ends.
                saveTitlePosition();
                saveImagePosition();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Inverse of the addTitle conversion: the px offset from the center is divided by rr and
     * re-based on 310. Example: rr 1, centerX 500 and a title center of 550 give xx −50 and cx
     * 360. Matrix entries 0, 3, 1, 4 are stored as a, b, c, d, which addTitle reads back. A
     * missing title view clears both title and position.
     */
    public final void saveTitlePosition() {
        if (titleView == null) {
            clockEvent.setTitle("");
            clockEvent.setTitlePosition("");
        } else {
            PointF centerPoint = titleView.getCenterPoint();
            float xx = centerX - centerPoint.x;
            float yy = centerY - centerPoint.y;
            // addTitle places an afternoon title 10 px right of and below its stored point.
            if (isAfternoon) {
                xx += 10;
                yy += 10;
            }
            float rr = isAfternoon ? 2 * topArcRadius / 620 : 2 * bottomArcRadius / 620;
            xx /= rr;
            yy /= rr;
            float cx = 310 - xx;
            float cy = 310 - yy;

            ImgTextPoint center = new ImgTextPoint();
            center.setCenter_x(cx);
            center.setCenter_y(cy);
            float[] value = titleView.getMatrixValue();
            center.setA(value[0]);
            center.setB(value[3]);
            center.setC(value[1]);
            center.setD(value[4]);

            Gson gson = new Gson();
            clockEvent.setTitlePosition(gson.toJson(center));
        }
    }

    /**
     * Same conversion as saveTitlePosition, without the 10 px afternoon correction; a missing
     * image view clears the image name and its position.
     */
    public final void saveImagePosition() {
        if (imageView == null) {
            clockEvent.setImage("");
            clockEvent.setImagePosition("");
        } else {
            PointF centerPoint = imageView.getCenterPoint();
            float xx = centerX - centerPoint.x;
            float yy = centerY - centerPoint.y;
            float rr = isAfternoon ? 2 * topArcRadius / 620 : 2 * bottomArcRadius / 620;
            xx /= rr;
            yy /= rr;
            float cx = 310 - xx;
            float cy = 310 - yy;

            ImgTextPoint center = new ImgTextPoint();
            center.setCenter_x(cx);
            center.setCenter_y(cy);
            float[] value = imageView.getMatrixValue();
            center.setA(value[0]);
            center.setB(value[3]);
            center.setC(value[1]);
            center.setD(value[4]);

            Gson gson = new Gson();
            clockEvent.setImagePosition(gson.toJson(center));
        }
    }

    /**
     * With no image view, the stored position is cleared so the new image lands at the default
     * (imageX, imageY) from setData; an existing view is kept and only its bitmap changes.
     */
    public void setNewPic(String image) {
        clockEvent.setImage(image);
        if (imageView == null) {
            clockEvent.setImagePosition("");
            addImage(imageX, imageY, loadImage(image), "");
        } else {
            imageView.setImageBitmap(loadImage(image));
        }
    }

    /**
     * With no title view, the position is cleared, so a non-empty title goes through
     * addPlainTitle. An empty title removes the view, but the old position stays in the event
     * until the next save.
     */
    public void setNewTitle(String title) {
        clockEvent.setTitle(title);
        if (titleView == null) {
            clockEvent.setTitlePosition("");
            addTitle(clockEvent, labelX, labelY, textAngle);
        }else {
            if(TextUtils.isEmpty(title)){
                removeView(titleView);
                titleView = null;
            }else{
                titleView.setImageBitmap(AppUtils.createTextBitmap(title, textSize, Color.WHITE, 0, typeface));
            }
        }
    }

    /**
     * Changes only the background; the shade view and its path stay as they are.
     */
    public void setNewColor(String color) {
        clockEvent.setColor(color);
        setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Returns null for an empty name or when no icon path is found; otherwise it scales to a width
     * picked from scale, sweep and isAfternoon, so it must run after setData. Example: scale 2 in
     * the morning with a 60° sweep gives (int)(2·45·2) = 180 px; with a 30° sweep it gives 80.
     */
    public final Bitmap loadImage(String img) {
        if (TextUtils.isEmpty(img)) {
            return null;
        } else {
            Bitmap bitmap = null;
            String path = CategoryIconResolver.getInstance().getIconPath(img);
            if (!TextUtils.isEmpty(path)) {
                bitmap = CountryCodeUtils.loadBitmap(context, path);
            }

            int size = 0;
            if(isAfternoon) {
                size = sweepAngle > 45 ? (int) (scale * 70) : (int) (scale * 32);

            }else {
                size = sweepAngle > 45 ? (int) (scale * 45 * 2) : (int) (scale * 20 * 2);
            }

            bitmap = scaleBitmap(bitmap, size);
            return bitmap;
        }
    }

    /**
     * Keeps the aspect ratio with integer math: a 200×100 source at width 90 gives 90×45. The
     * whole source is drawn into the new bitmap; the source itself is not changed.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newHeight = height * newWidth / width;
        Bitmap newbm = Bitmap.createBitmap(newWidth, newHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(newbm);
        Rect dst = new Rect(0, 0, newbm.getWidth(), newbm.getHeight());
        canvas.drawBitmap(bitmap, null, dst, null);
        return newbm;
    }

    @SuppressLint("RestrictedApi")
    public final void init() {
        // Runs from every constructor; loads the title font from resources and converts a 30 dp
        // margin to px, which setData subtracts from the radius.
        typeface = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.dingliesongtifont, "", Typeface.NORMAL);
        setBackgroundResource(R.mipmap.img_eight_clock_left_bg);
        margin = AppUtils.dp2px(getContext(), 30);
    }


    public ClockEventTb getClockEvent() {
        return clockEvent;
    }

    /**
     * Told true when a press makes an item editable and false when a press leaves nothing being
     * edited.
     */
    public ClockViewListener listener;

    public void setOnClockViewListener(ClockViewListener listener) {
        this.listener = listener;
    }

    public interface ClockViewListener {
        void onEditChanged(boolean status);
    }

}
