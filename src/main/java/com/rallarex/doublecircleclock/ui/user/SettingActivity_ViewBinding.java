/*
 * ButterKnife binding for SettingActivity. The constructor looks up every bound view, assigns the
 * seven fields the activity declares, and gives each of the eleven clickable views a debouncing
 * listener that forwards to SettingActivity.onClick. unbind clears those fields, detaches the
 * listeners, drops the stored views and then calls the base unbind. The click IDs here must match
 * the cases in onClick, or a click falls through to its default branch.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SettingActivity target;

  /**
   * Each View field below keeps a clickable view, so unbind can remove its listener later.
   */
  public View userHeadView;

  public View backView;

  public View vipView;

  public View eventAudioView;

  public View inviteView;

  public View feedView;

  public View myClockView;

  public View exchangeCodeView;

  public View otherAppView;

  public View contactView;

  public View aboutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // iv_head is both a field and a click target, so it is found once and then cast to ImageView;
    // castView throws if the type differs.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mImgUserHead' and method 'onClick'");
    target.mImgUserHead = Utils.castView(view, R.id.iv_head, "field 'mImgUserHead'", ImageView.class);
    userHeadView = view;
    // DebouncingOnClickListener ignores a repeat click until the previous one has been released,
    // so a double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup throws if the view is missing or has another type, so binding fails at
    // once when the layout does not match.
    target.mImgVipState = Utils.findRequiredViewAsType(source, R.id.iv_head_state, "field 'mImgVipState'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvBuyState = Utils.findRequiredViewAsType(source, R.id.setting_txt_buyvip_state, "field 'tvBuyState'", TextView.class);
    // group is a ConstraintLayout Group whose visibility refreshUserInfo sets from the audit flag.
    target.group = Utils.findRequiredViewAsType(source, R.id.view_app, "field 'group'", Group.class);
    // The remaining views are click targets only; they are kept in this binding's fields and are
    // not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "method 'onClick'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_event_audio, "method 'onClick'");
    eventAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_img_invite_friend, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feed, "method 'onClick'");
    feedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_clock forwards to onClick, which starts MyClockActivity for a result.
    view = Utils.findRequiredView(source, R.id.view_clock, "method 'onClick'");
    myClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_code, "method 'onClick'");
    exchangeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_other, "method 'onClick'");
    otherAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_us, "method 'onClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, so the activity stops holding the bound views.
    target.mImgUserHead = null;
    target.mImgVipState = null;
    target.tvNickname = null;
    target.tvVersion = null;
    target.tvNumber = null;
    target.tvBuyState = null;
    target.group = null;

    // Each listener is removed before its view reference is dropped, so the views no longer
    // forward clicks to the activity.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    backView.setOnClickListener(null);
    backView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    eventAudioView.setOnClickListener(null);
    eventAudioView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    feedView.setOnClickListener(null);
    feedView = null;
    myClockView.setOnClickListener(null);
    myClockView = null;
    exchangeCodeView.setOnClickListener(null);
    exchangeCodeView = null;
    otherAppView.setOnClickListener(null);
    otherAppView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
