package app.clock.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

public final class ClockItemClickListener implements OnItemChildClickListener {
    private final MyClockActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();

        // Only taps on the "more" view in a row are forwarded, and other child views in the row
        // are ignored.
        if (id == R.id.img_more) {
            activity.showClockMenu(position);
        }
    }

    public ClockItemClickListener(MyClockActivity activity) {
        this.activity = activity;
    }
}
