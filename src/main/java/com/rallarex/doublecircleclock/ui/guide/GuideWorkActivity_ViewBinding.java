/*
 * Connects GuideWorkActivity to its inflated views. The constructor looks up each view by id,
 * assigns it to the activity's public field, and routes clicks on the start, end, back and confirm
 * views into the activity's onClick. The four clickable views are kept so that unbind can detach
 * their listeners, and unbind then clears the activity's fields and the base bindings.
 * Construction must come before any use of those fields, and unbind may run only once.
 */
package com.rallarex.doublecircleclock.ui.guide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.view.WheelView;

public class GuideWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  public GuideWorkActivity target;

  public View confirmView;

  public View startView;

  public View backView;

  public View endView;

  @UiThread
  public GuideWorkActivity_ViewBinding(final GuideWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequiredView calls throw when the id is absent from the layout, and the quoted
    // description names the field or method in that error.
    target.wheelHour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'wheelHour'", WheelView.class);
    target.wheelMinute = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'wheelMinute'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    startView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, which limits duplicate onClick calls from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEndContent = Utils.findRequiredViewAsType(source, R.id.tv_end_content, "field 'tvEndContent'", TextView.class);
    target.tvStartContent = Utils.findRequiredViewAsType(source, R.id.tv_start_content, "field 'tvStartContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_view, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuideWorkActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelHour = null;
    target.wheelMinute = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvTitle = null;
    target.tvEndContent = null;
    target.tvStartContent = null;

    // Listeners are removed from the saved views so that they no longer hold the activity through
    // the captured target.
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
