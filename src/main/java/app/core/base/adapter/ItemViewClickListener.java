/*
 * Click handler for one RecyclerView row of a BaseAdapter. It calls the adapter's
 * itemClickListener with null as the view and the row index.
 */
package app.core.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.base.BaseAdapter;

/**
 * Row click of a BaseAdapter: reports the row's position at the time of the click to the adapter's
 * item click listener, if set.
 */
public class ItemViewClickListener implements View.OnClickListener {
    private final BaseAdapter<?, ?> adapter;
    private final RecyclerView.ViewHolder holder;

    public ItemViewClickListener(BaseAdapter<?, ?> adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The position is read at click time, so a row that has moved since binding reports
            // its current index; it can be RecyclerView.NO_POSITION (-1) while a layout is
            // pending.
            adapter.itemClickListener.onItemClick(adapter, null, holder.getAdapterPosition());
        }
    }
}
