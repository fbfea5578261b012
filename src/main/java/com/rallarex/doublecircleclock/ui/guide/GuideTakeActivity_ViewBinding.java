/*
 * Connects GuideTakeActivity to its layout: it fills the wheel, commute text, title and clock
 * preview fields and sends clicks from the commute text, back and confirm views to onClick. Each
 * listener is a DebouncingOnClickListener, and the three clickable views are kept in fields so
 * unbind can detach them. unbind clears the target first, so a second call throws
 * IllegalStateException, then nulls the four fields and removes each listener.
 */
package com.rallarex.doublecircleclock.ui.guide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.view.ClockDefaultView;
import com.rallarex.doublecircleclock.widget.view.WheelView;

public class GuideTakeActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Set in the constructor and nulled in unbind; null means the bindings are released.
   */
  public GuideTakeActivity target;

  public View startView;

  public View backView;

  public View confirmView;

  /**
   * Runs on the UI thread; each required lookup throws if its id is missing from source.
   */
  @UiThread
  public GuideTakeActivity_ViewBinding(GuideTakeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.wheelMinute = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'wheelMinute'", WheelView.class);
        // tv_start is both a field and a click source, so one lookup serves both the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){


            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Requires tv_start_content to exist and be a TextView, but the result is not stored in
        // any field.
        Utils.findRequiredViewAsType(source, R.id.tv_start_content, "field 'tvStartContent'", TextView.class);
        target.clockDefaultView = Utils.findRequiredViewAsType(source, R.id.clockDefaultView, "field 'clockDefaultView'", ClockDefaultView.class);
        // Back and confirm are click-only and get no field in the activity.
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
     * The local name shadows the field; the field is nulled first, and the local copy is then used
     * to clear the activity's views.
     */
    @Override
    public void unbind() {
        GuideTakeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.wheelMinute = null;
        target.tvStart = null;
        target.tvTitle = null;
        target.clockDefaultView = null;
        this.startView.setOnClickListener(null);
        this.startView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        super.unbind();
    }

}
