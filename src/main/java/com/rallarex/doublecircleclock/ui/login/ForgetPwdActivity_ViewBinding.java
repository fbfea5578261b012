/*
 * Connects the views of the forget-password layout to the fields of a ForgetPwdActivity and routes
 * clicks on the prefix, send, delete, reveal and back views to its single onViewClicked, which
 * switches on the view id. Each clickable view is kept in its own field so unbind can detach its
 * listener. unbind also nulls the activity's six view fields and then defers to the base binding.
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

public class ForgetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ForgetPwdActivity target;

  public View loginPhonePrefixView;

  public View sendVerifyView;

  public View delView;

  public View showPwdView;

  public View backView;

  /**
   * Each lookup throws with a message naming the field or method if the layout lacks the id, so a
   * layout change that drops one of these views fails here.
   */
  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // The title and the input field are plain fields with no click handling, so a single typed
    // lookup is enough.
    target.findPwdTitle = Utils.findRequiredViewAsType(source, R.id.find_pwd_title, "field 'findPwdTitle'", TextView.class);
    View view;
    // Views that are both fields and click targets are found once, cast for the field and stored
    // for unbind; all five listeners delegate to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.find_login_phone_prefix, "field 'findLoginPhonePrefix' and method 'onViewClicked'");
    target.findLoginPhonePrefix = Utils.castView(view, R.id.find_login_phone_prefix, "field 'findLoginPhonePrefix'", TextView.class);
    loginPhonePrefixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findEnterPhone = Utils.findRequiredViewAsType(source, R.id.find_enter_phone, "field 'findEnterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_send_verify, "field 'findSendVerify' and method 'onViewClicked'");
    target.findSendVerify = Utils.castView(view, R.id.find_send_verify, "field 'findSendVerify'", TextView.class);
    sendVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_del_iv, "field 'findDelIv' and method 'onViewClicked'");
    target.findDelIv = Utils.castView(view, R.id.find_del_iv, "field 'findDelIv'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_show_pwd_iv, "field 'findShowPwdIv' and method 'onViewClicked'");
    target.findShowPwdIv = Utils.castView(view, R.id.find_show_pwd_iv, "field 'findShowPwdIv'", ImageView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is only a click target, with no activity field.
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
    ForgetPwdActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findPwdTitle = null;
    target.findLoginPhonePrefix = null;
    target.findEnterPhone = null;
    target.findSendVerify = null;
    target.findDelIv = null;
    target.findShowPwdIv = null;

    // The click listeners capture the activity, so removing them stops the views from holding it.
    loginPhonePrefixView.setOnClickListener(null);
    loginPhonePrefixView = null;
    sendVerifyView.setOnClickListener(null);
    sendVerifyView = null;
    delView.setOnClickListener(null);
    delView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
