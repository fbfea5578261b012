/*
 * Drives EditActivity and EditClockActivity end to end. Before each test a fresh user signs in,
 * and a clock with one all-week group holding 00:00-07:00 and 22:00-24:00 is stored through
 * DBAddTool and awaited on the server. Tests press views, send touch sequences and fill dialog
 * fields. They then check the activity's fields, the local database through DBSelectTool, and the
 * server's JSON copy of the clock. Every tap or touch is followed by nextFrames, so posted layouts
 * and dialogs settle before the next step. becomeVip pays an order so the gated features open.
 */
package com.rallarex.doublecircleclock.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.db.tool.DBAddEventTool;
import com.rallarex.doublecircleclock.db.tool.DBAddTool;
import com.rallarex.doublecircleclock.db.tool.DBSelectTool;
import com.rallarex.doublecircleclock.model.ImgTextPoint;
import com.rallarex.doublecircleclock.model.LoginModel;
import com.rallarex.doublecircleclock.model.PayOrderModel;
import com.rallarex.doublecircleclock.params.PhoneParams;
import com.rallarex.doublecircleclock.widget.view.ClockArcTopShadeView;
import com.rallarex.doublecircleclock.widget.view.ClockArcTopView;
import com.rallarex.doublecircleclock.widget.view.ClockArcView;
import com.rallarex.doublecircleclock.widget.view.MyViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.net.api.ApiService;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.ImageTextDialog;
import app.ui.dialog.TimePickerDialog;
import app.ui.dialog.TwoButtonDialog;
import app.ui.dialog.WeekSelectDialog;
import app.util.AppUtils;
import app.util.UserPrefs;

