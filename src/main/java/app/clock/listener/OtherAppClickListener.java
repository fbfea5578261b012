package app.clock.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.doublecircleclock.ui.user.OtherAppActivity;

/**
 * 其他应用点击监听器
 * 处理其他应用列表项的点击事件
 */
public class OtherAppClickListener implements OnItemClickListener {
    public final OtherAppActivity activity;

    public OtherAppClickListener(OtherAppActivity activity) {
        this.activity = activity;
    }

    /**
     * The position indexes the adapter's data. If no app handles ACTION_VIEW for the URL,
     * startActivity throws ActivityNotFoundException.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // 跳转到应用下载页面
        Uri uri = Uri.parse(activity.appAdapter.getData().get(position).getDownload_url());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
