/*
 * Binds a VipActivity's views after the base class has bound its own: seven required views are
 * looked up in the source view and stored straight into the activity's fields. The back and buy
 * views get DebouncingOnClickListener instances that forward to the activity's onClick. Both
 * clickable views are kept in fields so unbind can detach their listeners. unbind clears the
 * activity's fields and listeners, then hands off to the base class; a second call throws because
 * the first call nulls the target reference.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

public class VipActivity_ViewBinding extends BaseActivity_ViewBinding {
  public VipActivity target;

  public View backView;

  public View buyView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class; the quoted string only names the field in that error.
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.recyclerFunction = Utils.findRequiredViewAsType(source, R.id.recycler_function, "field 'recyclerFunction'", RecyclerView.class);
    target.mCompareRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_vip_compare, "field 'mCompareRecycler'", RecyclerView.class);
    target.sendGiftBg = Utils.findRequiredViewAsType(source, R.id.iv_send_bg, "field 'sendGiftBg'", ImageView.class);
    target.mTxtGiftTitle = Utils.findRequiredViewAsType(source, R.id.txt_gift_title, "field 'mTxtGiftTitle'", TextView.class);
    target.mTxtGiftContent = Utils.findRequiredViewAsType(source, R.id.txt_gift_content, "field 'mTxtGiftContent'", TextView.class);
    target.mTxtAgree = Utils.findRequiredViewAsType(source, R.id.txt_agreement, "field 'mTxtAgree'", TextView.class);
    // Back and buy call the same target.onClick, so the activity must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbind can remove this listener, because the local view variable is reused for the
    // next lookup.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still clear the
    // activity's fields.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerType = null;
    target.recyclerFunction = null;
    target.mCompareRecycler = null;
    target.sendGiftBg = null;
    target.mTxtGiftTitle = null;
    target.mTxtGiftContent = null;
    target.mTxtAgree = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    buyView.setOnClickListener(null);
    buyView = null;

    // The base unbind runs last, after this subclass's own bindings are gone.
    super.unbind();
  }
}
