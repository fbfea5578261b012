/*
 * Connects EditClockActivity to its layout: it looks up each view by id, stores five of them in
 * the activity's fields, and routes clicks on img_back, img_reset, btn_color, btn_title and
 * btn_pic to the activity's onClick. The click views are kept in their own fields so unbind can
 * detach their listeners. After unbind, the activity's fields are null and a second unbind throws.
 */
package com.rallarex.doublecircleclock.ui.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.view.ClockArcTopView;

public class EditClockActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a repeated call.
   */
  public EditClockActivity target;

  /**
   * This and the four click-view fields below are kept only so unbind can remove their listeners.
   */
  public View viewImgBack;

  public View viewImgReset;

  public View viewBtnColor;

  public View viewBtnTitle;

  public View viewBtnPic;

  @UiThread
  public EditClockActivity_ViewBinding(final EditClockActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field and method in the
    // message, and castView then checks the view is an ImageView.
    target.mImgBack = Utils.castView(view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'"), R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks
    // before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound to fields with no listener.
    target.mTxtEventTitle = Utils.findRequiredViewAsType(source, R.id.txt_event_title, "field 'mTxtEventTitle'", TextView.class);
    target.mImgReset = Utils.castView(view = Utils.findRequiredView(source, R.id.img_reset, "field 'mImgReset' and method 'onClick'"), R.id.img_reset, "field 'mImgReset'", ImageView.class);
    viewImgReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtEventTime = Utils.findRequiredViewAsType(source, R.id.txt_event_time, "field 'mTxtEventTime'", TextView.class);
    target.clockArcTopView = Utils.findRequiredViewAsType(source, R.id.clockArcTopView, "field 'clockArcTopView'", ClockArcTopView.class);
    // The three buttons have no activity field, so only the view and its listener are bound.
    view = Utils.findRequiredView(source, R.id.btn_color, "method 'onClick'");
    viewBtnColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title, "method 'onClick'");
    viewBtnTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic, "method 'onClick'");
    viewBtnPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditClockActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTxtEventTitle = null;
    target.mImgReset = null;
    target.mTxtEventTime = null;
    target.clockArcTopView = null;

    // Each listener is removed before the stored view is dropped, so the views no longer call back
    // into the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgReset.setOnClickListener(null);
    viewImgReset = null;
    viewBtnColor.setOnClickListener(null);
    viewBtnColor = null;
    viewBtnTitle.setOnClickListener(null);
    viewBtnTitle = null;
    viewBtnPic.setOnClickListener(null);
    viewBtnPic = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
