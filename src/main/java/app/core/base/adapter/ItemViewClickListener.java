package app.core.base.adapter;

import android.view.View;

import com.rallarex.basisframe.base.BaseAdapter;

/**
 * Row click of a BaseAdapter: reports the position to the adapter's item click listener, if set.
 */
public class ItemViewClickListener implements View.OnClickListener {
    private final BaseAdapter<?, ?> adapter;
    private final int position;

    public ItemViewClickListener(BaseAdapter<?, ?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(adapter, null, position);
        }
    }
}
