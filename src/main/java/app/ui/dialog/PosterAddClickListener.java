/*
 * Handles the poster's add action. It hides the poster group and, when a select listener is set,
 * asks the main presenter for invite data for the clock shown in the main pager.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.params.PhoneParams;
import com.rallarex.doublecircleclock.ui.home.MainActivity;

import app.clock.presenter.MainPresenter;
import app.clock.presenter.ShareClockCallback;
import app.home.callback.PrintDialogSelectListener;

import java.util.Objects;

public final class PosterAddClickListener implements View.OnClickListener {
    public final ClockPosterDialog poster;

    public  PosterAddClickListener(ClockPosterDialog poster) {
        this.poster = poster;
    }

    @Override
    public final void onClick(View view) {
        poster.posterGroup.setVisibility(View.GONE);
        ClockPosterDialog.SelectListener selectListener = poster.selectListener;
        if (selectListener != null) {
            // isInitial is read before the request, so if a share click cleared it earlier,
            // ShareClockCallback receives false.
            boolean isInitial = poster.isInitial;
            MainActivity mainActivity = ((PrintDialogSelectListener) selectListener).activity;
            MainPresenter mainPresenter = mainActivity.presenter;
            // The clock id comes from the pager adapter's item at viewPager2's current index. The
            // cast above requires the select listener to be a PrintDialogSelectListener.
            String clockId = mainActivity.pagerAdapter.getData().get(mainActivity.viewPager2.getCurrentItem()).getClock_uuid();
            Objects.requireNonNull(mainPresenter);
            PhoneParams phoneParams = new PhoneParams();
            phoneParams.setUuid(clockId);
            mainPresenter.subscribe(mainPresenter.api.getInviteData(phoneParams), new ShareClockCallback(mainPresenter, isInitial));
        }
    }
}
