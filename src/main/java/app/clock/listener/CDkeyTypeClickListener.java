/*
 * Opens the code list screen for the tapped code type, passing the type's display name as the page
 * title.
 */
package app.clock.listener;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.doublecircleclock.model.MyCDkeyModel;
import com.rallarex.doublecircleclock.ui.user.CDkeyListActivity;
import com.rallarex.doublecircleclock.ui.user.MyCDkeyActivity;

public class CDkeyTypeClickListener implements OnItemClickListener {
    private final MyCDkeyActivity activity;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row's model is read from the adapter's current data at the tapped position.
        MyCDkeyModel cdkey = activity.adapter.getData().get(position);
        Intent intent=new Intent(activity, CDkeyListActivity.class);
        // Screens opened from here always get isCdkeyed set to false.
        intent.putExtra("isCdkeyed",false);
        intent.putExtra("pageTitle",cdkey.getType_name());
        // Appending "" sends the type as a string extra, so a type of 3 arrives as "3".
        intent.putExtra("cdkeyType",cdkey.getType()+"");
        activity.startActivity(intent);
    }

    public CDkeyTypeClickListener(MyCDkeyActivity activity) {
        this.activity = activity;
    }

}
