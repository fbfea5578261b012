/*
 * Binds AccountLoginActivity's layout: the constructor fills six of the activity's fields and
 * attaches a debounced listener to six views. Every one of those listeners forwards to
 * onViewClicked, matching the IDs in that method's click annotation. Two more views, the title and
 * the forgot-password text, are looked up and type-checked only, with no field set for them.
 * unbind clears the six fields and the six listeners, then runs the base cleanup, and throws if
 * called a second time.
 */
package com.rallarex.doublecircleclock.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

public class AccountLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until unbind nulls it; the listeners capture the constructor argument, not this
   * field.
   */
  public AccountLoginActivity target;

  public View viewLoginPhonePre;

  public View viewDeleteIv;

  public View viewShowPwdIv;

  public View viewForgetPwdTv;

  public View viewAccLoginTv;

  public View viewBackView;

  @UiThread
  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The result is discarded, but the required lookup still throws if the title view is missing
    // or is not a TextView.
    Utils.findRequiredViewAsType(source, R.id.acc_login_title, "field 'accLoginTitle'", TextView.class);
    // Looked up once as a plain View so the same view can serve both as the typed field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.login_phone_pre, "field 'loginPhonePre' and method 'onViewClicked'");
    target.loginPhonePre = Utils.castView(view, R.id.login_phone_pre, "field 'loginPhonePre'", TextView.class);
    viewLoginPhonePre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enterPhone = Utils.findRequiredViewAsType(source, R.id.enter_phone, "field 'enterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    viewDeleteIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enterPwdEt = Utils.findRequiredViewAsType(source, R.id.enter_pwd_et, "field 'enterPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.show_pwd_iv, "field 'showPwdIv' and method 'onViewClicked'");
    target.showPwdIv = Utils.castView(view, R.id.show_pwd_iv, "field 'showPwdIv'", ImageView.class);
    viewShowPwdIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
    // Only the type is checked here; the activity has no field for this view and reaches it
    // through its ID in onViewClicked.
    Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    viewForgetPwdTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_login_tv, "field 'accLoginTv' and method 'onViewClicked'");
    target.accLoginTv = Utils.castView(view, R.id.acc_login_tv, "field 'accLoginTv'", TextView.class);
    viewAccLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view only takes clicks, so no type check is made.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before nulling, so the fields can still be cleared while a repeat call
    // already throws.
    AccountLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhonePre = null;
    target.enterPhone = null;
    target.deleteIv = null;
    target.enterPwdEt = null;
    target.showPwdIv = null;
    target.accLoginTv = null;

    // The listeners hold the activity, so detaching them lets the activity be released even if the
    // views outlive it.
    viewLoginPhonePre.setOnClickListener(null);
    viewLoginPhonePre = null;
    viewDeleteIv.setOnClickListener(null);
    viewDeleteIv = null;
    viewShowPwdIv.setOnClickListener(null);
    viewShowPwdIv = null;
    viewForgetPwdTv.setOnClickListener(null);
    viewForgetPwdTv = null;
    viewAccLoginTv.setOnClickListener(null);
    viewAccLoginTv = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;

    // The base cleanup runs after this class's own bindings are released.
    super.unbind();
  }
}
