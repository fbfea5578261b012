/*
 * Binds BaseActivity's fields to views found under a source view and routes back-view clicks to
 * onClickView through a debouncing listener. The constructor binds and unbind clears the fields. A
 * second unbind throws.
 */
package com.rallarex.basisframe.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.doublecircleclock.R;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public View backView;

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // Leaves tvTitle null when the layout has no such view.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = source.findViewById(R.id.tv_back);
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    // With no back view, tvBack stays null and no listener is attached.
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickView(clicked);
        }
      });
    }
    target.topViewLine = source.findViewById(R.id.top_view_line);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Clearing target first makes every later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;

    // Detaching the listener drops its reference to the activity.
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
