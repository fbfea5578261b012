/*
 * Edits one clock made of week groups, each with a weekdays string and a list of time events,
 * shown in three lists plus a clock face. initData loads the clock on the disk executor and
 * attaches adapters to the shared weekList, eventList and weekIndexModels objects. selectWeek,
 * refreshWeekViews and loadHistoryClock refill those objects and hand them back to the adapters.
 * Each edit is stored by recordHistory as a snapshot in clockHistory, and the back and forward
 * arrows move through it with the 1-based historyPosition. Before events are kept,
 * sortAndMarkOverlaps flags colliding times, and leaving or stopping then asks, drops events or
 * saves on the disk executor.
 */
package com.rallarex.doublecircleclock.ui.edit;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.db.tool.DBUpdateTool;
import com.rallarex.doublecircleclock.model.SelectWeekIndexModel;
import com.rallarex.doublecircleclock.ui.edit.adapter.NewsTimeSetAdapter;
import com.rallarex.doublecircleclock.ui.edit.adapter.WeekSelectAdapter;
import com.rallarex.doublecircleclock.ui.edit.adapter.WeekSelectSetAdapter;
import com.rallarex.doublecircleclock.widget.view.ClockDefaultView;

import app.ui.dialog.ActionDialog;
import app.ui.dialog.ClockThemeDialog;
import app.ui.dialog.LengthLimitDialog;
import app.ui.dialog.TimePickerDialog;
import app.ui.dialog.TwoButtonDialog;
import app.ui.dialog.WeekSelectDialog;
import app.util.AppUtils;
import app.util.ThreadPools;

import app.common.CountryCodeUtils;
import app.edit.listener.AutoSaveTask;
import app.edit.listener.WeekTabClickListener;
import app.edit.listener.HistoryArrowsTask;
import app.edit.listener.EditTimeComparator;
import app.edit.listener.ClockDeletedObserver;
import app.edit.listener.OverlapDropClickListener;
import app.edit.listener.EventRowChildClickListener;
import app.edit.listener.BeginTimeComparator;
import app.edit.listener.WeekDayComparator;
import app.edit.listener.LoadClockTask;
import app.edit.listener.SaveAndExitTask;
import app.edit.listener.WeekItemClickListener;
import app.edit.listener.ClockThemeCallback;
import app.edit.listener.PostImageTask;
import app.edit.listener.WeekSelectCallback;
import app.edit.listener.DeleteWeekGroupCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能：编辑页面
 */

public class EditActivity extends BaseActivity {
    /**
     * The days last confirmed in WeekSelectDialog, as a comma list such as "1,3,5".
     */
    public String selectedWeekdays = "";

    /**
     * Assigned by EditActivity_ViewBinding from the ids given here and set back to null by its
     * unbind; several of these views also send their clicks to onClick.
     */
    @BindView(R.id.rv_time)
    public RecyclerView mRecyclerTime;
    @BindView(R.id.rv_week)
    public RecyclerView mRecyclerWeek;
    @BindView(R.id.rv_set_week)
    public RecyclerView mRecyclerSetWeek;

    @BindView(R.id.iv_delete_time)
    public ImageView mIvDeleteTime;
    @BindView(R.id.tv_clock_name)
    public TextView tvColckName;
    @BindView(R.id.cdv_view)
    public ClockDefaultView cdvView;
    @BindView(R.id.iv_white)
    public ImageView ivWhte;
    @BindView(R.id.iv_clock)
    public ImageView ivClock;
    @BindView(R.id.iv_back_time)
    public ImageView ivBackTime;
    @BindView(R.id.iv_forward_time)
    public ImageView ivForwardTime;
    @BindView(R.id.view_edit_week)
    public View viewEditWeek;

