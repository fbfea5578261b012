/*
 * Copies the code of the row whose copy button was tapped into the system clipboard and confirms
 * with a toast.
 */
package app.clock.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.ui.user.CDkeyListActivity;

import app.util.AppUtils;

/**
 * 兑换码列表复制到剪切版
 */
public class CDkeyCopyClickListener implements OnItemChildClickListener {
    private final CDkeyListActivity activity;

    public CDkeyCopyClickListener(CDkeyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Taps on other child views of the row do nothing.
        if (view.getId() == R.id.tv_copy) {//复制兑换码
            // The position indexes the activity's cdkeyList, so that list must keep the same order
            // as the adapter rows.
            String clipString = activity.cdkeyList.get(position).getCode();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description; the pasted text is the code itself.
            ClipData clip = ClipData.newPlainText("Label", clipString);
            clipboard.setPrimaryClip(clip);//复制
            AppUtils.showToast("已复制到剪切板");
        }
    }
}
