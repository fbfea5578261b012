/*
 * Binds the login layout to LoginActivity. The constructor looks up each required view by id,
 * stores it in the activity's matching field, and routes taps on five views to onViewClicked;
 * unbind undoes all of it. Views kept in this class's fields are the ones whose listeners unbind
 * must detach.
 */
package com.rallarex.doublecircleclock.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  public LoginActivity target;

  /**
   * Each clickable view is kept here, whether or not the activity has a field for it, so unbind
   * can remove its listener.
   */
  public View loginPhonePrefixView;

  public View sendVerifyTvView;

  public View usePwdLoginTvView;

  public View wxLoginIvView;

  public View deletePhoneNumView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.enterPhone = Utils.findRequiredViewAsType(source, R.id.enter_phone, "field 'enterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_phone_prefix, "field 'loginPhonePrefix' and method 'onViewClicked'");
    target.loginPhonePrefix = Utils.castView(view, R.id.login_phone_prefix, "field 'loginPhonePrefix'", TextView.class);
    loginPhonePrefixView = view;
    // The debouncing listener ignores taps on bound views until the main thread has run again
    // after a tap, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_verify_tv, "field 'sendVerifyTv' and method 'onViewClicked'");
    target.sendVerifyTv = Utils.castView(view, R.id.send_verify_tv, "field 'sendVerifyTv'", TextView.class);
    sendVerifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_pwd_login_tv, "field 'usePwdLoginTv' and method 'onViewClicked'");
    Utils.castView(view, R.id.use_pwd_login_tv, "field 'usePwdLoginTv'", TextView.class);
    usePwdLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agreeClauseTv = Utils.findRequiredViewAsType(source, R.id.agree_clause_tv, "field 'agreeClauseTv'", CheckBox.class);
    Utils.findRequiredViewAsType(source, R.id.third_login_tv, "field 'thirdLoginTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_login_iv, "field 'wxLoginIv' and method 'onViewClicked'");
    Utils.castView(view, R.id.wx_login_iv, "field 'wxLoginIv'", ImageView.class);
    wxLoginIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_phone_num, "field 'mImgDeletePhoneNum' and method 'onViewClicked'");
    target.mImgDeletePhoneNum = Utils.castView(view, R.id.img_delete_phone_num, "field 'mImgDeletePhoneNum'", ImageView.class);
    deletePhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after unbind.
    target.enterPhone = null;
    target.loginPhonePrefix = null;
    target.sendVerifyTv = null;
    target.agreeClauseTv = null;
    target.mImgDeletePhoneNum = null;

    // Removing the listeners breaks the link from each view back to the target held by its
    // anonymous listener.
    loginPhonePrefixView.setOnClickListener(null);
    loginPhonePrefixView = null;
    sendVerifyTvView.setOnClickListener(null);
    sendVerifyTvView = null;
    usePwdLoginTvView.setOnClickListener(null);
    usePwdLoginTvView = null;
    wxLoginIvView.setOnClickListener(null);
    wxLoginIvView = null;
    deletePhoneNumView.setOnClickListener(null);
    deletePhoneNumView = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
