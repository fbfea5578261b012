package com.rallarex.doublecircleclock.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.DbClockDataBase;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.db.tool.DBAddTool;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import app.main.frame.di.AppModule;
import app.ui.dialog.ClockMenuDialog;
import app.ui.dialog.ImageTextDialog;
import app.ui.dialog.NameInputDialog;
import app.util.UserPrefs;
import jalretra.job.JobQueueManager;
import stub.backend.BackendServer;

/**
 * My clocks, opened from the settings screen: the list and its sort orders, adding a clock within
 * the VIP limits, and the per-clock menu against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyClocksTest {

    private static BackendServer server;
    private static int phoneSeq;
    private String phone;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start();
        System.setProperty("dbclock.server", server.url());
        AppModule.networkComponent = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("dbclock.server");
        AppModule.networkComponent = null;
    }

    @Before
    public void signIn() {
        UserPrefs.prefs.clear();
        // a clock database left open by an earlier test (with no user id stored, none is opened here)
        if (DbClockDataBase.getInstance() != null) {
            DbClockDataBase.getInstance().clearClockDataBase();
        }
        UserPrefs.prefs.encode("device_id", "my-clocks-test-device");
        phone = "1370000" + String.format("%04d", ++phoneSeq);
        BackendServer.User user = server.addUser("86", phone, null);
        UserPrefs.prefs.encode("user_is_login", 1);
        UserPrefs.prefs.encode("user_id", user.id);
        UserPrefs.prefs.encode("user_nickname", user.nickname);
        UserPrefs.prefs.encode("user_session_id", server.sessionFor(phone));
    }

    @After
    public void dropUserData() throws InterruptedException {
        if (DbClockDataBase.getInstance() != null) {
            DbClockDataBase.getInstance().clearClockDataBase();
        }
        JobQueueManager holder = JobQueueManager.instance;
        JobQueueManager.instance = null;
        if (holder != null && holder.jobManager != null) {
            Thread end = new Thread(holder.jobManager::destroy);
            end.start();
            end.join(20_000);
        }
        UserPrefs.prefs.clear();
    }

    @Test
    public void listShowsTheClocksDefaultFirstInEachSortOrder() {
        insert(clock("c-b", "Beta", "2024-01-02 10:00:00", "2024-03-01 10:00:00"));
        insert(clock("c-a", "Alpha", "2024-01-03 10:00:00", "2024-02-01 10:00:00"));
        insert(clock("c-c", "Gamma", "2024-01-01 10:00:00", "2024-04-01 10:00:00"));
        UserPrefs.setDefaultClockUuid("c-b");

        MyClockActivity clocks = openMyClocks();
        await(() -> clocks.clockList.size() == 3 ? Boolean.TRUE : null);
        // By name, A to Z, with the default clock on top.
        assertEquals(Arrays.asList("Beta", "Alpha", "Gamma"), names(clocks));
        assertTrue(clocks.clockList.get(0).isDefalut());

        click(clocks.findViewById(R.id.iv_clock_sort));
        View sortDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(sortDialog.findViewById(R.id.tv_rename));
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), names(clocks));
        click(sortDialog.findViewById(R.id.tv_move));
        assertEquals(Arrays.asList("Beta", "Alpha", "Gamma"), names(clocks));
        click(sortDialog.findViewById(R.id.tv_dismiss));
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), names(clocks));
        click(sortDialog.findViewById(R.id.tv_share));
        assertEquals(Arrays.asList("Beta", "Alpha", "Gamma"), names(clocks));
        click(sortDialog.findViewById(R.id.tv_rename));
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), names(clocks));

        // The choice is kept per user and used when the list opens again.
        assertEquals(3, UserPrefs.getSortType());
        assertFalse(UserPrefs.isOrderEnabled());
        MyClockActivity again = openMyClocks();
        await(() -> again.clockList.size() == 3 ? Boolean.TRUE : null);
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), names(again));
    }

    @Test
    public void addCreatesOneClockForAFreeUserAndRefusesASecond() {
        MyClockActivity clocks = openMyClocks();
        click(clocks.findViewById(R.id.iv_clock_add));
        NameInputDialog dialog = (NameInputDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.nameEdit.setText("工作日");
        click(dialog.confirmButton);

        Intent edit = shadowOf(clocks).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isSave", false));
        String uuid = edit.getStringExtra("clock_id");
        DbClockTb saved = await(() -> offMain(() -> DbClockDataBase.getInstance().clockDao().selectDbClockByClockUuid(uuid)));
        assertEquals("工作日", saved.getName());
        List<WeekDayClockTb> groups = await(() -> nonEmpty(offMain(() -> DbClockDataBase.getInstance().weekDayClockDao().selectWeekDayTbByClockUuid(uuid))));
        assertEquals(1, groups.size());
        assertEquals("1,2,3,4,5,6,7", groups.get(0).getWeekdays());
        assertEquals(2, (int) offMain(() -> DbClockDataBase.getInstance().clockEventDao().selectEventTbByWeekDayUuid(groups.get(0).getWeekday_clock_uuid()).size()));

        // Back on the list the new clock is counted; a free user may not add a second one.
        MyClockActivity back = openMyClocks();
        await(() -> back.clockList.size() == 1 ? Boolean.TRUE : null);
        ShadowDialog.reset();
        click(back.findViewById(R.id.iv_clock_add));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void aVipMayAddUpToTwelveClocks() {
        becomeVip();
        for (int i = 0; i < 12; i++) {
            insert(clock("c-" + i, "Clock " + i, "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        }
        MyClockActivity clocks = openMyClocks();
        await(() -> clocks.clockList.size() == 12 ? Boolean.TRUE : null);
        ShadowDialog.reset();
        click(clocks.findViewById(R.id.iv_clock_add));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("已有12套时钟，\n不能再增加了", ShadowToast.getTextOfLatestToast());

        offMain(() -> {
            DbClockDataBase.getInstance().clockDao().deleteDbClock("c-0");
            return null;
        });
        MyClockActivity fewer = openMyClocks();
        await(() -> fewer.clockList.size() == 11 ? Boolean.TRUE : null);
        click(fewer.findViewById(R.id.iv_clock_add));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NameInputDialog);
    }

    @Test
    public void setAsDefaultReachesTheServer() {
        insert(clock("c-1", "One", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        insert(clock("c-2", "Two", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        MyClockActivity clocks = openMyClocks();
        await(() -> clocks.clockList.size() == 2 ? Boolean.TRUE : null);
        int two = names(clocks).indexOf("Two");

        ClockMenuDialog menu = openMenu(clocks, two);
        click(menu.secondOption);

        await(() -> "c-2".equals(server.user(phone).defaultClock) ? Boolean.TRUE : null);
        assertEquals("c-2", UserPrefs.getDefaultClockUuid());
    }

    @Test
    public void copyAndPrintAreRefusedForAFreeUser() {
        insert(clock("c-1", "One", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        MyClockActivity clocks = openMyClocks();
        await(() -> clocks.clockList.size() == 1 ? Boolean.TRUE : null);

        click(openMenu(clocks, 0).saveOption);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);
        click(openMenu(clocks, 0).printOption);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);

        idleFor(500);
        assertEquals(1, (int) offMain(() -> DbClockDataBase.getInstance().clockDao().selectDbClockList().size()));
    }

    @Test
    public void aVipPrintsTheWeekTableAndCopiesAClock() {
        becomeVip();
        insert(clock("c-1", "One", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        MyClockActivity clocks = openMyClocks();
        await(() -> clocks.clockList.size() == 1 ? Boolean.TRUE : null);

        ShadowDialog.reset();
        click(openMenu(clocks, 0).printOption);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);

        click(openMenu(clocks, 0).saveOption);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);
        await(() -> clocks.clockList.size() == 2 ? Boolean.TRUE : null);
        DbClockTb copy = clocks.clockList.get(names(clocks).indexOf("One-复制"));
        assertFalse("c-1".equals(copy.getClock_uuid()));
        assertFalse("wd-c-1".equals(copy.getWeekList().get(0).getWeekday_clock_uuid()));
        assertEquals(1, copy.getWeekList().get(0).getEventList().size());
    }

    @Test
    public void deleteRemovesTheClockAndItsGroupsButNotTheDefault() {
        insert(clock("c-1", "One", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        insert(clock("c-2", "Two", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        UserPrefs.setDefaultClockUuid("c-1");
        MyClockActivity clocks = openMyClocks();
        await(() -> clocks.clockList.size() == 2 ? Boolean.TRUE : null);

        // The default clock sits on top and cannot be deleted.
        assertEquals("c-1", clocks.clockList.get(0).getClock_uuid());
        click(openMenu(clocks, 0).deleteOption);
        assertEquals("默认时钟无法删除", ShadowToast.getTextOfLatestToast());
        assertNotNull(offMain(() -> DbClockDataBase.getInstance().clockDao().selectDbClockByClockUuid("c-1")));

        click(openMenu(clocks, 1).deleteOption);
        assertTrue(clocks.actionDialog.isShowing());
        click(clocks.actionDialog.shareButton);

        await(() -> offMain(() -> DbClockDataBase.getInstance().clockDao().selectDbClockByClockUuid("c-2")) == null ? Boolean.TRUE : null);
        assertTrue(offMain(() -> DbClockDataBase.getInstance().weekDayClockDao().selectWeekDayTbByClockUuid("c-2").isEmpty()));
        await(() -> clocks.clockList.size() == 1 ? Boolean.TRUE : null);
        assertEquals("c-1", clocks.clockList.get(0).getClock_uuid());
    }

    @Test
    public void membersListShowsTheServersMembersAndARemovalReachesTheServer() {
        BackendServer.User member = shareWithAMember();
        MyClockActivity clocks = openMyClocks();
        await(() -> clocks.clockList.size() == 1 ? Boolean.TRUE : null);
        click(openMenu(clocks, 0).cancelOption);
        await(() -> clocks.shareUserDialog.userAdapter.getItemCount() == 1 ? Boolean.TRUE : null);
        assertEquals("Member", clocks.shareUserDialog.userAdapter.getData().get(0).getNickname());
        assertEquals(clocks.getString(R.string.share_clock_admin, "我"), clocks.shareUserDialog.titleText.getText().toString());

        RecyclerView list = clocks.shareUserDialog.userList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_image));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.exit_confirm_button);
        click(confirm);

        await(() -> server.clocks(member.mobile).isEmpty() ? Boolean.TRUE : null);
    }

    @Test
    public void theOwnersQuitEndsTheShareAndDeletesTheClock() {
        BackendServer.User member = shareWithAMember();
        MyClockActivity clocks = openMyClocks();
        await(() -> clocks.clockList.size() == 1 ? Boolean.TRUE : null);
        click(openMenu(clocks, 0).cancelOption);
        await(() -> clocks.shareUserDialog.userAdapter.getItemCount() == 1 ? Boolean.TRUE : null);

        click(clocks.shareUserDialog.quitText);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.exit_confirm_button));

        await(() -> server.clocks(member.mobile).isEmpty() ? Boolean.TRUE : null);
        await(() -> offMain(() -> DbClockDataBase.getInstance().clockDao().selectDbClockByClockUuid("c-share")) == null ? Boolean.TRUE : null);
    }

    // ------------------------------------------------------------------ helpers

    /** A VIP's clock, uploaded through the app's queue, that a second user joined with its invite token. */
    private BackendServer.User shareWithAMember() {
        becomeVip();
        BackendServer.User member = server.addUser("86", "1360000" + String.format("%04d", phoneSeq), null);
        member.nickname = "Member";
        DbClockTb shared = clock("c-share", "Shared", "2024-01-01 10:00:00", "2024-01-01 10:00:00");
        offMain(() -> {
            new DBAddTool(RuntimeEnvironment.getApplication()).addDbClock(shared);
            return null;
        });
        await(() -> server.clocks(phone).isEmpty() ? null : Boolean.TRUE);

        // The owner's members list creates the invite token, which the member's share page uses.
        MyClockActivity clocks = openMyClocks();
        await(() -> clocks.clockList.size() == 1 ? Boolean.TRUE : null);
        click(openMenu(clocks, 0).cancelOption);
        String token = await(() -> clocks.shareUserDialog.shareCode);
        assertTrue(server.joinShare(token, member.mobile));
        clocks.shareUserDialog.dismiss();
        return member;
    }

    private MyClockActivity openMyClocks() {
        return Robolectric.buildActivity(MyClockActivity.class).setup().get();
    }

    private ClockMenuDialog openMenu(MyClockActivity clocks, int position) {
        RecyclerView recycler = clocks.recyclerClock;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        click(recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_more));
        assertTrue(clocks.clockMenuDialog.isShowing());
        return clocks.clockMenuDialog;
    }

    /** Pays a VIP order as the user would (VIP screen, then the stand-in's payment), then reloads the profile. */
    private void becomeVip() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        await(() -> vip.vipAdapter.getItemCount() > 0 ? Boolean.TRUE : null);
        click(vip.findViewById(R.id.tv_buy));
        BackendServer.Order order = await(() -> server.orders(phone).isEmpty() ? null : server.orders(phone).get(0));
        assertTrue(server.payOrder(order.prepayId));
        Robolectric.buildActivity(SettingActivity.class).setup();
        await(() -> UserPrefs.getVipState() != 0 ? Boolean.TRUE : null);
    }

    private static void insert(DbClockTb clock) {
        offMain(() -> {
            DbClockDataBase db = DbClockDataBase.getInstance();
            db.clockDao().insert(clock);
            db.weekDayClockDao().insert(clock.getWeekList());
            for (WeekDayClockTb day : clock.getWeekList()) {
                db.clockEventDao().insert(day.getEventList());
            }
            return null;
        });
    }

    /** Room refuses the main thread, which is the test's thread under Robolectric. */
    private static <T> T offMain(Callable<T> work) {
        ExecutorService disk = Executors.newSingleThreadExecutor();
        try {
            return disk.submit(work).get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            disk.shutdown();
        }
    }

    private static DbClockTb clock(String uuid, String name, String created, String updated) {
        DbClockTb clock = new DbClockTb();
        clock.setClock_uuid(uuid);
        clock.setName(name);
        clock.setCreate_time(created);
        clock.setUpdate_time(updated);
        clock.setIs_creator(1);
        WeekDayClockTb day = new WeekDayClockTb();
        day.setWeekday_clock_uuid("wd-" + uuid);
        day.setClock_uuid(uuid);
        day.setWeekdays("1,2,3,4,5,6,7");
        ClockEventTb event = new ClockEventTb();
        event.setEvent_uuid("ev-" + uuid);
        event.setWeekday_clock_uuid("wd-" + uuid);
        event.setClock_uuid(uuid);
        event.setEvent_title("Sleep");
        event.setBegin("00:00");
        event.setEnd("07:00");
        event.setColor("#7AB5FC");
        day.setEventList(new ArrayList<>(Collections.singletonList(event)));
        clock.setWeekList(new ArrayList<>(Collections.singletonList(day)));
        return clock;
    }

    private static List<String> names(MyClockActivity clocks) {
        List<String> names = new ArrayList<>();
        for (DbClockTb clock : clocks.clockList) {
            names.add(clock.getName());
        }
        return names;
    }

    private static <T> List<T> nonEmpty(List<T> list) {
        return list == null || list.isEmpty() ? null : list;
    }

    /** Clicks as a user would; ButterKnife's click debounce is re-armed first, as the next frame would. */
    private static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
        return null;
    }
}
