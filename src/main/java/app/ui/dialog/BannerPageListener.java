/*
 * Keeps the poster dialog's currentPage equal to the ViewPager2 page the user lands on, and logs
 * each selection at error level under the tag aa.
 */
package app.ui.dialog;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

public class BannerPageListener extends ViewPager2.OnPageChangeCallback {
    public final ClockPosterDialog poster;

    public  BannerPageListener(ClockPosterDialog poster) {
        super();
        this.poster = poster;
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("aa", "initBanner2 onPageSelected " + position);
        poster.currentPage = position;
    }
}
