/*
 * ButterKnife binding that assigns the app list RecyclerView to OtherAppActivity and clears it
 * again in unbind.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

public class OtherAppActivity_ViewBinding extends BaseActivity_ViewBinding {
  public OtherAppActivity target;

  @UiThread
  public OtherAppActivity_ViewBinding(OtherAppActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no minef_recycler_moreapp view of type RecyclerView.
    target.recyclerApp = Utils.findRequiredViewAsType(source, R.id.minef_recycler_moreapp, "field 'recyclerApp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherAppActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerApp = null;

    super.unbind();
  }
}
