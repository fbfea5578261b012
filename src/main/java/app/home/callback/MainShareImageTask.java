/*
 * Builds three share posters. It snapshots the activity's clAll view into a bitmap and makes one
 * QR code from the share token with the print logo. It then inflates the poster layout three
 * times, giving each the QR code, the snapshot and its own colour swatch, and renders each one
 * offscreen into an RGB_565 bitmap. The finished list goes to ShowPrintDialogTask through
 * runOnUiThread.
 */
package app.home.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.util.UserPrefs;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.ui.home.MainActivity;

import java.util.ArrayList;

public final class MainShareImageTask implements Runnable {
    public final MainActivity activity;

    public MainShareImageTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Bitmap bitmap = activity.createViewBitmap(activity.clAll);
        // All three entries are the same layout, so the posters differ only in the swatch chosen
        // by the loop index.
        int[] layouts = new int[]{
                R.layout.layout_clock_print3,
                R.layout.layout_clock_print3,
                R.layout.layout_clock_print3,
        };

        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // The logo and QR bitmaps are made once before the loop and shared by all three posters.
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.print_logo);
        Bitmap qrCode = AppUtils.createQrCode("http://qr.example/web/dbclock/#/agent?token=" + UserPrefs.getShareToken(),
                600, logo, 0.25f);
        for (int i = 0; i < layouts.length; i++) {
            View print = activity.getLayoutInflater().inflate(layouts[i], null);
            ImageView ivQrCode = print.findViewById(R.id.iv_qrcode);
            ivQrCode.setImageBitmap(qrCode);

            ImageView ivClock = print.findViewById(R.id.iv_clock);
            ivClock.setImageBitmap(bitmap);
            ImageView ivColor = print.findViewById(R.id.iv_color);
            // Index 0 gets yellow, 1 gets red and 2 gets purple. An index past 2 would keep
            // whatever the layout itself sets.
            if (i == 0) {
                ivColor.setImageResource(R.drawable.shape_yellow);
            } else if (i == 1) {
                ivColor.setImageResource(R.drawable.shape_red);
            } else if (i == 2) {
                ivColor.setImageResource(R.drawable.shape_purple);
            }

            DisplayMetrics d = activity.getResources().getDisplayMetrics(); // 屏幕宽高
            int widthPx = d.widthPixels;
            int heightPx = d.heightPixels;
            // AT_MOST with the screen size lets the inflated view size itself up to, but not
            // beyond, the display's width and height.
            print.measure(View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(heightPx, View.MeasureSpec.AT_MOST));
            // The view is never attached to a window, so it must be laid out here. Without this,
            // getWidth and getHeight stay 0 and Bitmap.createBitmap throws
            // IllegalArgumentException.
            print.layout(0, 0, print.getMeasuredWidth(), print.getMeasuredHeight());
            // RGB_565 stores 2 bytes per pixel and has no alpha channel, so transparent areas of
            // the poster render opaque.
            Bitmap bitmap1 = Bitmap.createBitmap(print.getWidth(),
                    print.getHeight(), Bitmap.Config.RGB_565);
            Canvas c = new Canvas(bitmap1);
            print.draw(c);
            bitmaps.add(bitmap1);
        }

        //在主线程进行展示
        activity.runOnUiThread(new ShowPrintDialogTask(activity, bitmaps));
    }
}
