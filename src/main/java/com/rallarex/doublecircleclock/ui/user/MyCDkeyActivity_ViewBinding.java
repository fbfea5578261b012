/*
 * Binds the views and click handler of MyCDkeyActivity. The text view is looked up once, cast to
 * TextView and given a DebouncingOnClickListener that forwards to target.onClick, which drops
 * rapid repeat taps. That view is kept as clickView so its listener can be removed on unbind. The
 * recycler view is bound by type.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

/**
 * 我的兑换码
 */
public class MyCDkeyActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MyCDkeyActivity target;

    public View clickView;

    @UiThread
    public MyCDkeyActivity_ViewBinding(MyCDkeyActivity target, View source) {
        super(target, source);
        this.target = target;

        View mTxtCdkeyed = Utils.findRequiredView(source, R.id.mTxtCdkeyed, "field 'mTxtCdkeyed' and method 'onClick'");
        target.mTxtCdkeyed = Utils.castView(mTxtCdkeyed, R.id.mTxtCdkeyed, "field 'mTxtCdkeyed'",TextView.class);
        // Kept so unbind can detach the listener from exactly the view that received it.
        clickView = mTxtCdkeyed;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rec_my_cdkey, "field 'mRecycler'",RecyclerView.class);
    }

    /**
     * May run only once, since a second call throws. Clearing the fields and the click listener
     * drops every reference this binding holds to the activity.
     */
    @Override
    public void unbind() {
        MyCDkeyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTxtCdkeyed = null;

        target.mRecycler = null;

        this.clickView.setOnClickListener(null);
        this.clickView = null;

        super.unbind();
    }
}