    /**
     * Working copy that edits change; loadHistoryClock replaces this object with a copy of a
     * snapshot, so a reference kept from before an undo or redo points at the old clock.
     */
    public DbClockTb currentClock;//当前的闹钟
    /**
     * The same list object is kept for the activity's life and refilled in place, because
     * weekSetAdapter holds it.
     */
    public List<WeekDayClockTb> weekList;
    /**
     * Events of the selected week as shown, sorted and flagged by sortAndMarkOverlaps; selectWeek
     * replaces this object, so timeSetAdapter is handed it again through setNewInstance.
     */
    public List<ClockEventTb> eventList;
    public WeekSelectSetAdapter weekSetAdapter;//设置事件当前的周
    public WeekSelectAdapter weekSelectAdapter;//周
    public NewsTimeSetAdapter timeSetAdapter;//设置时间段
    /**
     * Seven entries in weekNames order, rebuilt by fillWeekIndexes.
     */
    public List<SelectWeekIndexModel> weekIndexModels;
    /**
     * Index i stands for weekday number i+1 in the weekdays strings.
     */
    public String[] weekNames = {"一", "二", "三", "四", "五", "六", "日"};
    public int selectedWeek = 0;//当前选定是周几 数组的下标
    public int pendingIndex = 0;

    public TimePickerDialog timePickerDialog;//时间选择
    public TwoButtonDialog confirmDialog;//确认弹框
    public LengthLimitDialog nameDialog;//设置闹钟名称
    public ActionDialog weekdayDialog;//删除当前的闹钟日期
    public String clockId;//修改闹钟的ID
    public DBUpdateTool dbUpdateTool;
    /**
     * 1-based: the current snapshot is clockHistory.get(historyPosition - 1); undo is allowed
     * above 1 and redo below clockHistory.size().
     */
    public int historyPosition = 1;//记录当前
    /**
     * Holds at most 10 snapshots, each with its own week and event lists built by copyClock.
     */
    public List<DbClockTb> clockHistory;//操作历史
    /**
     * Index in the shown event list (eventList) that onActivityResult replaces.
     */
    public int editPosition = 0;//记录修改的位置
    /**
     * Read from the isSave extra; when true, exitEdit saves even if nothing was edited.
     */
    public boolean isSaved;
    public boolean nameChanged = false;//记录名称更改后点了确认
    public boolean needsSave = true;//if any change in eventlist than it will be changed

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    public void initData() {
        //按表盘比例设置时钟视图的边距
        int screenWidth = AppUtils.dp2px(this, 247.0F);
        // Integer arithmetic runs left to right: at a density where 247dp is 741px, 55*741 =
        // 40755, /365 = 111, /2 = 55 px on each side.
        int padding = 55 * screenWidth / (395 - 30) / 2;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cdvView.getLayoutParams();
        layoutParams.setMargins(padding, padding, padding, padding);
        cdvView.setLayoutParams(layoutParams);

        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent.
        clockId = intent.getStringExtra("clock_id");
        isSaved = intent.getBooleanExtra("isSave", false);
        weekList = new ArrayList<>();
        eventList = new ArrayList<>();
        weekIndexModels = new ArrayList<>();
        clockHistory = new ArrayList<>();//构建闹钟历史

        // The lists the load fills are created just above, and the adapters below are attached to
        // those same objects.
        ThreadPools.getInstance().diskExecutor.execute(new LoadClockTask(this));
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerSetWeek.setLayoutManager(llManager);

        // The adapters hold these list objects. Whenever a field is pointed at a new list, the
        // adapter must be handed that list through setNewInstance().
        weekSetAdapter = new WeekSelectSetAdapter(weekList);
        mRecyclerSetWeek.setAdapter(weekSetAdapter);

        weekSetAdapter.setOnItemClickListener(new WeekTabClickListener(this));

        // Seven columns, one per weekday model.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        mRecyclerWeek.setLayoutManager(gridLayoutManager);

        weekSelectAdapter = new WeekSelectAdapter(weekIndexModels);
        mRecyclerWeek.setAdapter(weekSelectAdapter);

        weekSelectAdapter.setOnItemClickListener(new WeekItemClickListener(this));
        mRecyclerTime.setLayoutManager(new LinearLayoutManager(this));

        timeSetAdapter = new NewsTimeSetAdapter(eventList);
        mRecyclerTime.setAdapter(timeSetAdapter);
        timeSetAdapter.setOnItemChildClickListener(new EventRowChildClickListener(this));


        // Inflated with a null parent, so layout attributes on the footer's root are not applied.
        View view = getLayoutInflater().inflate(R.layout.layout_edit_footer, null);
        timeSetAdapter.addFooterView(view);

        //数据库
        dbUpdateTool = new DBUpdateTool(this);
        //设置闹钟名称
        nameDialog = new LengthLimitDialog(this);
        nameDialog.callback = new LengthLimitDialog.NameCallback() {
            @Override
            public void onNameConfirmed(String name) {
                // An empty entry leaves the name unchanged; a non-empty one also sets nameChanged,
                // so exitEdit saves even without history steps.
                if (!TextUtils.isEmpty(name)) {
                    tvColckName.setText(name);
                    currentClock.setName(name);
                    nameChanged = true;
                }

            }
        };

        //时间设置，修改，增加
        timePickerDialog = new TimePickerDialog(this);
        timePickerDialog.timeChangeListener = new TimePickerDialog.TimeChangeListener() {
        };

        //确认修改弹框
        confirmDialog = new TwoButtonDialog(this);
        confirmDialog.setOnCancelListener(new OverlapDropClickListener(this));
        // Registers ClockDeletedObserver for the "deleteClock" event, with this activity as owner.
        CountryCodeUtils.getEvent("deleteClock", String.class).observe(this, new ClockDeletedObserver(this));
    }

