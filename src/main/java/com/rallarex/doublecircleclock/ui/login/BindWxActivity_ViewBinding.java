/*
 * Connects BindWxActivity's WeChat button to its onClick through a debounced listener, setting no
 * fields on the activity. unbind detaches that listener, drops the view and runs the base cleanup,
 * and throws if called a second time.
 */
package com.rallarex.doublecircleclock.ui.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

public class BindWxActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BindWxActivity target;

  public View viewWxLoginBtn;

  @UiThread
  public BindWxActivity_ViewBinding(final BindWxActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wx_login_btn, "method 'onClick'");
    viewWxLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes any later call fail on the check above; the listener captured
    // the constructor argument, so it is unaffected.
    target = null;

    viewWxLoginBtn.setOnClickListener(null);
    viewWxLoginBtn = null;

    super.unbind();
  }
}
