package com.rallarex.doublecircleclock.ui.guide;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

/**
 * ButterKnife binding for GuideIdentityActivity. It sets recyclerId and sends tv_next and
 * tv_confirm clicks to onClick.
 */
public class GuideIdentityActivity_ViewBinding extends BaseActivity_ViewBinding {
    public GuideIdentityActivity target6;

    public View backView3, confirmView;

    @UiThread
    public GuideIdentityActivity_ViewBinding(GuideIdentityActivity target, View source) {
        super(target, source);

        target6 = target;

        // Binding throws if the layout lacks recycler_id or that view is not a RecyclerView.
        target.recyclerId = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'recyclerId'", RecyclerView.class);

        backView3 = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        backView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Clearing the field and listeners lets the views and activity be
        // released.
        GuideIdentityActivity target = target6;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target6 = null;

        target.recyclerId = null;

        backView3.setOnClickListener(null);
        backView3 = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        super.unbind();
    }
}
