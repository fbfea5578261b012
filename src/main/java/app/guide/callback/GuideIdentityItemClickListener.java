package app.guide.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.doublecircleclock.ui.guide.GuideIdentityActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class GuideIdentityItemClickListener implements OnItemClickListener {
    public final GuideIdentityActivity activity;

    public GuideIdentityItemClickListener(GuideIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old selection is cleared before the new one is marked, so one model stays selected.
        // selectIndex must be a valid index.
        activity.identityModels.get(activity.selectIndex).setSelect(false);
        activity.identityModels.get(position).setSelect(true);
        activity.selectIndex = position;
        // The whole list is redrawn because two rows changed.
        activity.adapter.notifyDataSetChanged();
    }
}
