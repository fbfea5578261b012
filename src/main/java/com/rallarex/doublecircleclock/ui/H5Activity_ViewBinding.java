/*
 * Connects H5Activity's two view fields to the inflated layout and clears them again. The
 * constructor looks up each view by id and casts it, failing if a view is missing or of another
 * type. unbind nulls both fields and the stored target before the base class unbinds.
 */
package com.rallarex.doublecircleclock.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.view.CustomWebView;
import com.rallarex.doublecircleclock.widget.view.WebProgress;

public class H5Activity_ViewBinding extends BaseActivity_ViewBinding {
  public H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    super(target, source);

    this.target = target;

    target.mCWV = Utils.findRequiredViewAsType(source, R.id.mCWV, "field 'mCWV'", CustomWebView.class);
    target.mProgerssBar = Utils.findRequiredViewAsType(source, R.id.mProgerssBar, "field 'mProgerssBar'", WebProgress.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCWV = null;
    target.mProgerssBar = null;

    super.unbind();
  }
}
