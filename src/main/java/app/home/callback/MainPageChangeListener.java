/*
 * Keeps MainActivity's clockIndex in step with the page that ViewPager2 reports as selected, then
 * has the activity refresh its date and event display.
 */
package app.home.callback;

import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.doublecircleclock.ui.home.MainActivity;

public class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // clockIndex is already set to the new page when updateDateAndEvent runs.
        activity.clockIndex = position;
        activity.updateDateAndEvent();
    }
}
