/*
 * Looks up the activity's single RecyclerView after the base binding runs and nulls it again on
 * unbind. A second unbind throws because the target reference is already null by then.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

public class VoiceSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public VoiceSettingActivity target;

  @UiThread
  public VoiceSettingActivity_ViewBinding(VoiceSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.mRecycler is missing from the layout or the view is not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoiceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    super.unbind();
  }
}
