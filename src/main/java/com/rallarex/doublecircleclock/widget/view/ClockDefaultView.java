/*
 * Draws a 12-hour clock face of timed events in two rings. An event whose begin hour is 12 or
 * later becomes a coloured band between the middle and outer circles. Any other event becomes a
 * pie wedge inside the inner circle. setData stores the events and requests a redraw, and
 * onMeasure fixes the centre, radius and scale that onDraw needs. onDraw turns each "H:mm" begin
 * and end into angles with hourMinuteToAngle and paints the shape in its own layer. drawEventImage
 * and drawEventTitle then paint white content with SRC_ATOP, so it shows only inside that shape.
 * All of them share one Paint whose colour, xfermode and text size each step changes.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.graphics.TypefaceCompat;

import com.google.gson.Gson;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.model.ImgTextPoint;
import com.rallarex.doublecircleclock.model.Point;

import lib.common.text.util.StringUtils;
import app.common.CountryCodeUtils;
import app.util.AppUtils;
import app.util.CategoryIconResolver;

import java.util.ArrayList;
import java.util.List;

public class ClockDefaultView extends View {

    /**
     * Kept for resource lookups and bitmap loading in drawEventImage.
     */
    public Context mContext;
    /**
     * Centre and radius are written only by onMeasure, so they are zero until the view has been
     * measured.
     */
    public float centerX;
    public float centerY;
    public float radius;
    /**
     * Measured size, used as the bounds of each saveLayer and as the reference width for ring-1
     * positions.
     */
    public float viewWidth;
    public float viewHeight;
    /**
     * Shared by every drawing step; callers set its colour and xfermode just before use, and
     * onDraw resets the xfermode to null after each event.
     */
    public Paint paint;
    public Paint fillPaint;
    /**
     * 外大环半径
     */
    public float outerRadius;
    /**
     * 中环半径
     */
    public float middleRadius;
    /**
     * 内小环半径
     */
    public float innerRadius;

    /**
     * Private copy filled by setData; null until the first non-null list arrives, in which case
     * onDraw draws nothing.
     */
    public List<ClockEventTb> events;

    /**
     * Save count of the layer opened for the current event, restored once that event is finished.
     */
    public int layerId;
    public Path path;
    /**
     * Diameter divided by 620, the ratio of the real dial to a 620-wide design; title text sizes
     * are multiplied by it.
     */
    public float scale;

    public Typeface typeface;

    /**
     * Holds the most recently loaded and scaled event icon, replaced on each drawEventImage call.
     */
    public Bitmap bitmap = null;


    public ClockDefaultView(Context context) {
        this(context, null);
    }

    public ClockDefaultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockDefaultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        paint = new Paint();
        // Defaults: white, 5 px stroke and 17 px text, before drawEventTitle rescales the text
        // size.
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(5);
        paint.setTextSize(17);

        paint.setTypeface(TypefaceCompat.createFromResourcesFontFile(getContext(), getContext().getResources(), R.font.circular_std_medium, "", Typeface.NORMAL));
        paint.setAntiAlias(true);

        fillPaint = StringUtils.newPaint(paint, true, 1);
        fillPaint.setColor(Color.parseColor("#000000"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(100);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);

        typeface = TypefaceCompat.createFromResourcesFontFile(mContext, mContext.getResources(), R.font.circular_std_medium, "", Typeface.NORMAL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Ring radii are fixed fractions of a 310-unit design radius, e.g. radius 155 gives outer
        // 155, middle 85.5 and inner 72.5.
        outerRadius = 310f * radius / 310f;
        middleRadius = 171f * radius / 310f;
        innerRadius = 145f * radius / 310f;

        // Bounding squares of the three circles, which Path.arcTo and drawArc need.
        RectF mRectFOuter = new RectF(centerX - outerRadius, centerY - outerRadius,
                centerX + outerRadius, centerY + outerRadius);

        // 中圆弧线RectF
        RectF mRectFMiddle = new RectF(centerX - middleRadius, centerY - middleRadius,
                centerX + middleRadius, centerY + middleRadius);

        // 内圆弧线RectF
        RectF mRectFInner = new RectF(centerX - innerRadius, centerY - innerRadius,
                centerX + innerRadius, centerY + innerRadius);


        if (null != events) {

            // Null entries are skipped, and begin and end must be "H:mm" strings: a missing colon
            // or a non-number throws from split or parseInt.
            for (int i = 0; i < events.size(); i++) {
                if (null == events.get(i)) {
                    continue;
                }
                int beginHour = Integer.parseInt(events.get(i).getBegin().split(":")[0]);
                int beginMinute = Integer.parseInt(events.get(i).getBegin().split(":")[1]);
                int endHour = Integer.parseInt(events.get(i).getEnd().split(":")[0]);
                int endMinute = Integer.parseInt(events.get(i).getEnd().split(":")[1]);
                // 根据时间换算起始角度和结束角度
                double startAngle = hourMinuteToAngle(beginHour, beginMinute);
                // The ring is chosen from the begin hour only, so an event from 11:00 to 13:00 is
                // drawn as an inner wedge.
                double endAngle = hourMinuteToAngle(endHour, endMinute);

                //外环
                if (beginHour >= 12) {
                    // The ring's corner points at the start and end angles;
                    // StringUtils.pointX/pointY are given the angle in radians, a radius and a
                    // centre coordinate.
                    float outerRadiusStartPointX = (float) StringUtils.pointX(startAngle * Math.PI / 180, outerRadius, centerX);
                    float outerRadiusStartPointY = (float) StringUtils.pointY(startAngle * Math.PI / 180, outerRadius, centerY);
                    float outerRadiusEndPointX = (float) StringUtils.pointX(endAngle * Math.PI / 180, outerRadius, centerX);
                    float outerRadiusEndPointY = (float) StringUtils.pointY(endAngle * Math.PI / 180, outerRadius, centerY);

                    float centerRadiusStartPointX = (float) StringUtils.pointX(startAngle * Math.PI / 180, middleRadius, centerX);
                    float centerRadiusStartPointY = (float) StringUtils.pointY(startAngle * Math.PI / 180, middleRadius, centerY);

                    // Each event gets its own layer so that the SRC_ATOP drawing below is limited
                    // to this event's band and not to earlier events.
                    layerId = canvas.saveLayer(0, 0, viewWidth, viewHeight, paint);

                    // Clockwise sweep from start to end, wrapping past 0°: start 330, end 30 gives
                    // 60. Equal times give 359.9999, a nearly full ring.
                    double angle;
                    if (endAngle > startAngle) {
                        angle = endAngle - startAngle;
                    } else if (endAngle < startAngle) {
                        angle = 360 - startAngle + endAngle;
                    } else {
                        angle = 359.9999;
                    }

                    // Closed band outline: in along the start radius, clockwise along the middle
                    // circle, out to the outer end point, then back along the outer circle.
                    path = new Path();
                    path.moveTo(outerRadiusStartPointX, outerRadiusStartPointY);
                    path.lineTo(centerRadiusStartPointX, centerRadiusStartPointY);
                    path.arcTo(mRectFMiddle, (float) startAngle, (float) angle);
                    path.lineTo(outerRadiusEndPointX, outerRadiusEndPointY);
                    path.arcTo(mRectFOuter, (float) endAngle, -(float) angle);
                    path.close();

                    // The event colour string goes to Color.parseColor, which throws
                    // IllegalArgumentException if it cannot be parsed.
                    paint.setColor(Color.parseColor(events.get(i).getColor()));
                    canvas.drawPath(path, paint);


                    // SRC_ATOP keeps the white icon and title only where the band has already been
                    // painted in this layer.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                    ClockEventTb eventTb = events.get(i);
                    paint.setColor(Color.parseColor("#ffffff"));
                    // Label rules by sweep: under 9° nothing, 9° up to 18° the title only, 18° and
                    // over the icon and the title.
                    if (!(angle < 9)) {
                        if (!(angle >= 9 && angle < 18)) {

                            float eventImageDrawPointAngle;
                            // Icon angle is the middle of the arc for sweeps up to 180°, e.g.
                            // start 300 and sweep 60 gives 330; longer arcs use start + 90 and
                            // wrap past 360.
                            if (angle <= 180) {
                                eventImageDrawPointAngle = (float) ((float) angle / 2 + startAngle);
                            } else {
                                eventImageDrawPointAngle = (float) (startAngle + 90);
                                if (eventImageDrawPointAngle > 360) {
                                    eventImageDrawPointAngle -= 360;
                                }
                            }

                            drawEventImage(eventImageDrawPointAngle, canvas, 1, angle, eventTb.getImage(), eventTb.getImagePosition());
                        }
                        // The title line ends at the band's start point on the middle circle.
                        drawEventTitle(canvas, events.get(i).getTitle(), centerRadiusStartPointX, centerRadiusStartPointY, startAngle, eventTb.getTitlePosition(), 1);
                    }

                    // Reset before restoring so that the next event's shape is painted normally.
                    paint.setXfermode(null);
                    // 恢复画布
                    canvas.restoreToCount(layerId);

                } else {


                    // 设置弧度
                    double rudu = startAngle * Math.PI / 180;
                    // 弧度方向的余弦和正弦值（未使用）
                    double x = Math.cos(rudu);
                    double y = Math.sin(rudu);
                    // Inner wedge: same layer-and-SRC_ATOP scheme as the outer band, but filled as
                    // a pie slice from the centre.
                    layerId = canvas.saveLayer(0, 0, viewWidth, viewHeight, paint);
                    paint.setColor(Color.parseColor(events.get(i).getColor()));
                    // Equal begin and end give 360 - s + s = 360, a full disc; otherwise the sweep
                    // is clockwise with wrap-around as in the outer ring.
                    double sweepAngle;
                    if (startAngle < endAngle) {
                        sweepAngle = Math.abs(endAngle - startAngle);
                    } else {
                        sweepAngle = 360 - startAngle + endAngle;
                    }
                    canvas.drawArc(mRectFInner, (float) startAngle, (float) sweepAngle, true, paint);

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                    ClockEventTb eventTb = events.get(i);
                    paint.setColor(Color.parseColor("#ffffff"));
                    // Under 9° nothing is labelled; from 9° up to 18° with a title, only the title
                    // is drawn; every other case draws the title and, if there is an image name,
                    // the icon.
                    if (!(sweepAngle < 9)) {
                        if (sweepAngle >= 9 && sweepAngle < 18 && !TextUtils.isEmpty(eventTb.getTitle())) {
                            drawEventTitle(canvas, events.get(i).getTitle(), centerX, centerY, startAngle, eventTb.getTitlePosition(), 2);
                        } else {

                            drawEventTitle(canvas, events.get(i).getTitle(), centerX, centerY, startAngle, eventTb.getTitlePosition(), 2);

                            float eventImageDrawPointAngle;
                            if (sweepAngle <= 180) {
                                eventImageDrawPointAngle = (float) ((float) sweepAngle / 2 + startAngle);
                                if (eventImageDrawPointAngle > 360) {
                                    eventImageDrawPointAngle -= 360;
                                }
                                if (!TextUtils.isEmpty(eventTb.getImage())) {
                                    drawEventImage(eventImageDrawPointAngle, canvas, 2, sweepAngle, eventTb.getImage(), eventTb.getImagePosition());
                                }
                            } else {
                                eventImageDrawPointAngle = (float) (startAngle + 90);
                                if (eventImageDrawPointAngle > 360) {
                                    eventImageDrawPointAngle -= 360;
                                }
                                if (!TextUtils.isEmpty(eventTb.getImage())) {

                                    drawEventImage(eventImageDrawPointAngle, canvas, 2, sweepAngle, eventTb.getImage(), eventTb.getImagePosition());
                                }
                            }
                        }
                    }

                    paint.setXfermode(null);
                    // 恢复画布
                    canvas.restoreToCount(layerId);
                }

            }
        }
    }

    /**
     * 绘制事件图标
     */
    public final void drawEventImage(float eventImageDrawPointAngle, Canvas canvas, int ringNum, double sweepAngle, String iconName, String imagePosition) {
        // Points at the given angle on the outer and inner circles, from which the icon anchor is
        // taken.
        float eventImageDrawPointXStart = (float) StringUtils.pointX(eventImageDrawPointAngle * Math.PI / 180, outerRadius, centerX);
        float eventImageDrawPointYStart = (float) StringUtils.pointY(eventImageDrawPointAngle * Math.PI / 180, outerRadius, centerY);

        float eventImageDrawPointXEnd = (float) StringUtils.pointX(eventImageDrawPointAngle * Math.PI / 180, innerRadius, centerX);
        float eventImageDrawPointYEnd = (float) StringUtils.pointY(eventImageDrawPointAngle * Math.PI / 180, innerRadius, centerY);

        Point mPoint = new Point();
        // Ring 1 anchors at the midpoint of the outer and inner points, i.e. radius
        // (outer+inner)/2; ring 2 anchors halfway between the centre and the inner circle.
        if (ringNum == 1) {
            mPoint.setX((eventImageDrawPointXStart + eventImageDrawPointXEnd) / 2);
            mPoint.setY((eventImageDrawPointYStart + eventImageDrawPointYEnd) / 2);
        } else {
            mPoint.setX((centerX + eventImageDrawPointXEnd) / 2);
            mPoint.setY((centerY + eventImageDrawPointYEnd) / 2);
        }


        // No icon name means no drawing; the anchor computed above is then unused.
        if (TextUtils.isEmpty(iconName)) {
            return;
        }
        // The name is resolved to a path and loaded; an empty path or a failed load draws nothing.
        String iconPath = CategoryIconResolver.getInstance().getIconPath(iconName);
        if (!TextUtils.isEmpty(iconPath)) {
            bitmap = CountryCodeUtils.loadBitmap(this.mContext, iconPath);
            if (bitmap == null) {
                return;
            }
            if (TextUtils.isEmpty(imagePosition)) {


                if (bitmap != null) {
                    // Default icon widths: ring 1 uses 70 px for sweeps over 45° and 32 px
                    // otherwise; ring 2 uses 45 or 20 px. The bitmap is then centred on the
                    // anchor.
                    bitmap = scaleBitmap(bitmap, ringNum == 1 ? (sweepAngle > 45 ? 70 : 32) : (sweepAngle > 45 ? 45 : 20));
                }
                canvas.drawBitmap(bitmap,
                        mPoint.getX() - (bitmap.getWidth() >> 1),
                        mPoint.getY() - (bitmap.getHeight() >> 1),
                        paint);
            } else {

                // The stored position is JSON for ImgTextPoint; a, b and c set the size factor and
                // rotation, and center_x/center_y set the placement.
                ImgTextPoint img = new Gson().fromJson(imagePosition, ImgTextPoint.class);
                float a = img.getA();
                float b = img.getB();
                float c = img.getC();
                // 求对角线
                float distance = (float) Math.sqrt(a * a + c * c);
                // atan gives -90°..90°, so a negative a is moved to the correct half-plane: a=-1,
                // b=1 gives -45° + 180° = 135°. When a is 0, b/a is infinite and atan returns
                // ±90°.
                float angle = (float) Math.atan(b / a);
                if (a < 0 && b > 0) {
                    angle += Math.PI;
                } else if (a < 0 && b < 0) {
                    angle -= Math.PI;
                }

                // 57.29578 is 180/π, which turns radians into degrees for Matrix.postRotate.
                float rotateAngle = angle * 57.29578f;

                float[] values = new float[9];
                if (bitmap != null) {
                    // The default width is multiplied by the size factor and truncated to int; a
                    // result of 0 makes scaleBitmap fail.
                    bitmap = scaleBitmap(bitmap, (int) (distance * (ringNum == 1 ? (sweepAngle > 45 ? 70 : 32) : (sweepAngle > 45 ? 45 : 20))));

                }

                // center_x/center_y are placed relative to the dial centre: with a reference width
                // of 620, scale is 1, so center_x 420 puts the icon 100 px right of centre.
                float destinyXScale = ringNum == 1 ? viewWidth : innerRadius * 2;
                float scale = destinyXScale / 620;
                float startX = img.getCenter_x() - 320;
                float startY = img.getCenter_y() - 320;
                float destinyX = centerX + startX * scale;
                float destinyY = centerY + startY * scale;

                canvas.save();
                Matrix matrix = new Matrix();
                // The bitmap is rotated about its own centre, then moved so that centre lands on
                // the target, shifted 12 px right and down.
                matrix.postRotate(rotateAngle % 360, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                matrix.postTranslate(destinyX - bitmap.getWidth() / 2 + 12, destinyY - bitmap.getHeight() / 2 + 12);
                canvas.drawBitmap(bitmap, matrix, paint);
                matrix.getValues(values);
                float ax0 = values[0];
                float ax1 = values[1];
                float ax2 = values[2];
                float ay0 = values[3];
                float ay1 = values[4];
                float ay2 = values[5];
                float az0 = values[6];
                float az1 = values[7];
                float az2 = values[8];
                canvas.concat(matrix);
                canvas.restore();


            }
        }


    }

    /**
     * 绘制事件标题
     */
    @SuppressLint("RestrictedApi")
    public final void drawEventTitle(Canvas canvas, String title, float endX, float endY, double angle, String titlePosition, int layerNum) {
        // Empty or null titles are not drawn.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        // Uses the field scale from onMeasure, so text is 17 px on a 620 px dial.
        paint.setTextSize(17 * scale);


        if (TextUtils.isEmpty(titlePosition)) {
            float pathTextSize = 17 * scale;
            Path mTextPath = new Path();
            // Without a stored position, the title runs along a straight radial line from an outer
            // start point inward to (endX, endY) and sits 10 px above it through vOffset -10.
            if (layerNum == 1) {
                paint.setTextSize(pathTextSize);
                float halfRingWidth = (outerRadius - middleRadius) / 2;
                // The start distance assumes about half the text size per character: a 4-character
                // title at scale 1 gives 34 + 69.5 + 171 = 274.5 on a 310 radius.
                float startDistance = pathTextSize * title.length() / 2 + halfRingWidth + middleRadius;
                double radian = Math.PI * angle / 180;
                mTextPath.moveTo((float) StringUtils.pointX(radian, startDistance, centerX),
                        (float) StringUtils.pointY(radian, startDistance, centerY));
            } else {
                paint.setTextSize(pathTextSize);
                // Inner titles start at half the text length past mid-inner-radius and run to the
                // centre point passed in by onDraw.
                double startDistance = title.length() * pathTextSize / 2 + innerRadius / 2;
                double radian = Math.PI * angle / 180;
                mTextPath.moveTo((float) StringUtils.pointX(radian, startDistance, centerX),
                        (float) StringUtils.pointY(radian, startDistance, centerY));
            }
            // 从起点连线到给定的终点，并沿该线绘制标题
            mTextPath.lineTo(endX, endY);
            canvas.drawPath(mTextPath, paint);
            canvas.drawTextOnPath(title, mTextPath, 0, -10, paint);

        } else {


            // With a stored position, the title is drawn into a bitmap and placed the same way as
            // a positioned icon, using the local reference scale, which hides the field.
            ImgTextPoint img = new Gson().fromJson(titlePosition, ImgTextPoint.class);
            float originWidth = layerNum == 1 ? viewWidth : innerRadius * 2;
            float scale = originWidth / (620);
            float startX = img.getCenter_x() - 320;
            float startY = img.getCenter_y() - 320;
            float destinyX = centerX + startX * scale;
            float destinyY = centerY + startY * scale;

            float a = img.getA();
            float b = img.getB();
            float c = img.getC();
            // 求对角线
            float distance = (float) Math.sqrt(a * a + c * c);
            float angle1 = (float) Math.atan(b / a);
            if (a < 0 && b > 0) {
                angle1 += Math.PI;
            } else if (a < 0 && b < 0) {
                angle1 -= Math.PI;
            }

            float rotateAngle = angle1 * 57.29578f;

            float[] values = new float[9];


            // Text size is the dial scale (this.scale) times the size factor taken from a and c.
            Bitmap target = AppUtils.createTextBitmap(title, 17f * this.scale * distance, Color.WHITE, 0, typeface);

            canvas.save();
            Matrix matrix1 = new Matrix();
            matrix1.postRotate(rotateAngle % 360, target.getWidth() / 2, target.getHeight() / 2);
            // The offset after centring is 10 px on the outer ring and 5 px on the inner one.
            matrix1.postTranslate(destinyX - target.getWidth() / 2 + (layerNum == 1 ? 10 : 5), destinyY - target.getHeight() / 2 + (layerNum == 1 ? 10 : 5));
            canvas.drawBitmap(target, matrix1, paint);
            matrix1.getValues(values);
            float ax0 = values[0];
            float ax1 = values[1];
            float ax2 = values[2];
            float ay0 = values[3];
            float ay1 = values[4];
            float ay2 = values[5];
            float az0 = values[6];
            float az1 = values[7];
            float az2 = values[8];
            canvas.concat(matrix1);
            canvas.restore();
        }

    }

    /**
     * 时间换算为角度，3点方向为0度，顺时针每分钟0.5度
     */
    public final double hourMinuteToAngle(int hour, int minute) {
        // Hours are folded onto a 12-hour dial, so 0 and 12 both map to 12 and 14 maps to 2.
        int hourSpecial = hour % 12 == 0 ? 12 : hour % 12;

        // From 3 o'clock, 30° per hour and 0.5° per minute clockwise: 12:00 gives 9*30 = 270, the
        // top of the dial in canvas angles.
        if (hourSpecial >= 3) {
            return ((hourSpecial - 3) * 60 + minute) * 0.5;
        }
        // Hours 1 and 2 come before 3 o'clock and wrap below 360: 2:30 gives 360 - 30 + 15 = 345.
        return 360 - (3 - hourSpecial) * 30 + minute * 0.5;
    }

    public Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        int width = origin.getWidth();
        // Height keeps the aspect ratio with integer division: 100x50 scaled to width 70 gives
        // 70x35.
        int newHeight = origin.getHeight() * newWidth / width;
        // Bitmap.createBitmap rejects a width or height of 0, so newWidth must be positive and
        // large enough to give a non-zero height.
        Bitmap newBM = Bitmap.createBitmap(newWidth, newHeight, origin.getConfig());
        Canvas canvas = new Canvas(newBM);

        Rect targetRect = new Rect(0, 0, newBM.getWidth(), newBM.getHeight());
        canvas.drawBitmap(origin, null, targetRect, null);
        return newBM;
    }


    public void setData(List<ClockEventTb> ls) {
        // A null list is ignored and the events already shown are kept.
        if (null == ls) {
            return;
        }
        // The given list is copied, so later changes to it do not affect drawing until setData is
        // called again.
        if (events == null) {
            events = new ArrayList<>();
        } else {
            events.clear();
        }
        events.addAll(ls);
        // Asks for onDraw to run with the new events.
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The radius is half the shorter side, so the dial fits a non-square view and stays
        // centred.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        radius = viewWidth < viewHeight ? viewWidth / 2 : viewHeight / 2;
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        // E.g. a 310 px square view gives radius 155 and scale 310/620 = 0.5.
        scale = radius * 2f / 620f;
    }


}
