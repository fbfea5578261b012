/*
 * Binds the guide identity screen's list to its recyclerId field and routes next and confirm
 * clicks to its onClick through debouncing listeners. unbind clears the field and both listeners
 * and may run only once.
 */
package com.rallarex.doublecircleclock.ui.guide;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

public class GuideIdentityActivity_ViewBinding extends BaseActivity_ViewBinding {
    public GuideIdentityActivity target;

    /**
     * Kept so that unbind can detach the click listeners it set.
     */
    public View nextView, confirmView;

    @UiThread
    public GuideIdentityActivity_ViewBinding(GuideIdentityActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails at bind time if the id is missing or is not a RecyclerView.
        target.recyclerId = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'recyclerId'", RecyclerView.class);

        // Next and confirm have no field in the activity; they are found only to take clicks.
        nextView = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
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
        GuideIdentityActivity target = this.target;
        // A second unbind fails, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerId = null;

        // The listeners are detached so the views no longer refer to the activity.
        nextView.setOnClickListener(null);
        nextView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        // The base binding is released last.
        super.unbind();
    }
}