    /**
     * 保存闹钟信息事件
     */

    public final void saveEventList(List<ClockEventTb> list) {
        // Queues PostImageTask with the given list on the disk executor, so this returns before
        // that work is done.
        ThreadPools.getInstance().diskExecutor.execute(new PostImageTask(this, list));
    }

    /**
     * 保存当前选定周提交事件
     */
    public final void commitWeekEvents() {
        // Any event still flagged by the last markOverlaps call means a collision is unresolved.
        boolean overlapping = false;
        for (int i = 0; i < eventList.size(); i++) {
            if (eventList.get(i).isSelect()) {
                overlapping = true;
                break;
            }
        }
        // Each pass re-sorts with EditTimeComparator, drops the last event, then re-sorts by begin
        // and re-flags, until nothing is flagged; the list loses one event per pass while
        // non-empty, so the loop ends at the latest when it is empty.
        while (overlapping) {
            Collections.sort(eventList, EditTimeComparator.COMPARATOR);
            if (eventList.size() != 0) {
                eventList.remove(eventList.size() - 1);
            }
            sortAndMarkOverlaps();
            overlapping = false;
            for (int i = 0; i < eventList.size(); i++) {
                if (eventList.get(i).isSelect()) {
                    overlapping = true;
                    break;
                }
            }
        }
        // The trimmed list becomes the selected week's list, then the week list is pushed back
        // into currentClock.
        weekList.get(selectedWeek).setEventList(eventList);

        currentClock.setWeekList(weekList);
    }

