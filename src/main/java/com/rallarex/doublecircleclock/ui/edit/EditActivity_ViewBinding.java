/*
 * Connects EditActivity to its layout through Butter Knife: the constructor finds each view by id
 * in source, stores it in the activity's fields, and gives eight views a click listener that
 * forwards to target.onClick. The views that carry listeners are also kept in fields here, so
 * unbind can remove those listeners after clearing the activity's view fields. unbind may run
 * once; a second call throws.
 */
package com.rallarex.doublecircleclock.ui.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.view.ClockDefaultView;

public class EditActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    public EditActivity target3;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    public View viewEditWeekView;
    public View ivDeleteTimeView;
    public View tvClockNameView;
    public View ivBackTimeView;
    public View ivForwardTimeView;
    public View ivBackView;
    public View ivSettingView;
    public View ivAddView;

    @UiThread
    public EditActivity_ViewBinding(EditActivity target, View source) {
        super(target, source);

        target3 = target;

        // findRequiredViewAsType throws with the field name in its message when the id is missing
        // or the view has another type.
        target.mRecyclerTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'mRecyclerTime'", RecyclerView.class);
        target.mRecyclerWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'mRecyclerWeek'", RecyclerView.class);
        target.mRecyclerSetWeek = Utils.findRequiredViewAsType(source, R.id.rv_set_week, "field 'mRecyclerSetWeek'", RecyclerView.class);
        viewEditWeekView = Utils.findRequiredView(source, R.id.view_edit_week, "field 'viewEditWeek' and method 'onClick'");
        target.viewEditWeek = viewEditWeekView;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession after
        // one is handled.
        viewEditWeekView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ivDeleteTimeView = Utils.findRequiredView(source, R.id.iv_delete_time, "field 'mIvDeleteTime' and method 'onClick'");
        // castView reuses the view found above for both the field and the listener.
        target.mIvDeleteTime = Utils.castView(ivDeleteTimeView, R.id.iv_delete_time, "field 'mIvDeleteTime'", ImageView.class);
        ivDeleteTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        tvClockNameView = Utils.findRequiredView(source, R.id.tv_clock_name, "field 'tvColckName' and method 'onClick'");
        target.tvColckName = Utils.castView(tvClockNameView, R.id.tv_clock_name, "field 'tvColckName'", TextView.class);
        tvClockNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The frame is looked up but not stored, so binding still fails if the layout lacks it.
        Utils.findRequiredViewAsType(source, R.id.fl_frame, "field 'mClockFrame'", FrameLayout.class);
        target.cdvView = Utils.findRequiredViewAsType(source, R.id.cdv_view, "field 'cdvView'", ClockDefaultView.class);
        target.ivWhte = Utils.findRequiredViewAsType(source, R.id.iv_white, "field 'ivWhte'", ImageView.class);
        target.ivClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'ivClock'", ImageView.class);
        ivBackTimeView = Utils.findRequiredView(source, R.id.iv_back_time, "field 'ivBackTime' and method 'onClick'");
        target.ivBackTime = Utils.castView(ivBackTimeView, R.id.iv_back_time, "field 'ivBackTime'", ImageView.class);
        ivBackTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ivForwardTimeView = Utils.findRequiredView(source, R.id.iv_forward_time, "field 'ivForwardTime' and method 'onClick'");
        target.ivForwardTime = Utils.castView(ivForwardTimeView, R.id.iv_forward_time, "field 'ivForwardTime'", ImageView.class);
        ivForwardTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_back, iv_setting and iv_add get only a click listener, with no field in the activity.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ivSettingView = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
        ivSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ivAddView = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        ivAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditActivity target = target3;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target3 = null;

        // Clearing the fields drops the activity's references to the views.
        target.mRecyclerTime = null;
        target.mRecyclerWeek = null;
        target.mRecyclerSetWeek = null;
        target.mIvDeleteTime = null;
        target.tvColckName = null;
        target.cdvView = null;
        target.ivWhte = null;
        target.ivClock = null;
        target.ivBackTime = null;
        target.ivForwardTime = null;

        // Removing each listener breaks the view's reference back to the activity through the
        // anonymous listener.
        viewEditWeekView.setOnClickListener(null);
        viewEditWeekView = null;
        ivDeleteTimeView.setOnClickListener(null);
        ivDeleteTimeView = null;
        tvClockNameView.setOnClickListener(null);
        tvClockNameView = null;
        ivBackTimeView.setOnClickListener(null);
        ivBackTimeView = null;
        ivForwardTimeView.setOnClickListener(null);
        ivForwardTimeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;

        // The base class's bindings are cleared last.
        super.unbind();
    }
}
