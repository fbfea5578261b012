/*
 * ButterKnife view binding for MyClockActivity: the constructor finds the clock list and routes
 * clicks on the add and sort icons to MyClockActivity.onClick, and unbind undoes both.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

public class MyClockActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MyClockActivity target;

  public View addClockView;

  public View clockTypeView;

  @UiThread
  public MyClockActivity_ViewBinding(final MyClockActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, so the layout must
    // contain recycler_clock as a RecyclerView.
    target.recyclerClock = Utils.findRequiredViewAsType(source, R.id.recycler_clock, "field 'recyclerClock'", RecyclerView.class);
    View view;
    // The cl_all lookup is not stored; it only requires that view to exist as a ConstraintLayout.
    Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clock_add, "method 'onClick'");
    addClockView = view;
    // DebouncingOnClickListener ignores a repeat click until the previous one has been released,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clock_sort, "method 'onClick'");
    clockTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyClockActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerClock = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    addClockView.setOnClickListener(null);
    addClockView = null;
    clockTypeView.setOnClickListener(null);
    clockTypeView = null;

    super.unbind();
  }
}
