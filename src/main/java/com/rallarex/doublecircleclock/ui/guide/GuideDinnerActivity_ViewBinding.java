/*
 * Looks up the guide dinner screen's views in the inflated layout, stores them in its fields, and
 * routes clicks on start, end, next and confirm to its onClick. Each click goes through a
 * debouncing listener. unbind clears the fields and listeners and may run only once.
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

public class GuideDinnerActivity_ViewBinding extends BaseActivity_ViewBinding {
    public GuideDinnerActivity target;

    /**
     * Kept so that unbind can detach the click listeners it set.
     */
    public View startView, endView;

    public View nextView, confirmView;


    @UiThread
    public GuideDinnerActivity_ViewBinding(GuideDinnerActivity target, View source) {
        super(target, source);

        this.target = target;


        // A required lookup fails at bind time if the layout lacks the id or the view has another
        // type.
        target.wheelHour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'wheelHour'", WheelView.class);
        target.wheelMinute = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'wheelMinute'", WheelView.class);

        // Start is found once, then used both as the tvStart field and as a click source.
        startView = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = Utils.castView(startView, R.id.tv_start, "field 'tvStart'", TextView.class);
        // A debouncing listener drops another click that arrives before it re-enables on the next
        // main-thread pass.
        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        endView = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
        target.tvEnd = Utils.castView(endView, R.id.tv_end, "field 'tvEnd'", TextView.class);
        endView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        target.tvEndContent = Utils.findRequiredViewAsType(source, R.id.tv_end_content, "field 'tvEndContent'", TextView.class);

        target.tvStartContent = Utils.findRequiredViewAsType(source, R.id.tv_start_content, "field 'tvStartContent'", TextView.class);
        target.clockDefaultView = Utils.findRequiredViewAsType(source, R.id.clock_default_view, "field 'clockDefaultView'", ClockDefaultView.class);


        // Next and confirm have no field in the activity; they are found only to take clicks.
        nextView = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuideDinnerActivity target = this.target;
        // A second unbind fails, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are cleared so the activity holds no views after unbinding.
        target.wheelHour = null;
        target.wheelMinute = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.tvTitle = null;
        target.tvEndContent = null;
        target.tvStartContent = null;
        target.clockDefaultView = null;

        // The listeners are detached so the views no longer refer to the activity through them.
        startView.setOnClickListener(null);
        startView = null;
        endView.setOnClickListener(null);
        endView = null;

        nextView.setOnClickListener(null);
        nextView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        // The base binding is released last.
        super.unbind();
    }
}
