/*
 * Keeps a single chosen poster in the PosterDialog's list. On an item click it clears the mark on
 * the item at selectedIndex, sets it on the clicked item, refreshes both rows and stores the new
 * index back on the dialog. Clicking the item that is already chosen clears and re-sets the same
 * row. selectedIndex must point inside the adapter's data when the first click happens.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.doublecircleclock.model.ActivityPosterModel;

public class PosterSelectListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final PosterDialog posterHost;

    public PosterSelectListener(PosterDialog posterHost) {
        this.posterHost = posterHost;
    }

    // Moves the chosen mark from the previously selected poster to the clicked one.
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        ((ActivityPosterModel) baseQuickAdapter.getData().get(posterHost.selectedIndex)).setChoose(false);
        baseQuickAdapter.notifyItemChanged(posterHost.selectedIndex);
        ((ActivityPosterModel) baseQuickAdapter.getData().get(position)).setChoose(true);
        baseQuickAdapter.notifyItemChanged(position);
        this.posterHost.selectedIndex = position;
    }


}
