/*
 * Binds MainActivity's layout into eleven of the activity's fields and routes clicks from five
 * views to its onClick. Each click goes through a debounced listener. The constructor does every
 * lookup and listener hookup in one pass, and construction stops on the first required view it
 * cannot find. unbind reverses that work: it clears the activity's fields, detaches and drops the
 * five listened-to views, then lets the base binding finish its own cleanup.
 */
package com.rallarex.doublecircleclock.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;

/**
 * Binds MainActivity's views from its layout and sends five clickable views to onClick. unbind
 * undoes both and may run only once.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which nulls it first, so a second unbind finds null
   * and throws.
   */
  public MainActivity target;

  /**
   * Clicked views are held here so unbind can detach their listeners. Settings, edit, share and
   * pull have no field on the target at all.
   */
  public View viewIvGift;

  public View viewIvSetting;

  public View viewTvEdit;

  public View viewRlView;

  public View viewTvPull;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base binding runs before any lookup here, so whatever it binds on the activity is
    // already set when these fields are filled.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the ID is absent from the
    // layout or the view has a different type. A layout change that drops one of these IDs
    // therefore fails at bind time instead of leaving a null field.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTvLunar'", TextView.class);
    target.mTvSolar = Utils.findRequiredViewAsType(source, R.id.tv_solar, "field 'mTvSolar'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    // The gift icon is both a field and a click target, so the lookup is split: findRequiredView
    // gets the plain View for the listener, and castView type-checks the same view for the field.
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    viewIvGift = view;
    // The debouncing listener drops a second click that arrives before the main thread runs again,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimesSpacing = Utils.findRequiredViewAsType(source, R.id.tv_times_spacing, "field 'tvTimesSpacing'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", ConstraintLayout.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    // The settings icon, like the later edit, rl_view and pull views, is looked up only for its
    // click, so the type is not checked beyond being a View.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All five views share onClick, so the view passed in is the only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view, "method 'onClick'");
    viewRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pull, "method 'onClick'");
    viewTvPull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local before the field is nulled, so the rest of the method still reaches the
    // activity while a repeat call is already blocked.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the layout's views once they are unbound.
    target.mTvTime = null;
    target.mTvLunar = null;
    target.mTvSolar = null;
    target.mTvWeek = null;
    target.mIvGift = null;
    target.tvTimesSpacing = null;
    target.tvName = null;
    target.tvTitle = null;
    target.viewPager2 = null;
    target.clAll = null;
    target.tvWeather = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it reachable.
    viewIvGift.setOnClickListener(null);
    viewIvGift = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewRlView.setOnClickListener(null);
    viewRlView = null;
    viewTvPull.setOnClickListener(null);
    viewTvPull = null;

    // The base cleanup runs last, after this class has released everything it set up.
    super.unbind();
  }
}
