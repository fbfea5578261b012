/*
 * Prints a snapshot of MainActivity's pager as one bitmap. After the availability check, it hides
 * the pointer on every pager child and waits 50 ms. It then captures the pager through
 * createViewBitmap and hands the bitmap to PrintHelper, scaled to fit, under the current clock's
 * name. Finally it shows the pointers again. The dialog closes only when the check passes.
 */
package app.ui.dialog;

import app.common.CountryCodeUtils;
import android.graphics.Bitmap;
import android.view.View;

import androidx.print.PrintHelper;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.ui.home.MainActivity;
import com.rallarex.doublecircleclock.widget.view.ClockNoPointerView;

import app.home.callback.PrintClockClickListener;

public final class PrintPageClickListener implements View.OnClickListener {
    public final ClockPosterDialog dialog;

    public PrintPageClickListener(ClockPosterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (CountryCodeUtils.checkAvailable(dialog.context)) {
            ClockPosterDialog.PrintListener printListener = dialog.printListener;
            if (printListener != null) {
                PrintClockClickListener listener = (PrintClockClickListener) printListener;
                // i is first used by the restore loop below, starting from 0; every pager child
                // must hold a ClockNoPointerView with id cp_view, or the cast or call throws.
                int i = 0;
                // 打印前隐藏指针
                for (int child = 0; child < listener.activity.viewPager2.getChildCount(); child++) {
                    ((ClockNoPointerView) listener.activity.viewPager2.getChildAt(child).findViewById(R.id.cp_view))
                            .setPointerVisible(false);
                }
                // The sleep blocks the calling thread between hiding and capturing; an interrupt
                // only prints its trace and capture continues.
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MainActivity activity = listener.activity;
                Bitmap bitmap = activity.createViewBitmap(activity.viewPager2);
                PrintHelper helper = new PrintHelper(activity);
                helper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                helper.printBitmap(activity.list_clock.get(activity.viewPager2.getCurrentItem()).getName(), bitmap);
                // Only children attached when this runs are restored, the same ones hidden above
                // while the pager is unchanged.
                for (; i < listener.activity.viewPager2.getChildCount(); i++) {
                    ((ClockNoPointerView) listener.activity.viewPager2.getChildAt(i).findViewById(R.id.cp_view))
                            .setPointerVisible(true);
                }
            }

            dialog.dismiss();
        }
    }
}
