/*
 * Draws a full-screen shade image with one transparent hole cut through it, either a circle or any
 * path. Every constructor calls initOverlay, which scales the shade drawable to the display size
 * plus the status bar height and prepares an offscreen bitmap, canvas and a CLEAR-mode paint.
 * onDraw then rebuilds that offscreen image on each frame and copies it onto the view. Callers set
 * path, and optionally clipCircle with circleX, circleY and circleRadius, to place the hole;
 * nothing is drawn while path is null.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarex.doublecircleclock.R;

public class ClockArcTopShadeView extends View {
    public Bitmap shadeBitmap;
    public Bitmap overlayBitmap;
    public Canvas overlayCanvas;
    public Paint paint;
    public Path path;
    public float circleX;
    public float circleY;
    public float circleRadius;
    public boolean clipCircle = false;

    public final void initOverlay(){
        setBackgroundColor(Color.TRANSPARENT);
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(R.drawable.ic_edit_bg);
        // The cast needs ic_edit_bg to resolve to a bitmap drawable; any other drawable type
        // throws ClassCastException here.
        Bitmap drawableBitmap = ((BitmapDrawable) drawable).getBitmap();
        float width = getContext().getResources().getDisplayMetrics().widthPixels;
        int height = getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        Context ctx =getContext();
        // The overlay also covers the status bar
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
           height += ctx.getResources().getDimensionPixelSize(resourceId);
        }
        // Both bitmaps get this same size, so onDraw can draw the shade at the overlay's origin
        // with no further scaling.
        this.shadeBitmap = Bitmap.createScaledBitmap(drawableBitmap, (int) width, height, true);
        overlayBitmap = Bitmap.createBitmap((int) width, height, Bitmap.Config.ARGB_8888);
        overlayCanvas = new Canvas(overlayBitmap);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        // CLEAR zeroes every pixel the shape covers, so the white color never shows; only the
        // shape's coverage matters, and anti-aliasing softens the edge of the hole.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }
    public ClockArcTopShadeView(@NonNull Context context) {
        super(context);
        initOverlay();
    }

    public ClockArcTopShadeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initOverlay();
    }

    public ClockArcTopShadeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOverlay();
    }

    /**
     * A null path yields a fresh empty Path that is not stored, so changes to it do not reach the
     * view; setPath is the way to hand one over.
     */
    public Path getPath() {
        if (path == null) {
            return new Path();
        }
        return path;
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);
        if(path != null) {
            // The shade is copied back first, so holes cut on earlier frames do not stay.
            overlayBitmap.eraseColor(Color.TRANSPARENT);
            overlayCanvas.drawBitmap(shadeBitmap, 0, 0, null);
            if (clipCircle) {
                // The circle fields are used only when clipCircle is set, but a path must still be
                // present.
                overlayCanvas.drawCircle(circleX, circleY, circleRadius, paint);
            } else {
                overlayCanvas.drawPath(path, paint);
            }
            // The finished overlay is composited with a default paint, so the shade shows
            // everywhere except the cleared hole.
            canvas.drawBitmap(overlayBitmap, 0, 0, new Paint());
        }
    }

    public void setPath(Path path){
        this.path = path;
    }
}
