/*
 * Prints the weekly event table of the clock shown in MainActivity's pager. After
 * CountryCodeUtils.checkAvailable passes, it reads the current pager item's name and week list.
 * WeekTablePresenter builds the page views, which go to the system PrintManager through a
 * ClockPrintAdapter. The dialog closes only when the check passes.
 */
package app.ui.dialog;

import app.common.CountryCodeUtils;
import android.app.Activity;
import android.content.Context;
import android.print.PrintManager;
import android.view.View;

import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.ui.home.MainActivity;
import com.rallarex.doublecircleclock.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.clock.presenter.MainPresenter;
import app.clock.presenter.WeekTablePresenter;
import app.home.callback.PrintClockClickListener;
import app.clock.ui.ClockPrintAdapter;

public final class PrintClickListener implements View.OnClickListener {
    public final ClockPosterDialog dialog;

    public PrintClickListener(ClockPosterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (CountryCodeUtils.checkAvailable(dialog.context)) {
            ClockPosterDialog.PrintListener printListener = dialog.printListener;
            if (printListener != null) {
                // The print listener must be a PrintClockClickListener; its activity supplies both
                // the pager and the clock list, indexed by the same current item.
                PrintClockClickListener listener = (PrintClockClickListener) printListener;
                int currentItem = listener.activity.viewPager2.getCurrentItem();
                MainActivity activity = listener.activity;
                MainPresenter presenter = activity.presenter;
                String name = activity.list_clock.get(currentItem).getName();
                List<WeekDayClockTb> weekList = listener.activity.list_clock.get(currentItem).getWeekList();
                // Throws before any pages are built if the activity's presenter is null.
                Objects.requireNonNull(presenter);
                ArrayList list = new WeekTablePresenter(null).buildPages(name, weekList);
                // The print job is named after the app name plus Document, while the adapter names
                // the file docName with .pdf appended.
                Activity printActivity = listener.activity;
                // The document name is the clock's name followed by "Event".
                String docName = name + "Event";
                ((PrintManager) printActivity.getSystemService(Context.PRINT_SERVICE))
                        .print(printActivity.getString(R.string.app_name) + " Document", new ClockPrintAdapter(printActivity, docName, list), null);
            }

            dialog.dismiss();
        }
    }
}
