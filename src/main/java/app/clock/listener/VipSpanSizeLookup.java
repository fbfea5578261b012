/*
 * Gives each item of the VIP price grid its span width, read from the adapter's data.
 */
package app.clock.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rallarex.doublecircleclock.ui.user.VipActivity;

public class VipSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final VipActivity activity;

    public VipSpanSizeLookup(VipActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // An option with is_permanent equal to 1 takes two spans; every other option takes one.
        if (activity.vipAdapter.getData().get(position).getIs_permanent() == 1) {
            return 2;//永久那个占2格
        } else {
            return 1;
        }
    }
}