/**
 * Clock editing as the home screen's edit button opens it (EditActivity with "clock_id" and
 * "isSave" = false), against the backend replacement: events, overlaps, the noon split, undo/redo,
 * day groups, rename, theme, the event look screen and the VIP gates.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1100dp-xxhdpi")
public class EditFlowTest extends TestSupport {
    /**
     * Mobile number of the user signed in for the current test; set in setup and used to find that
     * user's clocks on the server.
     */
    private static String mobile;
    /**
     * Parses the ImgTextPoint title positions that events store as JSON strings.
     */
    private static final Gson GSON = new Gson();

    /**
     * Uuid of the clock made in setup; every editor open, database read and server lookup in a
     * test uses it.
     */
    private String clockUuid;

    @Before
    public void signInAndCreateClock() throws Exception {
        // A new user for each test, so each has its own database file and backend clocks.
        mobile = signIn().mobile;

        // A clock as the create-clock dialog makes it: one group for every day, two sleep events.
        DbClockTb clock = new DbClockTb();
        // The clock and its day group each get their own fresh uuid, and every event refers to
        // both.
        clockUuid = AppUtils.createUuid();
        clock.setClock_uuid(clockUuid);
        clock.setName("工作日");
        WeekDayClockTb week = new WeekDayClockTb();
        week.setClock_uuid(clockUuid);
        week.setWeekday_clock_uuid(AppUtils.createUuid());
        // Days are a comma list with 1 as Monday (pickDays ticks item 0 for Monday), so this one
        // group covers the whole week.
        week.setWeekdays("1,2,3,4,5,6,7");
        List<ClockEventTb> events = new ArrayList<>();
        // setEventTbTimes returns a list because a range can be split in two. Neither range here
        // crosses noon or midnight, so each adds one event and the group holds the two rows the
        // tests count from.
        events.addAll(DBAddEventTool.setEventTbTimes(clockUuid, week.getWeekday_clock_uuid(), "00:00", "07:00", "睡觉", "#90A5D2", ""));
        events.addAll(DBAddEventTool.setEventTbTimes(clockUuid, week.getWeekday_clock_uuid(), "22:00", "24:00", "睡觉", "#90A5D2", ""));
        week.setEventList(events);
        List<WeekDayClockTb> weeks = new ArrayList<>();
        weeks.add(week);
        clock.setWeekList(weeks);
        Context context = RuntimeEnvironment.getApplication();
        // Database writes go through offMain, off the main thread; the lambda returns null only
        // because offMain expects a result.
        offMain(() -> {
            new DBAddTool(context).addDbClock(clock);
            return null;
        });
        // Setup finishes only once the server lists the clock, so every test starts from a synced
        // clock.
        waitFor("the backend holds the new clock", () -> backendClock() != null);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void addAnEventAndSaveReachesDatabaseAndBackend() throws Exception {
        ActivityController<EditActivity> controller = openEditor();
        EditActivity activity = controller.get();
        TimePickerDialog dialog = openTimeDialog(activity);
        // The first free gap after 00:00-07:00 is offered.
        assertEquals("07:00", dialog.startTimeText.getText().toString());
        assertEquals("22:00", dialog.endTimeText.getText().toString());
        saveEvent(dialog, "08:00", "11:00", "上班");
        assertEquals(3, activity.eventList.size());
        // The time list shows one row more than the event count, hence the minus one.
        assertEquals(3, activity.mRecyclerTime.getAdapter().getItemCount() - 1);
        // The week picture is drawn after the change and named in the group.
        waitFor("the week picture", () -> activity.weekList.get(0).getWeekday_clock_image() != null);

        // Back saves and finishes with RESULT_OK and update_clock = 1, which the home screen test
        // below relies on to reload.
        tap(activity.findViewById(R.id.iv_back));
        waitFor("the editor closes", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("update_clock", 0));

        DbClockTb saved = offMain(() -> new DBSelectTool(activity).selectDbClockData(clockUuid));
        // titles joins title and times, so this check matches the event's name and its 08:00-11:00
        // range together.
        assertTrue(titles(saved.getWeekList().get(0).getEventList()).contains("上班 08:00-11:00"));
        waitFor("the backend holds the new event", () -> backendEventTitles().contains("上班 08:00-11:00"));
        // The week picture is kept under files/imgs and saved with the group.
        String image = saved.getWeekList().get(0).getWeekday_clock_image();
        assertNotNull(image);
        // The group stores only a file name under files/imgs; a non-empty file shows that the
        // bitmap was actually written.
        assertTrue(new java.io.File(activity.getFilesDir(), "imgs/" + image).length() > 0);
        // The home screen's pull returns the clock with the new event.
        com.rallarex.doublecircleclock.model.OtherModel pull = new com.rallarex.doublecircleclock.model.OtherModel();
        // last_time 0 is the earliest possible time, so the event saved just now falls inside the
        // pull.
        pull.setLast_time("0");
        com.rallarex.doublecircleclock.model.PullListDataModel pulled =
                api().pullClockList(pull).blockingFirst().data;
        assertTrue(titles(pulled.getEvents()).contains("上班 08:00-11:00"));
    }

    @Test
    public void stoppingThePageSavesAndDeletingAClockReachesTheBackend() throws Exception {
        ActivityController<EditActivity> controller = openEditor();
        EditActivity activity = controller.get();
        saveEvent(openTimeDialog(activity), "13:00", "14:00", "午睡");
        // Pausing and stopping, with no back press, must save on its own; the calls follow the
        // lifecycle order.
        controller.pause().stop();
        waitFor("the stop save reaches the backend", () -> backendEventTitles().contains("午睡 13:00-14:00"));
        DbClockTb saved = offMain(() -> new DBSelectTool(activity).selectDbClockData(clockUuid));
        assertTrue(titles(saved.getWeekList().get(0).getEventList()).contains("午睡 13:00-14:00"));

        // Deleting through DBDeleteTool removes the local clock at once and the server copy later,
        // hence the wait after the null check.
        offMain(() -> {
            new com.rallarex.doublecircleclock.db.tool.DBDeleteTool(activity).deleteDbClock(clockUuid);
            return null;
        });
        assertNull(offMain(() -> new DBSelectTool(activity).selectDbClockData(clockUuid)));
        waitFor("the backend drops the clock", () -> backendClock() == null);
    }

    @Test
    public void aRowIsDeletedOrReopenedInTheTimeDialog() throws Exception {
        EditActivity activity = openEditor().get();
        // Rows are bound again after an event is added; then a swipe to the left, as a finger moves, shows a row's menu.
        saveEvent(openTimeDialog(activity), "08:00", "11:00", "上班");
        // Row 1 is the new 08:00 event between the two sleep events, so the rows are ordered by
        // begin time.
        TextView begin = rowView(activity, 1, R.id.txt_time_begin);
        assertTrue(begin.getWidth() > 0);
        assertEquals("08:00", begin.getText().toString());
        // Each row must hold exactly one swipe consumer, so rebinding the rows after an add must
        // not attach a second one.
        for (int i = 0; i < 3; i++) {
            assertEquals("one swipe consumer on row " + i, 1,
                    ((SmartSwipeWrapper) rowView(activity, i, R.id.swipe_wrapper)).getAllConsumers().size());
        }
        View menu = rowView(activity, 1, R.id.right_menu);
        assertNotEquals(View.VISIBLE, menu.getVisibility());
        View row = rowView(activity, 1, R.id.swipe_wrapper);
        // A drag from x = 600 down to 300 in 50 px steps at the same height is a 300 px swipe to
        // the left. Frames run after every step, so the swipe follows it like a finger.
        touch(row, MotionEvent.ACTION_DOWN, 600, 20);
        for (int x = 500; x >= 300; x -= 50) {
            touch(row, MotionEvent.ACTION_MOVE, x, 20);
        }
        touch(row, MotionEvent.ACTION_UP, 300, 20);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Tapping the revealed menu reopens the time dialog on that row's event, filled with its
        // begin time and title.
        tap(menu);
        TimePickerDialog dialog = activity.timePickerDialog;
        assertTrue(dialog.isShowing());
        assertEquals("08:00", dialog.startTimeText.getText().toString());
        assertEquals("上班", dialog.titleEdit.getText().toString());
        // Saving 09:00-11:00 from there replaces the event instead of adding one: there are still
        // three events, and row 1 now begins at 09:00.
        saveEvent(dialog, "09:00", "11:00", "上班");
        assertEquals(3, activity.eventList.size());
        assertEquals("09:00", activity.eventList.get(1).getBegin());

        // Deleting row 0 removes the event from both the shown list and the group's stored list.
        // History then holds the loaded snapshot plus add, edit and delete, four entries in all.
        tap(rowView(activity, 0, R.id.btn_delete));
        assertEquals(2, activity.eventList.size());
        assertEquals(2, activity.weekList.get(0).getEventList().size());
        assertEquals(4, activity.clockHistory.size());
    }

    @Test
    public void switchingTabsShowsThatGroupsEvents() throws Exception {
        becomeVip();
        EditActivity activity = openEditor().get();
        // Ticking Sunday (item 6) splits it into a new group that becomes the shown one, so the
        // next event goes into that group only.
        tap(activity.findViewById(R.id.view_edit_week));
        WeekSelectDialog dialog = (WeekSelectDialog) ShadowDialog.getLatestDialog();
        clickItem(dialog.weekList, 6);
        tap(dialog.findViewById(R.id.confirm_text));
        saveEvent(openTimeDialog(activity), "09:00", "10:00", "礼拜");
        assertEquals(3, activity.eventList.size());

        // Switching tabs reloads eventList from the chosen group: group 0 still has its two
        // events, and group 1 has three.
        clickItem(activity.mRecyclerSetWeek, 0);
        assertEquals(0, activity.selectedWeek);
        assertEquals(2, activity.eventList.size());
        clickItem(activity.mRecyclerSetWeek, 1);
        assertEquals(3, activity.eventList.size());
        // weekIndexModels mark the shown group's days, so with group 1 holding only Sunday, index
        // 6 is selected and Monday is not.
        assertTrue(activity.weekIndexModels.get(6).isSelect());
        assertFalse(activity.weekIndexModels.get(0).isSelect());
    }

    @Test
    public void theHomeScreensEditButtonOpensTheEditorOnTheShownClock() throws Exception {
        server.setVersion("1.1.9", false, "");
        com.rallarex.doublecircleclock.ui.home.MainActivity home =
                Robolectric.buildActivity(com.rallarex.doublecircleclock.ui.home.MainActivity.class).setup().get();
        waitFor("the home screen shows the clock", () -> home.pagerAdapter.getItemCount() == 1);
        // The edit button's start is taken from the home screen's shadow, and its clock_id must be
        // the uuid of the clock on show.
        tap(home.findViewById(R.id.tv_edit));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(clockUuid, intent.getStringExtra("clock_id"));

        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // The clock is loaded once history has its first snapshot.
        waitFor("the clock is loaded", () -> activity.clockHistory.size() == 1);
        nextFrames();
        saveEvent(openTimeDialog(activity), "08:00", "09:00", "早饭");
        tap(activity.findViewById(R.id.iv_back));
        waitFor("the editor closes", activity::isFinishing);
        // receiveResult hands the editor's result code and intent to the home screen, which must
        // then reload the clock and show the new event.
        shadowOf(home).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        waitFor("the home screen reloads the edited clock", () -> home.list_clock.size() == 1
                && titles(home.list_clock.get(0).getWeekList().get(0).getEventList()).contains("早饭 08:00-09:00"));
    }

    @Test
    public void overlappingEventsAreMarkedAndTheNewestIsDroppedOnSave() throws Exception {
        EditActivity activity = openEditor().get();
        // 06:00-08:00 overlaps 00:00-07:00, so both events are flagged with isSelect while the
        // 22:00 one is not. A flagged row shows its begin time in #FF4D4D.
        saveEvent(openTimeDialog(activity), "06:00", "08:00", "跑步");
        assertTrue(event(activity, "00:00").isSelect());
        assertTrue(event(activity, "06:00").isSelect());
        assertFalse(event(activity, "22:00").isSelect());
        nextFrames();
        TextView begin = rowView(activity, 1, R.id.txt_time_begin);
        assertEquals(Color.parseColor("#FF4D4D"), begin.getCurrentTextColor());

        // With an overlap present, back shows a TwoButtonDialog instead of closing.
        tap(activity.findViewById(R.id.iv_back));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof TwoButtonDialog);
        assertTrue(confirm.isShowing());
        assertFalse(activity.isFinishing());
        // Its cancel button closes the editor and saves without the newest, overlapping event, so
        // only the two original events are left.
        tap(confirm.findViewById(R.id.cancel_button));
        waitFor("the editor closes", activity::isFinishing);
        DbClockTb saved = offMain(() -> new DBSelectTool(activity).selectDbClockData(clockUuid));
        assertEquals(2, saved.getWeekList().get(0).getEventList().size());
        assertFalse(titles(saved.getWeekList().get(0).getEventList()).contains("跑步 06:00-08:00"));
    }

    @Test
    public void anEventAcrossNoonIsSplitAtTwelve() throws Exception {
        EditActivity activity = openEditor().get();
        // 11:00-13:30 crosses noon, so it is stored as 11:00-12:00 and 12:00-13:30 under the same
        // title.
        saveEvent(openTimeDialog(activity), "11:00", "13:30", "午休");
        List<String> titles = titles(activity.eventList);
        assertTrue(titles.toString(), titles.contains("午休 11:00-12:00"));
        assertTrue(titles.toString(), titles.contains("午休 12:00-13:30"));
        // And at midnight: an evening-to-morning range becomes two events.
        List<ClockEventTb> night = DBAddEventTool.setEventTbTimes("c", "w", "23:00", "06:00", "睡觉", "#000000", "");
        assertEquals("23:00-24:00", night.get(0).getBegin() + "-" + night.get(0).getEnd());
        assertEquals("00:00-06:00", night.get(1).getBegin() + "-" + night.get(1).getEnd());
    }

    @Test
    public void undoAndRedoStepThroughTheHistory() throws Exception {
        EditActivity activity = openEditor().get();
        saveEvent(openTimeDialog(activity), "08:00", "11:00", "上班");
        saveEvent(openTimeDialog(activity), "13:00", "17:00", "上课");
        // History holds the loaded snapshot plus one snapshot per added event, so two undos return
        // to the two original events.
        assertEquals(4, activity.eventList.size());

        tap(activity.findViewById(R.id.iv_back_time));
        assertEquals(3, activity.eventList.size());
        tap(activity.findViewById(R.id.iv_back_time));
        assertEquals(2, activity.eventList.size());
        // A third undo has nowhere to go and stays on the first snapshot; the undo icon is then
        // dimmed to alpha 0.3.
        tap(activity.findViewById(R.id.iv_back_time));
        assertEquals("the first snapshot stays", 2, activity.eventList.size());
        assertEquals(0.3f, activity.ivBackTime.getAlpha(), 0.01f);

        // Redo moves forward one snapshot, and the redo icon stays at full alpha because one more
        // step remains.
        tap(activity.findViewById(R.id.iv_forward_time));
        assertEquals(3, activity.eventList.size());
        assertEquals(1f, activity.ivForwardTime.getAlpha(), 0.01f);
        // A new edit after an undo drops the redo branch.
        saveEvent(openTimeDialog(activity), "18:00", "19:00", "晚饭");
        tap(activity.findViewById(R.id.iv_forward_time));
        assertEquals(4, activity.eventList.size());
        assertTrue(titles(activity.eventList).contains("晚饭 18:00-19:00"));
        assertFalse(titles(activity.eventList).contains("上课 13:00-17:00"));
    }

    @Test
    public void historyKeepsTenSteps() throws Exception {
        EditActivity activity = openEditor().get();
        // Twelve snapshots on top of the loaded one go past the cap, so only ten are kept, and
        // historyPosition then reads 10.
        for (int i = 0; i < 12; i++) {
            activity.currentClock.setName("n" + i);
            activity.recordHistory();
        }
        assertEquals(10, activity.clockHistory.size());
        assertEquals(10, activity.historyPosition);
    }

    @Test
    public void aNewDayGroupTakesTheChosenDaysFromTheOthers() throws Exception {
        becomeVip();
        EditActivity activity = openEditor().get();
        tap(activity.findViewById(R.id.view_edit_week));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof WeekSelectDialog);
        WeekSelectDialog dialog = (WeekSelectDialog) latest;
        nextFrames();
        // Ticking Saturday and Sunday (items 5 and 6) moves them out of the all-week group into a
        // new group 6,7.
        clickItem(dialog.weekList, 5);
        clickItem(dialog.weekList, 6);
        tap(dialog.findViewById(R.id.confirm_text));

        assertEquals(2, activity.weekList.size());
        assertEquals("1,2,3,4,5", activity.weekList.get(0).getWeekdays());
        assertEquals("6,7", activity.weekList.get(1).getWeekdays());
        // The new group becomes the one shown, starts with a copy of the events, and gets its own
        // uuid.
        assertEquals("the new group is shown", 1, activity.selectedWeek);
        assertEquals("it starts as a copy", 2, activity.weekList.get(1).getEventList().size());
        assertFalse(activity.weekList.get(1).getWeekday_clock_uuid().equals(activity.weekList.get(0).getWeekday_clock_uuid()));

        // Groups "1", "2,3,4,5" and "6,7" with the last shown; a new "1,2,3,4,5" empties the two before it.
        pickDays(activity, 0);
        // pickDays(0) has split Monday off, giving the groups 1, 2,3,4,5 and 6,7; group 2 is shown
        // before the next pick.
        clickItem(activity.mRecyclerSetWeek, 2);
        assertEquals("6,7", activity.weekList.get(activity.selectedWeek).getWeekdays());
        // A new group 1,2,3,4,5 takes every day of the first two groups, and they are removed.
        // That leaves two groups, with the new one first and shown at index 0.
        pickDays(activity, 0, 1, 2, 3, 4);
        assertEquals(2, activity.weekList.size());
        assertEquals("1,2,3,4,5", activity.weekList.get(0).getWeekdays());
        assertEquals("6,7", activity.weekList.get(1).getWeekdays());
        assertEquals(0, activity.selectedWeek);
    }

    @Test
    public void deletingAGroupMergesItsDaysIntoTheNext() throws Exception {
        becomeVip();
        EditActivity activity = openEditor().get();
        tap(activity.findViewById(R.id.view_edit_week));
        WeekSelectDialog dialog = (WeekSelectDialog) ShadowDialog.getLatestDialog();
        nextFrames();
        // With Monday split off, the group 1 sits at index 0 and is the one shown.
        clickItem(dialog.weekList, 0);
        tap(dialog.findViewById(R.id.confirm_text));
        assertEquals("1", activity.weekList.get(0).getWeekdays());
        assertEquals(0, activity.selectedWeek);

        // Deleting the shown group and confirming gives its days back, so a single group with 1
        // through 7 remains.
        tap(activity.findViewById(R.id.iv_delete_time));
        ActionDialog confirm = (ActionDialog) ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.confirm_button));
        assertEquals(1, activity.weekList.size());
        assertEquals("1,2,3,4,5,6,7", activity.weekList.get(0).getWeekdays());
    }

    @Test
    public void renameAndThemeAreSaved() throws Exception {
        EditActivity activity = openEditor().get();
        // The rename dialog opens with the current name, and confirming updates the name label at
        // once.
        tap(activity.findViewById(R.id.tv_clock_name));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        TextView input = nameDialog.findViewById(R.id.et_write);
        assertEquals("工作日", input.getText().toString());
        input.setText("周末");
        tap(nameDialog.findViewById(R.id.tv_confirm));
        assertEquals("周末", activity.tvColckName.getText().toString());

        tap(activity.findViewById(R.id.iv_add));
        Dialog themeDialog = ShadowDialog.getLatestDialog();
        nextFrames();
        RecyclerView themes = themeDialog.findViewById(R.id.theme_select_recycler);
        // Tapping the third theme (position 2) and confirming sets clock_type to 2.
        tap(themes.getLayoutManager().findViewByPosition(2).findViewById(R.id.mIvThemePic));
        tap(themeDialog.findViewById(R.id.color_picker_confirm));
        assertEquals(2, activity.currentClock.getClock_type());

        // onBackPressed saves just as the back icon does, so the name and type reach both the
        // database and the server.
        activity.onBackPressed();
        waitFor("the editor closes", activity::isFinishing);
        DbClockTb saved = offMain(() -> new DBSelectTool(activity).selectDbClockData(clockUuid));
        assertEquals("周末", saved.getName());
        assertEquals(2, saved.getClock_type());
        waitFor("the backend holds the new name", () -> "周末".equals(backendClock().get("name").getAsString()));
    }

    @Test
    public void theEventLookScreenReturnsTheMovedTitlePosition() throws Exception {
        // The event look screen takes a ClockEventTb extra and shows its title as a sticker on the
        // arc.
        ClockEventTb event = DBAddEventTool.setEventTbTimes(clockUuid, "w", "08:00", "11:00", "上班", "#F6CB79", "").get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditClockActivity.class);
        intent.putExtra(EditClockActivity.EDIT_CLOCK_EVENT, event);
        EditClockActivity activity = Robolectric.buildActivity(EditClockActivity.class, intent).setup().get();
        nextFrames();
        assertNotNull("the title sticker is shown", activity.clockArcTopView.titleView);
        PointF start = new PointF(activity.clockArcTopView.titleView.getCenterPoint().x,
                activity.clockArcTopView.titleView.getCenterPoint().y);

        // The title's centre is pressed and dragged 20 px right and 30 px down in two moves, then
        // released.
        touch(activity.clockArcTopView, MotionEvent.ACTION_DOWN, start.x, start.y);
        touch(activity.clockArcTopView, MotionEvent.ACTION_MOVE, start.x + 10, start.y + 15);
        touch(activity.clockArcTopView, MotionEvent.ACTION_MOVE, start.x + 20, start.y + 30);
        touch(activity.clockArcTopView, MotionEvent.ACTION_UP, start.x + 20, start.y + 30);
        assertNotNull("the title stays on the arc", activity.clockArcTopView.titleView);

        // Colour: a tap in the colour sheet fills the arc at once.
        tap(activity.findViewById(R.id.btn_color));
        // Picking colour 3 changes the arc's event colour at once, with no confirm step.
        app.ui.dialog.ColorPickerDialog colors = activity.colorDialog;
        nextFrames();
        clickItem(colors.colorRecycler, 3);
        String picked = colors.colorAdapter.getData().get(3);
        assertEquals(picked, activity.clockArcTopView.getClockEvent().getColor());
        colors.dismiss();
        // Title: at most six characters.
        tap(activity.findViewById(R.id.btn_title));
        Dialog titleDialog = ShadowDialog.getLatestDialog();
        assertEquals("上班", ((TextView) titleDialog.findViewById(R.id.et_write)).getText().toString());
        ((TextView) titleDialog.findViewById(R.id.et_write)).setText("今天上午去上班");
        // A seven-character title is cut to its first six characters.
        tap(titleDialog.findViewById(R.id.tv_confirm));
        assertEquals("今天上午去上", activity.clockArcTopView.getClockEvent().getTitle());

        // Leaving returns RESULT_OK with the edited event as a serializable extra.
        tap(activity.findViewById(R.id.img_back));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ClockEventTb result = (ClockEventTb) shadowOf(activity).getResultIntent().getSerializableExtra(EditClockActivity.EDIT_CLOCK_EVENT);
        assertEquals("今天上午去上", result.getTitle());
        assertEquals(picked, result.getColor());
        ImgTextPoint position = GSON.fromJson(result.getTitlePosition(), ImgTextPoint.class);
        // The saved position is in a 620-unit space. rr is pixels per unit, taken from the top arc
        // radius for afternoon events and the bottom one otherwise.
        float rr = activity.clockArcTopView.isAfternoon ? 2 * activity.clockArcTopView.topArcRadius / 620
                : 2 * activity.clockArcTopView.bottomArcRadius / 620;
        // The start centre maps to 310 - (centerX - x) / rr, and the 20 px drag adds 20 / rr
        // units. For example, with rr = 2 a start 40 px left of centre is 290 and the expected
        // result is 300, within half a unit.
        float startX = 310 - (activity.clockArcTopView.centerX - start.x) / rr;
        assertEquals(startX + 20 / rr, position.getCenter_x(), 0.5f);
    }

    @Test
    public void anAfternoonTitleBelowABarIsTakenByATapAndKeepsItsPlace() throws Exception {
        ClockEventTb event = DBAddEventTool.setEventTbTimes(clockUuid, "w", "14:00", "17:00", "看书", "#7AB5FC", "").get(0);
        // The afternoon event is opened once from scratch and once from the event the first pass
        // saved.
        ClockArcTopView first = tapTitleBelowABar(event);
        assertNotNull("the title stays on the arc", first.titleView);
        assertTrue("the tapped title is taken for editing", first.titleView.editable);
        ImgTextPoint saved = GSON.fromJson(first.getClockEvent().getTitlePosition(), ImgTextPoint.class);

        // opened again from what was saved, the title is saved at the same place
        ClockArcTopView again = tapTitleBelowABar(first.getClockEvent());
        ImgTextPoint savedAgain = GSON.fromJson(again.getClockEvent().getTitlePosition(), ImgTextPoint.class);
        // Both saved centres must agree within half a unit, so a tap on a shifted clock does not
        // move the title.
        assertEquals(saved.getCenter_x(), savedAgain.getCenter_x(), 0.5f);
        assertEquals(saved.getCenter_y(), savedAgain.getCenter_y(), 0.5f);
    }

    /** Opens the event look screen with the clock 400 px down (as below a bar), then taps its title. */
    private static ClockArcTopView tapTitleBelowABar(ClockEventTb event) {
        // The same open, relayout and tap is used for both passes of the afternoon test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditClockActivity.class);
        intent.putExtra(EditClockActivity.EDIT_CLOCK_EVENT, event);
        EditClockActivity activity = Robolectric.buildActivity(EditClockActivity.class, intent).setup().get();
        nextFrames();
        ClockArcTopView clock = activity.clockArcTopView;
        ((FrameLayout.LayoutParams) clock.getLayoutParams()).topMargin = 400;
        // A 400 px top margin moves the clock down; the title's centre is read only after the
        // relayout, so the tap lands on it.
        clock.requestLayout();
        nextFrames();
        PointF at = clock.titleView.getCenterPoint();
        // DOWN then UP at the same point with no move is a tap, not a drag.
        touch(clock, MotionEvent.ACTION_DOWN, at.x, at.y);
        touch(clock, MotionEvent.ACTION_UP, at.x, at.y);
        return clock;
    }

    @Test
    public void theArcViewsDrawEachFrameAsTheFirst() {
        Context context = RuntimeEnvironment.getApplication();
        // the event screen's shade: a hole cut on an earlier frame is shade again
        Path hole = new Path();
        // A shade drawn with a hole at (300, 300) and then given a hole at (600, 600) must match a
        // fresh shade drawn with only the second hole, so the first hole is not left cut.
        hole.addCircle(300, 300, 50, Path.Direction.CW);
        Path moved = new Path();
        moved.addCircle(600, 600, 50, Path.Direction.CW);
        ClockArcTopShadeView shade = new ClockArcTopShadeView(context);
        shade.setPath(hole);
        EditRulesTest.draw(shade, 1000);
        shade.setPath(moved);
        ClockArcTopShadeView fresh = new ClockArcTopShadeView(context);
        fresh.setPath(moved);
        assertTrue(EditRulesTest.draw(fresh, 1000).sameAs(EditRulesTest.draw(shade, 1000)));

        // the arc view shows its band on every draw
        ClockArcView arc = new ClockArcView(context);
        // The same pixel is read from two separate draws, and both must be non-transparent, so the
        // band is painted on every draw.
        assertNotEquals(0, Color.alpha(EditRulesTest.draw(arc, 1000).getPixel(430, 239)));
        assertNotEquals(0, Color.alpha(EditRulesTest.draw(arc, 1000).getPixel(430, 239)));

        // the sticker group lays out its children
        MyViewGroup group = new MyViewGroup(context);
        // Drawing the group at 500 px must lay out its child at the requested 100 px width.
        View child = new View(context);
        group.addView(child, new FrameLayout.LayoutParams(100, 100));
        EditRulesTest.draw(group, 500);
        assertEquals(100, child.getWidth());
    }

    @Test
    public void aVipUserPicksAnIconAndResetRestoresTheEvent() throws Exception {
        becomeVip();
        ClockEventTb event = DBAddEventTool.setEventTbTimes(clockUuid, "w", "14:00", "17:00", "看书", "#7AB5FC", "").get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditClockActivity.class);
        intent.putExtra(EditClockActivity.EDIT_CLOCK_EVENT, event);
        EditClockActivity activity = Robolectric.buildActivity(EditClockActivity.class, intent).setup().get();
        nextFrames();
        // An icon counts as present only when the image view exists and has a bitmap.
        assertNull("no icon yet", activity.clockArcTopView.imageView == null ? null : activity.clockArcTopView.imageView.bitmap);
        tap(activity.findViewById(R.id.btn_pic));
        assertTrue(activity.picDialog.isShowing());
        nextFrames();
        // Item 1 of the picture list is p_general002; choosing it puts a decoded bitmap on the
        // arc.
        clickItem(activity.picDialog.picList, 1);
        assertEquals("p_general002", activity.clockArcTopView.getClockEvent().getImage());
        assertNotNull("the icon is on the arc", activity.clockArcTopView.imageView);
        assertNotNull(activity.clockArcTopView.imageView.bitmap);
        activity.picDialog.dismiss();

        // Reset clears the image to an empty string, and back returns that empty image in the
        // result.
        tap(activity.findViewById(R.id.img_reset));
        assertEquals("", activity.clockArcTopView.getClockEvent().getImage());
        activity.onBackPressed();
        ClockEventTb result = (ClockEventTb) shadowOf(activity).getResultIntent().getSerializableExtra(EditClockActivity.EDIT_CLOCK_EVENT);
        assertEquals("", result.getImage());
    }

    @Test
    public void theEditedEventLookComesBackIntoTheList() throws Exception {
        EditActivity activity = openEditor().get();
        nextFrames();
        // Tapping row 1 starts EditClockActivity with that row's event, here the 22:00 one.
        tap(rowView(activity, 1, R.id.root_layout));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditClockActivity.class.getName(), started.getComponent().getClassName());
        ClockEventTb event = (ClockEventTb) started.getSerializableExtra(EditClockActivity.EDIT_CLOCK_EVENT);
        assertEquals("22:00", event.getBegin());
        event.setColor("#35BBCA");
        event.setTitle("夜");
        // The result is delivered by hand with a changed title and colour.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra(EditClockActivity.EDIT_CLOCK_EVENT, event));
        // The shown list and the group's list both take the changed event, and history grows from
        // one snapshot to two.
        assertEquals("夜", activity.eventList.get(1).getTitle());
        assertEquals("夜", activity.weekList.get(0).getEventList().get(1).getTitle());
        assertEquals(2, activity.clockHistory.size());
    }

    @Test
    public void aClockDeletedElsewhereClosesTheEditor() throws Exception {
        EditActivity activity = openEditor().get();
        // A deleteClock post for another uuid leaves the editor open; only this clock's own uuid
        // finishes it.
        app.common.CountryCodeUtils.getEvent("deleteClock", String.class).post("someone-else");
        nextFrames();
        assertFalse(activity.isFinishing());
        app.common.CountryCodeUtils.getEvent("deleteClock", String.class).post(clockUuid);
        nextFrames();
        assertTrue(activity.isFinishing());
    }

    // ------------------------------------------------------------------ VIP gates

    @Test
    public void aFreeUserIsStoppedAtEachVipGate() throws Exception {
        // A free user who taps the days button gets an ImageTextDialog.
        EditActivity activity = openEditor().get();
        tap(activity.findViewById(R.id.view_edit_week));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);
        ShadowDialog.getLatestDialog().dismiss();

        nextFrames();
        // Tapping a day in the week strip also shows the dialog and opens nothing: weekdayDialog
        // stays null and the group keeps all seven days.
        clickItem(activity.mRecyclerWeek, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);
        assertNull(activity.weekdayDialog);
        assertEquals("1,2,3,4,5,6,7", activity.weekList.get(0).getWeekdays());

        ClockEventTb event = activity.eventList.get(0);
        Intent intent = new Intent(activity, EditClockActivity.class).putExtra(EditClockActivity.EDIT_CLOCK_EVENT, event);
        EditClockActivity look = Robolectric.buildActivity(EditClockActivity.class, intent).setup().get();
        // The picture button on the event look screen is gated the same way, and picDialog stays
        // null.
        tap(look.findViewById(R.id.btn_pic));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);
        assertNull(look.picDialog);
    }

    @Test
    public void aVipUserTogglesADayOutIntoItsOwnGroup() throws Exception {
        becomeVip();
        EditActivity activity = openEditor().get();
        nextFrames();
        // Tapping Sunday (item 6) in the week strip asks for confirmation; confirming splits
        // Sunday into its own group 7 and leaves 1 through 6.
        clickItem(activity.mRecyclerWeek, 6);
        ActionDialog dialog = (ActionDialog) ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.confirm_button));
        assertEquals(2, activity.weekList.size());
        assertEquals("1,2,3,4,5,6", activity.weekList.get(0).getWeekdays());
        assertEquals("7", activity.weekList.get(1).getWeekdays());
    }

    // ------------------------------------------------------------------ helpers

    private ActivityController<EditActivity> openEditor() throws Exception {
        // Opens the editor the way the home screen does and waits for the clock to load. The
        // single history entry is the unedited snapshot that every test counts from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("clock_id", clockUuid);
        intent.putExtra("isSave", false);
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class, intent).setup();
        EditActivity activity = controller.get();
        waitFor("the clock is loaded", () -> activity.currentClock != null && activity.clockHistory.size() == 1);
        nextFrames();
        return controller;
    }

    private static TimePickerDialog openTimeDialog(EditActivity activity) {
        // Returns the dialog the settings icon showed, read from the activity's field.
        tap(activity.findViewById(R.id.iv_setting));
        return activity.timePickerDialog;
    }

    private static void saveEvent(TimePickerDialog dialog, String begin, String end, String title) {
        // The fields are set as text instead of through the pickers; the confirm tap reads them
        // back, and frames follow so the list has rebound.
        dialog.startTimeText.setText(begin);
        dialog.endTimeText.setText(end);
        dialog.titleEdit.setText(title);
        tap(dialog.findViewById(R.id.confirm_text));
        nextFrames();
    }

    /** Opens the day dialog, ticks the days (0 is Monday) and confirms. */
    private static void pickDays(EditActivity activity, int... days) {
        tap(activity.findViewById(R.id.view_edit_week));
        WeekSelectDialog dialog = (WeekSelectDialog) ShadowDialog.getLatestDialog();
        nextFrames();
        for (int day : days) {
            clickItem(dialog.weekList, day);
        }
        tap(dialog.findViewById(R.id.confirm_text));
    }

    private static ClockEventTb event(EditActivity activity, String begin) {
        for (ClockEventTb e : activity.eventList) {
            if (e.getBegin().equals(begin)) {
                return e;
            }
        }
        // fail throws, so the return below is never reached; it exists only to satisfy the
        // compiler.
        fail("no event begins at " + begin);
        return null;
    }

    private static List<String> titles(List<ClockEventTb> events) {
        List<String> out = new ArrayList<>();
        for (ClockEventTb e : events) {
            out.add(e.getEvent_title() + " " + e.getBegin() + "-" + e.getEnd());
        }
        return out;
    }

    private static <V extends View> V rowView(EditActivity activity, int position, int id) {
        // Only rows that are laid out have a holder, which is why callers run frames first; a null
        // holder fails with the row number.
        RecyclerView.ViewHolder holder = activity.mRecyclerTime.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView.findViewById(id);
    }

    private static void clickItem(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " is laid out", holder);
        tap(holder.itemView);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event with meta state 0; down time and event time are equal for every
        // event.
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
        nextFrames();
    }

    /** A paid order, as VipActivity places it; only this test's own call marks it paid. */
    private static void becomeVip() {
        PhoneParams params = new PhoneParams();
        // A type 1 order is created and then marked paid on the server by its prepay id.
        params.setType("1");
        ApiService api = api();
        PayOrderModel order = api.createWxOrder(params).blockingFirst().data;
        assertTrue(server.payOrder(order.getPrepay_id()));
        LoginModel login = api.getUserInfo().blockingFirst().data;
        // The refreshed user info is saved locally before isVip is checked.
        UserPrefs.saveUserInfo(login.getUserinfo());
        assertTrue(app.common.CountryCodeUtils.isVip(RuntimeEnvironment.getApplication()));
    }

    private JsonObject backendClock() {
        // Linear search of the user's server clocks by clock_uuid; it returns null while the clock
        // is missing, which the wait loops rely on.
        for (JsonObject clock : server.clocks(mobile)) {
            if (clockUuid.equals(clock.get("clock_uuid").getAsString())) {
                return clock;
            }
        }
        return null;
    }

    /**
     * Uses the same format as titles, so server and local lists compare directly; the list is
     * empty when the clock is missing.
     */
    private List<String> backendEventTitles() {
        List<String> out = new ArrayList<>();
        JsonObject clock = backendClock();
        if (clock != null) {
            for (JsonElement e : clock.getAsJsonArray("events")) {
                JsonObject o = e.getAsJsonObject();
                out.add(o.get("event_title").getAsString() + " " + o.get("begin").getAsString() + "-" + o.get("end").getAsString());
            }
        }
        return out;
    }

    /** A tap as the user makes it, then the next frames. */
    private static void tap(View view) {
        // click performs the click, and the frames after it let dialogs open and lists rebind.
        click(view);
        nextFrames();
    }

    /** Runs the main thread's due work and the next frames (layout passes are posted as frames). */
    private static void nextFrames() {
        // 100 ms of looper time rather than only the ready tasks, so work posted with short delays
        // also fires.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
}