    /**
     * 退出
     */
    public final void exitEdit() {
        // Saves only when something may have changed: more than one snapshot, a confirmed name, or
        // the isSave extra; otherwise the activity just finishes.
        if (clockHistory.size() > 1 || nameChanged || isSaved) {
            sortAndMarkOverlaps();
            boolean overlapping = false;
            for (int i = 0; i < eventList.size(); i++) {
                if (eventList.get(i).isSelect()) {
                    overlapping = true;
                    break;
                }
            }
            // Colliding events are not saved here; confirmDialog is shown instead and its cancel
            // goes to OverlapDropClickListener.
            if (overlapping) {
                //弹框
                confirmDialog.show();
            } else {
                // Saving and finishing are left to SaveAndExitTask on the disk executor.
                ThreadPools.getInstance().diskExecutor.execute(new SaveAndExitTask(this));
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.view_edit_week, R.id.iv_setting, R.id.iv_delete_time, R.id.tv_clock_name, R.id.iv_back_time, R.id.iv_forward_time, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                exitEdit();
                break;
            case R.id.view_edit_week:
                //编辑周期
                if (!CountryCodeUtils.checkAvailable(this)) {
                    return;
                }
                WeekSelectDialog editWeekDialog = new WeekSelectDialog(this);
                editWeekDialog.listener = new WeekSelectCallback(this);
                editWeekDialog.show();
                break;
            case R.id.iv_add://新增
                // A new dialog is built around currentClock on each tap, and its result goes to
                // ClockThemeCallback.
                ClockThemeDialog addClockDialog = new ClockThemeDialog(this, currentClock);

                addClockDialog.setListener(new ClockThemeCallback(this));
                if (!addClockDialog.isShowing()) {
                    addClockDialog.show();
                }
                break;
            case R.id.iv_delete_time:
                // Deleting needs at least two week groups, the same test updateDeleteIcon uses;
                // with one group the tap does nothing.
                if (weekList.size() > 1) {
                    ArrayList weeks = new ArrayList<>();
                    //选择删除哪天
                    ActionDialog dialog = new ActionDialog(this);
                    // DeleteWeekGroupCallback receives this activity and a new empty list.
                    dialog.callback = new DeleteWeekGroupCallback(this, weeks);
                    dialog.show();
                    // The dialog's texts are set on its public views after show().
                    dialog.titleView.setText("是否删除当前日期时钟");
                    dialog.messageView.setText("此操作无法撤销");
                    dialog.confirmButton.setText("删除");
                    dialog.confirmButton.setTextColor(Color.parseColor("#FF4D4D"));
                }
                break;
            case R.id.tv_clock_name:
                nameDialog.show();
                String name = currentClock.getName();
                // The field starts with the current name and the cursor after its last character.
                nameDialog.inputEdit.setText(name);
                nameDialog.inputEdit.setSelection(name.length());
                break;
            case R.id.iv_back_time://撤销上一步
                // Undo stops at the first snapshot; refreshUi updates the arrows, loadHistoryClock
                // restores the snapshot, and the delete icon follows the restored number of
                // groups.
                if (historyPosition > 1) {
                    historyPosition--;
                    refreshUi();
                    loadHistoryClock();
                    updateDeleteIcon();
                }

                break;
            case R.id.iv_forward_time://前进
                // Redo is possible only after an undo, while historyPosition is below the number
                // of snapshots.
                if (historyPosition < clockHistory.size()) {
                    historyPosition++;
                    refreshUi();
                    loadHistoryClock();
                    updateDeleteIcon();
                }
                break;
            case R.id.iv_setting://新增
                timePickerDialog.show();
                // suggestedBegin and suggestedEnd hold the suggested times as "HH:mm", read from the
                // sorted list. With no events the range is 00:00 to 00:00. If the first event
                // starts after 00:00, the range runs from 00:00 to that start. Otherwise it is the
                // first gap between neighbours: 00:00-08:00 followed by 09:00-12:00 gives 08:00 to
                // 09:00. With no gap, begin is the last event's end and end stays 00:00.
                String suggestedBegin = null, suggestedEnd = null;
                if (eventList.size() > 0) {
                    suggestedBegin = "00:00";
                    suggestedEnd = "00:00";
                    //第一个插入时间在0点开始
                    if (eventList.get(0).getBegin().equals("00:00")) {
                        // A lone event starting at 00:00 offers its end as the begin.
                        suggestedBegin = eventList.get(eventList.size() - 1).getEnd();
                        // Times compare as minutes since midnight: "09:30" is 9*60+30 = 570.
                        // Touching or overlapping neighbours do not stop the loop, and begin falls
                        // back to the last event's end.
                        for (int i = 1; i < eventList.size(); i++) {
                            String[] newTimeBegin = eventList.get(i).getBegin().split(":");
                            String[] oldTimeEnd = eventList.get(i - 1).getEnd().split(":");
                            if ((Integer.parseInt(newTimeBegin[0]) * 60 + Integer.parseInt(newTimeBegin[1])) >
                                    (Integer.parseInt(oldTimeEnd[0]) * 60 + Integer.parseInt(oldTimeEnd[1]))) {
                                suggestedBegin = eventList.get(i - 1).getEnd();
                                suggestedEnd = eventList.get(i).getBegin();
                                break;
                            } else {
                                suggestedBegin = eventList.get(eventList.size() - 1).getEnd();
                            }
                        }
                    } else {
                        suggestedEnd = eventList.get(0).getBegin();
                    }
                } else {
                    suggestedBegin = "00:00";
                    suggestedEnd = "00:00";
                }
                // The dialog object is made once in initData and reused, so its event, title and
                // times are reset before each opening.
                timePickerDialog.clockEvent = null;
                timePickerDialog.titleEdit.setText("");
                timePickerDialog.startTimeText.setText(suggestedBegin);
                timePickerDialog.endTimeText.setText(suggestedEnd);
                String[] beginTime = timePickerDialog.startTimeText.getText().toString().split(":");
                // The hour wheel index is the hour and the minute wheel steps by 5, so "08:35"
                // selects hour 8 and minute item 7; minutes between steps round down.
                timePickerDialog.hourWheel.setCurrentItem(Integer.valueOf(beginTime[0]));
                timePickerDialog.minuteWheel.setCurrentItem(Integer.valueOf(beginTime[1]) / 5);
                timePickerDialog.showWheelPicker(1, R.drawable.shape_rang_6_black_stroke, R.drawable.shape_rang_6_black_empty, timePickerDialog.startTimeText);
                // Cleared after the fields are filled, so it starts false for this opening.
                timePickerDialog.hasPendingChange = false;
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Colliding events are resolved by commitWeekEvents, which drops them until none collide,
        // before AutoSaveTask runs on the disk executor; unlike exitEdit, no dialog is shown here.
        if (needsSave) {
            sortAndMarkOverlaps();
            boolean overlapping = false;
            for (int i = 0; i < eventList.size(); i++) {
                if (eventList.get(i).isSelect()) {
                    overlapping = true;
                    break;
                }
            }
            if (overlapping) {
                commitWeekEvents();
            }
            ThreadPools.getInstance().diskExecutor.execute(new AutoSaveTask(this));
        }
    }

    /**
     * 记录历史，用于回滚
     */
    public final void recordHistory() {
        // After an undo the redo tail past historyPosition is dropped before the new snapshot is
        // added: [A,B,C] at position 2 becomes [A,B], then [A,B,D] at position 3.
        if (clockHistory.size() > 0 && historyPosition != clockHistory.size()) {
            List<DbClockTb> newList = new ArrayList<>();
            for (int i = 0; i < historyPosition; i++) {
                newList.add(clockHistory.get(i));
            }
            clockHistory.clear();
            clockHistory.addAll(newList);
        }
        // clone plus copyClock gives the snapshot its own week and event lists, so later changes
        // to currentClock's lists do not reach it.
        DbClockTb clockTemp = currentClock.clone();
        clockTemp = copyClock(clockTemp);
        clockHistory.add(clockTemp);
        historyPosition = clockHistory.size();
        refreshUi();
        // Capped at 10: an 11th snapshot drops the oldest and moves the position back to 10, so it
        // still points at the newest.
        if (clockHistory.size() > 10) {
            clockHistory.remove(0);
            historyPosition--;
        }

    }

    /**
     * Flags both events of each neighbouring pair where the later one begins before the earlier
     * one ends, in minutes since midnight. Example: 08:00-09:00 then 08:30-10:00 gives 510 < 540,
     * so both are flagged; a begin of 09:00 after an end of 09:00 is no collision. A clear pair
     * unflags only the later event, and the first event only at i == 1, so an event flagged with
     * its earlier neighbour stays flagged. Lists of 0 or 1 events are left untouched. A time not
     * in "HH:mm" form throws.
     */
    public final void markOverlaps() {
        for (int i = 1; i < eventList.size(); i++) {
            String[] newTimeBegin = eventList.get(i).getBegin().split(":");
            String[] oldTimeEnd = eventList.get(i - 1).getEnd().split(":");
            if ((Integer.parseInt(newTimeBegin[0]) * 60 + Integer.parseInt(newTimeBegin[1])) <
                    (Integer.parseInt(oldTimeEnd[0]) * 60 + Integer.parseInt(oldTimeEnd[1]))) {
                eventList.get(i).setSelect(true);
                eventList.get(i - 1).setSelect(true);
            } else {
                if (i == 1) {
                    eventList.get(0).setSelect(false);
                }
                eventList.get(i).setSelect(false);
            }
        }
    }

    /**
     * Replaces the week list with clones of each week, each given a new list of cloned events, and
     * returns the same object it received.
     */
    public final DbClockTb copyClock(DbClockTb clockTemp) {
        List<WeekDayClockTb> temps = new ArrayList<>();
        for (int i = 0; i < clockTemp.getWeekList().size(); i++) {
            WeekDayClockTb weekDayClockTb = clockTemp.getWeekList().get(i).clone();
            List<ClockEventTb> events = new ArrayList<>();
            for (int j = 0; j < weekDayClockTb.getEventList().size(); j++) {
                ClockEventTb temp = weekDayClockTb.getEventList().get(j).clone();
                events.add(temp);
            }
            weekDayClockTb.setEventList(events);
            temps.add(weekDayClockTb);
        }
        clockTemp.setWeekList(temps);
        return clockTemp;
    }

    /**
     * runOnUiThread runs HistoryArrowsTask at once on the UI thread and posts it from any other
     * thread.
     */
    public final void refreshUi() {
        runOnUiThread(new HistoryArrowsTask(this));
    }

    /**
     * 加载数据
     */
    public final void selectWeek(int position) {
        // Only the group at position is flagged selected.
        for (int i = 0; i < weekList.size(); i++) {
            if (i == position) {
                weekList.get(i).setSelect(true);
            } else {
                weekList.get(i).setSelect(false);
            }
        }
        selectedWeek = position;
        sortWeeks();
        weekSetAdapter.setNewInstance(weekList);
        weekSetAdapter.notifyDataSetChanged();

        // eventList becomes a new list holding the week's events, not the week's own list, so the
        // adapter is handed it again below.
        eventList = new ArrayList<>();
        List<ClockEventTb> lists = weekList.get(position).getEventList();
        eventList.addAll(lists);
        sortAndMarkOverlaps();
        timeSetAdapter.setNewInstance(eventList);
        timeSetAdapter.notifyDataSetChanged();
        // Lastly the seven weekday checks are rebuilt for the chosen group.
        loadWeekdays(position);
    }

    /**
     * Types 0, 1 and 2 pick the background and dial images; any other type leaves the current
     * images in place.
     */
    public final void refreshClockIcon(int type) {
        switch (type) {
            case 0:
                ivWhte.setImageResource(R.drawable.ic_clock_white_bg);
                ivClock.setImageResource(R.drawable.icon_clock_kedu);
                break;
            case 1:
                ivWhte.setImageResource(R.drawable.ic_clock_wood_theme_bg);
                ivClock.setImageResource(R.drawable.ic_wood_clock);
                break;
            case 2:
                ivWhte.setImageResource(R.drawable.ic_clock_stone_theme_bg);
                ivClock.setImageResource(R.drawable.ic_stone_clock);
                break;
        }
    }

    public final void updateDeleteIcon() {
        if (weekList.size() > 1) {
            mIvDeleteTime.setImageResource(R.drawable.icon_delete_time_black);
        } else {
            mIvDeleteTime.setImageResource(R.drawable.icon_delete_time);
        }
    }

    /**
     * 刷新周
     * 刷新事件
     */
    public final void refreshWeekViews() {
        // The selected group's weekdays string, such as "1,3,5", drives the seven checks.
        String[] weekdays = weekList.get(selectedWeek).getWeekdays().split(",");
        //修改week星期
        fillWeekIndexes(weekdays);
        sortWeeks();
        weekSetAdapter.setNewInstance(weekList);
        weekSetAdapter.notifyDataSetChanged();
        // eventList is cleared and refilled in place rather than replaced, so the adapter keeps
        // the same object.
        if (eventList != null && eventList.size() > 0) {
            eventList.clear();
        }
        eventList.addAll(weekList.get(selectedWeek).getEventList());
        timeSetAdapter.setNewInstance(eventList);
        timeSetAdapter.notifyDataSetChanged();
        weekSelectAdapter.setNewInstance(weekIndexModels);
        weekSelectAdapter.notifyDataSetChanged();
        // The clock face gets the week's stored list, while the rows show the copy in eventList.
        cdvView.setData(weekList.get(selectedWeek).getEventList());
        refreshClockIcon(currentClock.getClock_type());
    }

    //对要显示的周进行编辑
    public final void fillWeekIndexes(String[] weekdays) {
        // Rebuilds all seven models unchecked, then checks each listed day: "1,3,5" checks indexes
        // 0, 2 and 4, shown as 一, 三, 五. An empty string splits to one empty token, which
        // Integer.parseInt rejects with NumberFormatException, and numbers outside 1 to 7 fall
        // outside the list.
        if (weekIndexModels != null) {
            weekIndexModels.clear();
        }
        for (int i = 0; i < 7; i++) {
            SelectWeekIndexModel model = new SelectWeekIndexModel();
            model.setName(weekNames[i]);
            model.setSelect(false);
            weekIndexModels.add(model);
        }
        for (String s : weekdays) {
            weekIndexModels.get(Integer.parseInt(s) - 1).setSelect(true);
        }
        weekSelectAdapter.setNewInstance(weekIndexModels);
    }

    public final void sortAndMarkOverlaps() {
        // markOverlaps compares only neighbours, so it depends on the order this sort leaves.
        Collections.sort(eventList, BeginTimeComparator.COMPARATOR);
        markOverlaps();
    }

    public final void sortWeeks() {
        Collections.sort(weekList, WeekDayComparator.COMPARATOR);
    }

    /**
     * 回退，前进
     * 撤销前进刷新数据
     */
    public final void loadHistoryClock() {
        // weekList is refilled in place because weekSetAdapter holds it.
        weekList.clear();
        // The snapshot is copied again, so editing the restored clock leaves the stored snapshot
        // as it was.
        currentClock = clockHistory.get(historyPosition - 1).clone();
        currentClock = copyClock(currentClock);
        List<WeekDayClockTb> lists = currentClock.getWeekList();
        weekList.addAll(lists);
        // If the restored clock has fewer groups than the selected index, selection falls back to
        // the first group.
        if (weekList.size() <= selectedWeek) {
            selectedWeek = 0;
        }
        for (int i = 0; i < weekList.size(); i++) {
            if (i == selectedWeek) {
                weekList.get(i).setSelect(true);
            } else {
                weekList.get(i).setSelect(false);
            }
        }
        eventList.clear();
        eventList.addAll(weekList.get(selectedWeek).getEventList());
        refreshWeekViews();
    }

    public final void loadWeekdays(int index) {
        String weekdays = weekList.get(index).getWeekdays();
        //选择周开关打开状态
        String[] weekCheckArray = weekdays.split(",");

        //选择周几的自定义view
        fillWeekIndexes(weekCheckArray);
        weekSelectAdapter.setNewInstance(weekIndexModels);
        weekSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // needsSave is set before the range check, so even a result that is skipped makes onStop
        // auto-save.
        if (resultCode == RESULT_OK) {
            needsSave = true;
            ClockEventTb editEvent = (ClockEventTb) data.getSerializableExtra("EDIT_CLOCK_EVENT");
            if (selectedWeek >= weekList.size()) {
                return;
            }
            // editPosition indexes the shown (sorted) list, so the edit is made there and that
            // list becomes the week's list.
            List<ClockEventTb> events = eventList;
            // The row at editPosition is replaced in place and the list is not re-sorted here.
            events.remove(editPosition);
            events.add(editPosition, editEvent);
            weekList.get(selectedWeek).setEventList(events);
            currentClock.setWeekList(weekList);
            //修改当前周
            saveEventList(events);
            timeSetAdapter.setNewInstance(events);
            timeSetAdapter.notifyDataSetChanged();
            recordHistory();
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes through exitEdit, so changes and collisions are handled instead of finishing
        // directly.
        exitEdit();
    }
}
