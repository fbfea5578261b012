/*
 * Connects the views of the verify-code layout to the fields of an EnterVerifyActivity and routes
 * clicks on the resend and back views to its onViewClicked. The constructor does all lookups in
 * one pass; unbind clears the fields and click listeners, then defers to the base binding, and may
 * be called only once.
 */
package com.rallarex.doublecircleclock.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.view.VerifyCodeLayout;

public class EnterVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  public EnterVerifyActivity target;

  public View resendVerifyView;

  public View backView;

  @UiThread
  public EnterVerifyActivity_ViewBinding(EnterVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loginTitleLayout = Utils.findRequiredViewAsType(source, R.id.login_title_layout, "field 'loginTitleLayout'", TextView.class);
    target.sendPhoneTv = Utils.findRequiredViewAsType(source, R.id.send_phone_tv, "field 'sendPhoneTv'", TextView.class);
    View view;
    // The resend view is both a field and a click target, so it is looked up once, cast for the
    // field and kept in resendVerifyView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.resend_verify, "field 'resendVerify' and method 'onViewClicked'");
    target.resendVerify = Utils.castView(view, R.id.resend_verify, "field 'resendVerify'", TextView.class);
    resendVerifyView = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.verify_code_layout, "field 'verifyCodeLayout'", VerifyCodeLayout.class);
    // Back has no activity field; it is kept only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterVerifyActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTitleLayout = null;
    target.sendPhoneTv = null;
    target.resendVerify = null;
    target.verifyCodeLayout = null;

    resendVerifyView.setOnClickListener(null);
    resendVerifyView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
