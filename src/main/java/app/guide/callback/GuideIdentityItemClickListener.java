package app.guide.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.doublecircleclock.ui.guide.GuideIdentityActivity;

import e.f.a.a.a.q.c_2;

public class GuideIdentityItemClickListener implements c_2 {
    public final GuideIdentityActivity activity;

    public GuideIdentityItemClickListener(GuideIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old selection is cleared before the new one is marked, so one model stays selected.
        // selectedIndex must be a valid index.
        activity.identityModels.get(activity.selectedIndex).setSelect(false);
        activity.identityModels.get(position).setSelect(true);
        activity.selectedIndex = position;
        // The whole list is redrawn because two rows changed.
        activity.adapter.notifyDataSetChanged();
    }
}
