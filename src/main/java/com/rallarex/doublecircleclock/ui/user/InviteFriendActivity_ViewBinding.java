/*
 * Binds the WebView and progress bar of InviteFriendActivity. The constructor looks each one up by
 * ID in the source view and writes it into the activity's public fields, failing when a view is
 * missing or has the wrong type. unbind clears those fields again.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.view.CustomWebView;
import com.rallarex.doublecircleclock.widget.view.WebProgress;

/**
 * 邀请好友
 */
public class InviteFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
    public InviteFriendActivity target;

    @UiThread
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mCWV = Utils.findRequiredViewAsType(source, R.id.mCWVt_invite, "field 'mCWV'", CustomWebView.class);
        target.mProgerssBar = Utils.findRequiredViewAsType(source, R.id.bar_web_progress, "field 'mProgerssBar'",
                WebProgress.class);
    }

    /**
     * May run only once; a second call throws. Nulling mCWV here is what PosterBuilder's null
     * check relies on.
     */
    @Override
    public void unbind() {
        InviteFriendActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCWV = null;
        target.mProgerssBar = null;
        super.unbind();
    }
}
