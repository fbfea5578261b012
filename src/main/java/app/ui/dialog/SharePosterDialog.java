/*
 * Renders the poster_game layout offscreen to a bitmap and offers to save it. The constructor
 * makes the dialog non-cancelable, so only the close and save buttons dismiss it. onCreate
 * inflates the poster without a parent, measures it with the screen size as an upper bound, lays
 * it out, and draws it into a bitmap kept in screenshot. The save button passes that bitmap to
 * ImageSaver and then closes the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.doublecircleclock.R;

import app.util.ImageSaver;

public class SharePosterDialog extends Dialog {

    public Activity activity;
    public Bitmap screenshot;

    public SharePosterDialog(@NonNull Activity context) {
        super(context, R.style.CountDownDialog);
        this.activity = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_poster);
        View layout = LayoutInflater.from(activity).inflate(R.layout.poster_game, null);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // AT_MOST lets the poster be smaller than the screen but never larger. The layout call
        // after it fixes the size, so getWidth and getHeight return the measured values.
        layout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        layout.layout(0, 0, layout.getMeasuredWidth(),layout.getMeasuredHeight());
        //将控件的宽高给与图片，转换成图片
        Bitmap map = Bitmap.createBitmap(layout.getWidth(),layout.getHeight(),
                Bitmap.Config.RGB_565);
        // The bitmap is RGB_565, which has no alpha channel, so transparent areas of the poster
        // are drawn opaque.
        Canvas canvas = new Canvas(map);
        layout.draw(canvas);
        screenshot = map;
        findViewById(R.id.dialog_joinqywx_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.dialog_joinqywx_img_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSaver.saveImage(activity,screenshot);
                dismiss();
            }
        });
    }


}
