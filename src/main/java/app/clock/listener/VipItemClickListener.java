/*
 * Marks the tapped price option as the selected VIP plan and redraws the grid.
 */
package app.clock.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.doublecircleclock.ui.user.VipActivity;

public class VipItemClickListener implements OnItemClickListener {
    private final VipActivity activity;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped option's type is stored before the selection flags change.
        activity.selectedType = activity.priceList.get(position).getType();
        // Clearing the old flag before setting the new one keeps a repeated tap selected: tapping
        // index 2 twice sets it false, then true.
        activity.priceList.get(activity.selectedIndex).setSelect(false);
        activity.priceList.get(position).setSelect(true);
        activity.selectedIndex = position;
        // Every row is redrawn so that both the old and the new selection show.
        activity.vipAdapter.notifyDataSetChanged();
    }

    public VipItemClickListener(VipActivity activity) {
        this.activity = activity;
    }
}
