/*
 * Draws one bitmap scaled and turned around its own centre, and keeps the view sized and
 * translated so that the view's centre follows centerPoint. Every setter and every gesture changes
 * scale, degree or centerPoint and then calls adjustLayout, which recomputes the bounding box,
 * moves the view and asks for a new layout when the size changes. onMeasure and onDraw both derive
 * their geometry from the same buildMatrix, so the frame, the control button and the hit test stay
 * in step with the picture. Touches are read in parent coordinates, so they stay stable while the
 * view moves under the finger.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker (title text or icon bitmap) that the user drags, scales and rotates. The view is as
 * large as the turned bitmap plus a padding for the frame and the control button, and sits in its
 * parent with its centre on the centre point. While editable it draws a frame and the control
 * button at one corner: dragging that button scales and turns the bitmap, tapping it calls the
 * button listener.
 */
public class SingleTouchView extends View {
    /**
     * Indexes into the corner array from corners(): 0 is the bitmap's (0,0) corner, then clockwise
     * before rotation; controlLocation must be one of these four, or onDraw and the hit test read
     * past the 8-entry array.
     */
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int RIGHT_BOTTOM = 2;
    public static final int LEFT_BOTTOM = 3;

    /**
     * Set on ACTION_DOWN: ZOOM_ROTATE when the touch lands near the control button, otherwise
     * DRAG, and reset on UP or CANCEL.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_ROTATE = 2;

    /**
     * May be null: buildMatrix and corners then treat the content as 0x0, and onDraw draws
     * nothing.
     */
    public Bitmap bitmap;
    /**
     * The live object: drags change it in place with offset(), so a caller holding the result of
     * getCenterPoint sees later moves.
     */
    public PointF centerPoint = new PointF();
    /**
     * In degrees; positive turns clockwise on screen because y grows downwards. It is not wrapped,
     * so it can pass 360.
     */
    public float degree = 0;
    public float scale = 1;
    public int controlLocation = RIGHT_BOTTOM;
    public int frameWidth;
    public int padding;
    public int controlRadius;
    public boolean editable = false;
    public View.OnClickListener btnClickListener;
    public Matrix matrix = new Matrix();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mode = MODE_NONE;
    /**
     * Values captured on ACTION_DOWN; the zoom and rotate gesture works relative to them rather
     * than step by step.
     */
    private float lastX, lastY, startScale, startDegree, startDistance, startAngle;
    /**
     * Becomes true once the finger moves more than 1px, which separates a tap on the control from
     * a drag of it.
     */
    private boolean moved;

    public SingleTouchView(Context context) {
        this(context, null);
    }

