/*
 * Switches PosterDialog between sharing a link and sharing a poster image when the share-mode
 * radio button changes. It does this by setting shareMode and toggling the visibility of the
 * preview, the poster grid and the save button.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.rallarex.doublecircleclock.R;

public class PosterCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final PosterDialog dialog;

    public PosterCheckedChangeListener(PosterDialog posterDialog) {
        this.dialog = posterDialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.dialog_share_link: {
                // Does nothing until onCreate has built the adapter, which is also when these view
                // fields are assigned.
                if (dialog.posterAdapter != null) {
                    // link mode: show the preview, hide the poster list and the save button
                    dialog.shareMode = false;
                    dialog.previewImage.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the grid's space in the layout while the
                    // preview is shown.
                    dialog.recyclerView.setVisibility(View.INVISIBLE);
                    dialog.titleView.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.dialog_share_pic: {
                if (dialog.posterAdapter != null) {
                    // poster mode: show the poster list and the save button
                    dialog.shareMode = true;
                    dialog.previewImage.setVisibility(View.GONE);
                    dialog.recyclerView.setVisibility(View.VISIBLE);
                    dialog.titleView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }
}
