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
 * Binds MainActivity's views from its layout and sends five clickable views to onClick1. unbind
 * undoes both and may run only once.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MainActivity target;

  /**
   * Clicked views are held here so unbind can detach their listeners. view1, view2 and the
   * world-times button have no field on the target at all.
   */
  public View viewIvGift;

  public View viewIvWind;

  public View viewView1;

  public View viewView2;

  public View viewIvWorldTimesSet;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so every id
    // below must exist in the activity's layout.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTvLunar'", TextView.class);
    target.mTvSolar = Utils.findRequiredViewAsType(source, R.id.tv_solar, "field 'mTvSolar'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick1'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    viewIvGift = view;
    // The debouncing listener drops a second click that arrives before the main thread runs again,
    // so a quick double tap reaches onClick1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.tvTimesSpacing = Utils.findRequiredViewAsType(source, R.id.tv_times_spacing, "field 'tvTimesSpacing'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", ConstraintLayout.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    // The cast only enforces that iv_wind is an ImageView; the result is not stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_wind, "field 'imageView' and method 'onClick1'");
    Utils.castView(view, R.id.iv_wind, "field 'imageView'", ImageView.class);
    viewIvWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    // All five views share onClick1, so the view passed in is the only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.view1, "method 'onClick1'");
    viewView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "method 'onClick1'");
    viewView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_world_times_set, "method 'onClick1'");
    viewIvWorldTimesSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The anonymous listeners capture target, so they are removed before the views are dropped.
    viewIvGift.setOnClickListener(null);
    viewIvGift = null;
    viewIvWind.setOnClickListener(null);
    viewIvWind = null;
    viewView1.setOnClickListener(null);
    viewView1 = null;
    viewView2.setOnClickListener(null);
    viewView2 = null;
    viewIvWorldTimesSet.setOnClickListener(null);
    viewIvWorldTimesSet = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
