/*
 * Marks a tapped picture as selected in the owning dialog's adapter and hands its path to the
 * dialog's listener when one is set.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.doublecircleclock.widget.dialog.adapter.SelectPicAdapter;

public class PicItemClickListener implements OnItemClickListener {
	public final PicSelectDialog owner;
	
	public PicItemClickListener(PicSelectDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
			int position) {
		SelectPicAdapter picAdapter = this.owner.picAdapter;
		String path = (String) picAdapter.getData().get(position);
		picAdapter.selectedPath = path;
		// The previously selected row is redrawn so it can drop its selected look; -1 means there
		// was no earlier selection, so no old row is refreshed.
		int lastPosition = picAdapter.selectedPosition;
		if (lastPosition != -1) {
			picAdapter.notifyItemChanged(lastPosition);
		}

		// The tapped row is redrawn so it can show the new selectedPath.
		picAdapter.notifyItemChanged(position);
		PicSelectDialog.PicSelectListener listener = this.owner.listener;
		// A listener, when set, is handed the path. Without one, only the selection changes.
		if (listener != null) {
			path = (String) this.owner.picAdapter.getData().get(position);
			listener.onSelect(path);
		}

	}
}
