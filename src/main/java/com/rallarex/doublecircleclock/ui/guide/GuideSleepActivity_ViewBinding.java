/*
 * Connects GuideSleepActivity to its layout: it looks up the two wheels and two time texts into
 * the activity's fields and sends clicks from the start, end, back and confirm views to the
 * activity's onClick. Each clickable view gets a DebouncingOnClickListener and is kept in a field
 * of this binding. unbind can then detach every listener, null the activity's view fields and drop
 * the target. A second unbind throws IllegalStateException, because the target is already null.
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

public class GuideSleepActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Set in the constructor and cleared in unbind; null here marks the bindings as released.
   */
  public GuideSleepActivity target;

  /**
   * The four click views are kept only so unbind can remove their listeners.
   */
  public View startView;

  public View endView;

  public View backView;

  public View confirmView;

  /**
   * Must run on the UI thread; a required view missing from source makes the Utils lookups throw,
   * so the layout has to contain all six ids.
   */
  @UiThread
  public GuideSleepActivity_ViewBinding(GuideSleepActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The wheels are only assigned, with no click handling; the string names the field for the
        // error message if the view is absent.
        target.wheelHour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'wheelHour'", WheelView.class);
        target.wheelMinute = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'wheelMinute'", WheelView.class);
        // tv_start is both a bound field and a click source, so the found view is cast for the
        // field and also kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){


            @Override
            public void doClick(View p0) {
                // The debouncing wrapper drops rapid repeat clicks before they reach onClick.
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
        target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
        endView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){


            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        // Back and confirm need no field in the activity, so they are only found and given
        // listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){


            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){


            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
    }



    /**
     * Releases in a fixed order: clears target first so a repeat call fails fast, then nulls the
     * view fields, removes each listener, and finally calls the parent unbind.
     */
    @Override
    public void unbind() {
        GuideSleepActivity tmpTarget = this.target;
        if (tmpTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        tmpTarget.wheelHour = null;
        tmpTarget.wheelMinute = null;
        tmpTarget.tvStart = null;
        tmpTarget.tvEnd = null;
        this.startView.setOnClickListener(null);
        this.startView = null;
        this.endView.setOnClickListener(null);
        this.endView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        super.unbind();
    }

}