    public SingleTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default sizes in dp converted to pixels: at density 2, padding is 40px, the control
        // radius is 20px and the frame is 2px wide.
        float density = context.getResources().getDisplayMetrics().density;
        padding = (int) (20 * density);
        controlRadius = (int) (10 * density);
        frameWidth = (int) density;
    }

    public void setControlLocation(int location) {
        controlLocation = location;
        invalidate();
    }

    public void setFrameWidth(int width) {
        // The width is given in dp, unlike the public frameWidth field, which holds pixels.
        frameWidth = (int) (width * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        adjustLayout();
    }

    public void setImageResource(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setImageDegree(float degree) {
        this.degree = degree;
        adjustLayout();
    }

    public void setImageScale(float scale) {
        this.scale = scale;
        adjustLayout();
    }

    public void setCenterPoint(PointF point) {
        // Copied, so later drags do not move the caller's PointF.
        centerPoint = new PointF(point.x, point.y);
        adjustLayout();
    }

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    public void setBtnClickListener(View.OnClickListener listener) {
        btnClickListener = listener;
    }

    /**
     * Values of the bitmap's matrix (scale and rotation; the translation puts the bitmap centre
     * at the centre point).
     */
    public float[] getMatrixValue() {
        float[] values = new float[9];
        buildMatrix(centerPoint.x, centerPoint.y).getValues(values);
        return values;
    }

    /**
     * Order matters: the bitmap centre is moved to the origin first, so scaling and rotation
     * happen around that centre before the result is placed at (cx, cy). For example, with a
     * 100x50 bitmap, scale 2 and 90 degrees, corner (0,0) goes to (-50,-25), then (-100,-50), then
     * (50,-100), and is then shifted by (cx, cy).
     */
    private Matrix buildMatrix(float cx, float cy) {
        Matrix m = new Matrix();
        if (bitmap != null) {
            m.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        }
        m.postScale(scale, scale);
        m.postRotate(degree);
        m.postTranslate(cx, cy);
        return m;
    }

    /** The four corners of the turned bitmap around (cx, cy). */
    private float[] corners(float cx, float cy) {
        float w = bitmap == null ? 0 : bitmap.getWidth();
        float h = bitmap == null ? 0 : bitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        buildMatrix(cx, cy).mapPoints(pts);
        return pts;
    }

    /**
     * Axis-aligned bounding box of the turned bitmap, with padding added on every side so the
     * frame and the control circle drawn at a corner fit inside. For example, a 100x50 bitmap
     * turned 90 degrees with 40px padding gives 130x180.
     */
    private int[] contentSize() {
        float[] pts = corners(0, 0);
        float minX = Math.min(Math.min(pts[0], pts[2]), Math.min(pts[4], pts[6]));
        float maxX = Math.max(Math.max(pts[0], pts[2]), Math.max(pts[4], pts[6]));
        float minY = Math.min(Math.min(pts[1], pts[3]), Math.min(pts[5], pts[7]));
        float maxY = Math.max(Math.max(pts[1], pts[3]), Math.max(pts[5], pts[7]));
        return new int[]{(int) (maxX - minX) + 2 * padding, (int) (maxY - minY) + 2 * padding};
    }

    /** Sizes the view to the turned bitmap and moves it so that its centre is the centre point. */
    public void adjustLayout() {
        int[] size = contentSize();
        setTranslationX(centerPoint.x - size[0] / 2f);
        setTranslationY(centerPoint.y - size[1] / 2f);
        // getWidth() still holds the old size here, so a new layout is requested only when the box
        // really changed; onMeasure then recomputes the same size.
        if (getWidth() != size[0] || getHeight() != size[1]) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the view always takes exactly its content size.
        int[] size = contentSize();
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // The view centre stands for centerPoint, so the bitmap is drawn around it.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawBitmap(bitmap, buildMatrix(cx, cy), paint);
        if (editable) {
            // The frame follows the turned bitmap's own edges, not the axis-aligned box.
            float[] pts = corners(cx, cy);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(frameWidth);
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 4; i++) {
                // j wraps from 3 back to 0, which closes the frame.
                int j = (i + 1) % 4;
                canvas.drawLine(pts[2 * i], pts[2 * i + 1], pts[2 * j], pts[2 * j + 1], paint);
            }
            // The shared paint is left as white FILL afterwards; only its alpha affects
            // drawBitmap, so the next bitmap draw is unaffected.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pts[2 * controlLocation], pts[2 * controlLocation + 1], controlRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not editable, touches fall back to default View handling, so no drag or zoom
        // happens.
        if (!editable) {
            return super.onTouchEvent(event);
        }
        // Positions in the parent's coordinates, which the centre point also uses.
        float x = getX() + event.getX();
        float y = getY() + event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The hit test uses corners around centerPoint, because x and y are in parent
                // coordinates, not view-local ones.
                float[] pts = corners(centerPoint.x, centerPoint.y);
                float dx = x - pts[2 * controlLocation];
                float dy = y - pts[2 * controlLocation + 1];
                moved = false;
                // The hit area is twice the drawn radius, which makes the small button easier to
                // grab.
                if (Math.sqrt(dx * dx + dy * dy) <= controlRadius * 2) {
                    mode = MODE_ZOOM_ROTATE;
                    startScale = scale;
                    startDegree = degree;
                    // Distance and angle are measured from the centre at the start of the touch,
                    // so a move scales by the ratio of distances and turns by the change of angle.
                    startDistance = distance(x, y);
                    startAngle = angle(x, y);
                } else {
                    mode = MODE_DRAG;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - lastX) > 1 || Math.abs(y - lastY) > 1) {
                    moved = true;
                }
                if (mode == MODE_DRAG) {
                    // Since x and y are parent coordinates, moving the view does not distort the
                    // next delta.
                    centerPoint.offset(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    adjustLayout();
                } else if (mode == MODE_ZOOM_ROTATE && startDistance > 0) {
                    scale = startScale * distance(x, y) / startDistance;
                    // atan2 jumps by 360 when the finger crosses the ±180 degree line, which makes
                    // degree jump by 360 but draws the same picture.
                    degree = startDegree + angle(x, y) - startAngle;
                    adjustLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A press on the control that never moved more than 1px counts as a click on the
                // button.
                if (mode == MODE_ZOOM_ROTATE && !moved && btnClickListener != null) {
                    btnClickListener.onClick(this);
                }
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        // Every other action is also consumed while the view is editable.
        return true;
    }

    private float distance(float x, float y) {
        return (float) Math.hypot(x - centerPoint.x, y - centerPoint.y);
    }

    /**
     * The angle is in degrees from the positive x axis, growing clockwise on screen.
     */
    private float angle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerPoint.y, x - centerPoint.x));
    }
}
