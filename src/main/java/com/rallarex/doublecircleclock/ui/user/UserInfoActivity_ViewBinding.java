/*
 * Binds UserInfoActivity's view fields and click handler to the inflated layout. The constructor
 * looks up each required view by id, stores the avatar and three text views in the activity's
 * fields and gives six views a debouncing listener that forwards to target.onClick. unbind
 * reverses this, clearing the fields and listeners, and throws if called a second time.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set in the constructor and nulled by unbind; a null here means the bindings are already
     * cleared.
     */
    public UserInfoActivity target;
    /**
     * These view references are kept only so unbind can remove their listeners.
     */
    public View headView;
    public View nickNameView;
    public View mobileView;
    public View bindWxView;
    public View logoutView;
    public View cancelLogoutView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description string names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_user_head, "field 'mImgUserHead' and method 'onClick'");
        target.mImgUserHead = Utils.castView(view, R.id.tv_user_head, "field 'mImgUserHead'", ImageView.class);
        headView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_nick, "field 'mTxtNickName' and method 'onClick'");
        target.mTxtNickName = Utils.castView(view, R.id.tv_user_nick, "field 'mTxtNickName'", TextView.class);
        nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The phone and WeChat label views are bound as fields only, with no click listener.
        target.mTxtMobileNum = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'mTxtMobileNum'", TextView.class);
        target.mTxtBindWX = Utils.findRequiredViewAsType(source, R.id.bind_wx_txt, "field 'mTxtBindWX'", TextView.class);
        // The last four clickable views are click targets only and set no activity field.
        view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
        mobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
        bindWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_logout, "method 'onClick'");
        cancelLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind fails here instead of dereferencing nulled fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mImgUserHead = null;
        target.mTxtNickName = null;
        target.mTxtMobileNum = null;
        target.mTxtBindWX = null;

        // Removing listeners lets the views stop referring to the activity through the forwarding
        // listeners.
        headView.setOnClickListener(null);
        headView = null;
        nickNameView.setOnClickListener(null);
        nickNameView = null;
        mobileView.setOnClickListener(null);
        mobileView = null;
        bindWxView.setOnClickListener(null);
        bindWxView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        cancelLogoutView.setOnClickListener(null);
        cancelLogoutView = null;

        // The base class clears its own bindings last.
        super.unbind();
    }

}
