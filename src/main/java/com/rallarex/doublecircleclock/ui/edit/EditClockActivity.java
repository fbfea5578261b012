/*
 * Screen for editing one clock event: it reads the event from the launching intent, shows its
 * title and time range, and hands a working copy to ClockArcTopView, whose getClockEvent() is read
 * back for every later step. The colour, title and picture buttons open dialogs whose results go
 * straight into the view's setters. The reset button swaps in a fresh clone of the original.
 * Leaving by the back arrow or by system back returns the view's current event to the caller under
 * the same extra key, with RESULT_OK in both cases.
 */
package com.rallarex.doublecircleclock.ui.edit;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.widget.view.ClockArcTopView;

import app.ui.dialog.ColorPickerDialog;
import app.ui.dialog.LengthLimitDialog;
import app.ui.dialog.PicSelectDialog;

import app.common.CountryCodeUtils;

public class EditClockActivity extends BaseActivity {

    /**
     * Key for both the incoming event extra and the result extra put in onBackPressed.
     */
    public static final String EDIT_CLOCK_EVENT = "EDIT_CLOCK_EVENT";

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.txt_event_title)
    public TextView mTxtEventTitle;
    @BindView(R.id.img_reset)
    public ImageView mImgReset;
    @BindView(R.id.txt_event_time)
    public TextView mTxtEventTime;
    @BindView(R.id.clockArcTopView)
    public ClockArcTopView clockArcTopView;
    public ColorPickerDialog colorDialog;
    public LengthLimitDialog titleDialog;
    public PicSelectDialog picDialog;
    /**
     * Working copy given to clockArcTopView, replaced on each reset.
     */
    public ClockEventTb editClock;
    /**
     * Event as received; kept unchanged so reset can clone it again.
     */
    public ClockEventTb sourceClock;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_clock;
    }

    @Override
    public void initData() {
        // The caller must put a ClockEventTb under EDIT_CLOCK_EVENT, because the next line calls
        // clone() on it with no null check.
        sourceClock = (ClockEventTb) getIntent().getSerializableExtra(EDIT_CLOCK_EVENT);
        editClock = sourceClock.clone();
        mTxtEventTitle.setText(editClock.getEvent_title());
        // Time range is shown as begin and end joined by a dash, and it is not refreshed after
        // edits in the view.
        mTxtEventTime.setText(editClock.getBegin() + "-" + editClock.getEnd());
        // setData is queued with post, so it runs on the UI thread after initData returns rather
        // than during it.
        clockArcTopView.post(new Runnable() {
            @Override
            public void run() {
                clockArcTopView.setData(editClock);
            }
        });
        clockArcTopView.setOnClockViewListener(new ClockArcTopView.ClockViewListener() {
            @Override
            public void onEditChanged(boolean isDraging) {
                mImgBack.setVisibility(isDraging ? ImageView.GONE : ImageView.VISIBLE);
                mTxtEventTitle.setVisibility(isDraging ? TextView.GONE : TextView.VISIBLE);
                mImgReset.setVisibility(isDraging ? ImageView.VISIBLE : ImageView.GONE);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_reset, R.id.btn_color,R.id.btn_title,R.id.btn_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Routes through onBackPressed so the arrow also returns the edited event as the
                // result.
                onBackPressed();
                break;
            case R.id.img_reset:
                editClock = sourceClock.clone();
                // The view gets the new clone directly, dropping any edits it held.
                clockArcTopView.setData(editClock);
                break;
            case R.id.btn_color:
                // Dialogs are built once and reused. The start colour, and the start image in the
                // btn_pic case, come from editClock only at that first build.
                if (colorDialog == null) {
                    colorDialog = new ColorPickerDialog(this, editClock.getColor());
                    colorDialog.setOnSelectColorListener(new ColorPickerDialog.Callback() {
                        @Override
                        public void onSelect(String color) {
                            clockArcTopView.setNewColor(color);
                        }

                    });
                }
                colorDialog.show();
                break;
            case R.id.btn_title:
                if (titleDialog == null) {
                    titleDialog = new LengthLimitDialog(this);
                    // The title entered in the dialog is limited to 6 characters.
                    titleDialog.setMaxLength(6);
                    titleDialog.setCallback(new LengthLimitDialog.NameCallback() {
                        @Override
                        public void onNameConfirmed(String name) {
                            clockArcTopView.setNewTitle(name);
                        }
                    });
                }
                titleDialog.show();
                // Default text is set after show() on every open, so it always reflects the view's
                // current title, not the title at first build.
                titleDialog.setDefaultContent(clockArcTopView.getClockEvent().getTitle());
                titleDialog.setHintContent("添加文字");
                break;
            case R.id.btn_pic:
                // When the check returns false the click does nothing, and no dialog is built or
                // shown.
                if (!CountryCodeUtils.checkAvailable(EditClockActivity.this)){
                    return;
                }
                if (picDialog == null) {
                    picDialog = new PicSelectDialog(this, editClock.getImage());
                    picDialog.setOnSelectPicListener(new PicSelectDialog.PicSelectListener() {
                        @Override
                        public void onSelect(String pic) {
                            clockArcTopView.setNewPic(pic);
                            // After a pick, the dialog's default is refreshed from the view's
                            // event, so it stays in step while the dialog is still open.
                            picDialog.setDefaultContent(clockArcTopView.getClockEvent().getImage());
                        }
                    });
                }
                picDialog.show();
                // Like the title dialog, each open resets the default image to the view's current
                // one.
                picDialog.setDefaultContent(clockArcTopView.getClockEvent().getImage());
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The result carries clockArcTopView.getClockEvent(), not editClock, so it holds whatever
        // the view's setters changed.
        Intent i = new Intent();
        i.putExtra(EDIT_CLOCK_EVENT, clockArcTopView.getClockEvent());
        setResult(RESULT_OK, i);
        finish();
    }
}
