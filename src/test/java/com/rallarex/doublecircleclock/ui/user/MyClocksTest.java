/*
 * Drives the my-clocks screen through Robolectric while signed in to a local backend. Clock rows
 * are written straight into the Room database, so the screen has rows to list. Each test then
 * builds a fresh MyClockActivity and waits until its clockList has the expected size before
 * acting, because the activity loads the list asynchronously. Sharing and membership checks read
 * the server's view of users and clocks through the shared `server` object. VIP status is earned
 * by paying a real order before the screen opens, since the activity reads the VIP state when it
 * is built.
 */
package com.rallarex.doublecircleclock.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.db.DbClockDataBase;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.db.tool.DBAddTool;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.clock.presenter.WeekTablePresenter;
import app.clock.ui.ClockPrintAdapter;
import app.ui.dialog.ClockMenuDialog;
import app.ui.dialog.ImageTextDialog;
import app.ui.dialog.NameInputDialog;
import app.util.AppUtils;
import app.util.UserPrefs;
import stub.backend.BackendServer;

/**
 * My clocks, opened from the settings screen: the list and its sort orders, adding a clock within
 * the VIP limits, and the per-clock menu against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyClocksTest extends TestSupport {

    /**
     * Mobile number of the currently signed-in user. signIn sets it before every test and signInAs
     * replaces it. It keys every server lookup and also makes the shared clock's uuid unique per
     * owner.
     */
    private String phone;

    /**
     * Runs before each test, so every test starts with a fresh signed-in user and no clocks.
     */
    @Before
    public void signedIn() {
        phone = signIn().mobile;
    }

    /**
     * Beta is the default clock, but its created and updated times both fall between the other two
     * clocks' times. Its name also sorts after Alpha. So Beta can only come first in every order
     * because it is the default. Gamma was created first and updated last, and Alpha the reverse.
     * Each sort option therefore either keeps Alpha before Gamma or swaps them.
     */
    @Test
    public void listShowsTheClocksDefaultFirstInEachSortOrder() {
        insert(clock("c-b", "Beta", "2024-01-02 10:00:00", "2024-03-01 10:00:00"));
        insert(clock("c-a", "Alpha", "2024-01-03 10:00:00", "2024-02-01 10:00:00"));
        insert(clock("c-c", "Gamma", "2024-01-01 10:00:00", "2024-04-01 10:00:00"));
        UserPrefs.setDefaultClockUuid("c-b");

        MyClockActivity clocks = openMyClocks();
        // The list loads off the main thread once the activity resumes, so reading it straight
        // after setup could still see it empty.
        waitFor("3 listed clocks", () -> clocks.clockList.size() == 3);
        // By name, A to Z, with the default clock on top.
        assertEquals(Arrays.asList("Beta", "Alpha", "Gamma"), names(clocks));
        assertTrue(clocks.clockList.get(0).isDefalut());

        // The sort icon opens a dialog whose options reuse the ids tv_rename, tv_move, tv_dismiss
        // and tv_share. The same dialog view stays in use for all the clicks below.
        click(clocks.findViewById(R.id.iv_clock_sort));
        View sortDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(sortDialog.findViewById(R.id.tv_rename));
        // Every click re-sorts the list at once, and the default Beta stays on top. Only the order
        // of Alpha and Gamma alternates.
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
        // The last option clicked leaves sort type 3 with ordering switched off, and both are read
        // back from the per-user preferences.
        assertFalse(UserPrefs.isOrderEnabled());
        // A new activity has no memory of the old one, so the Gamma-before-Alpha order here can
        // only come from the stored preferences.
        MyClockActivity again = openMyClocks();
        waitFor("3 listed clocks", () -> again.clockList.size() == 3);
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), names(again));
    }

    /**
     * Shows the path a free user takes to a new clock: the add icon, the name dialog, then
     * EditActivity. The activity's extras carry the new uuid that the database rows are found by.
     * The limit for a free user is one clock.
     */
    @Test
    public void addCreatesOneClockForAFreeUserAndRefusesASecond() {
        MyClockActivity clocks = openMyClocks();
        click(clocks.findViewById(R.id.iv_clock_add));
        // The add icon opens a NameInputDialog only while the user is under the limit. Here the
        // list is empty.
        NameInputDialog dialog = (NameInputDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.nameEdit.setText("工作日");
        click(dialog.confirmButton);

        // Confirming the name starts EditActivity with isSave set and the new clock's uuid as the
        // clock_id extra.
        Intent edit = shadowOf(clocks).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isSave", false));
        String uuid = edit.getStringExtra("clock_id");
        // The rows are written asynchronously, so the test polls for them, and Room queries must
        // run off the main thread.
        DbClockTb saved = await("the new clock", () -> offMain(() -> DbClockDataBase.getInstance().clockDao().selectDbClockByClockUuid(uuid)));
        assertEquals("工作日", saved.getName());
        // A new clock gets one weekday group that covers all seven days.
        List<WeekDayClockTb> groups = await("its groups", () -> nonEmpty(offMain(() -> DbClockDataBase.getInstance().weekDayClockDao().selectWeekDayTbByClockUuid(uuid))));
        assertEquals(1, groups.size());
        assertEquals("1,2,3,4,5,6,7", groups.get(0).getWeekdays());
        // That group comes with two events, which are found through the group's own uuid.
        List<ClockEventTb> events = await("its events", () -> nonEmpty(offMain(() -> DbClockDataBase.getInstance().clockEventDao().selectEventTbByWeekDayUuid(groups.get(0).getWeekday_clock_uuid()))));
        assertEquals(2, events.size());

        // Back on the list the new clock is counted; a free user may not add a second one.
        MyClockActivity back = openMyClocks();
        waitFor("1 listed clock", () -> back.clockList.size() == 1);
        // The shadow forgets the name dialog shown earlier, so a null here proves the second tap
        // opened no dialog at all.
        ShadowDialog.reset();
        click(back.findViewById(R.id.iv_clock_add));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    /**
     * At twelve clocks a VIP is refused with a toast and no dialog. Once one clock is removed,
     * leaving eleven, the name dialog opens again.
     */
    @Test
    public void aVipMayAddUpToTwelveClocks() {
        becomeVip();
        // The uuids run from c-0 to c-11, and that is exactly the twelve-clock limit.
        for (int i = 0; i < 12; i++) {
            insert(clock("c-" + i, "Clock " + i, "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        }
        MyClockActivity clocks = openMyClocks();
        waitFor("12 listed clocks", () -> clocks.clockList.size() == 12);
        ShadowDialog.reset();
        click(clocks.findViewById(R.id.iv_clock_add));
        assertNull(ShadowDialog.getLatestDialog());
        // The refusal is only a toast, with the count of twelve in its text.
        assertEquals("已有12套时钟，\n不能再增加了", ShadowToast.getTextOfLatestToast());

        // Only the clock row is deleted, so the limit must count listed clocks and not groups or
        // events.
        offMain(() -> {
            DbClockDataBase.getInstance().clockDao().deleteDbClock("c-0");
            return null;
        });
        // A new activity is built so that the count is reloaded from the database.
        MyClockActivity fewer = openMyClocks();
        waitFor("11 listed clocks", () -> fewer.clockList.size() == 11);
        click(fewer.findViewById(R.id.iv_clock_add));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NameInputDialog);
    }

    /**
     * Choosing Set as default from a clock's menu updates both the server's user record and the
     * local preference.
     */
    @Test
    public void setAsDefaultReachesTheServer() {
        insert(clock("c-1", "One", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        insert(clock("c-2", "Two", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        MyClockActivity clocks = openMyClocks();
        waitFor("2 listed clocks", () -> clocks.clockList.size() == 2);
        // Rows are ordered by name, so the test looks up Two's position instead of assuming it.
        int two = names(clocks).indexOf("Two");

        ClockMenuDialog menu = openMenu(clocks, two);
        click(menu.defaultOption);

        // The server call is asynchronous, so the test polls the backend until its default clock
        // for this user changes.
        waitFor("the default on the server", () -> "c-2".equals(server.user(phone).defaultClock));
        assertEquals("c-2", UserPrefs.getDefaultClockUuid());
    }

    /**
     * A free user who chooses copy or print from the menu gets an ImageTextDialog, and no second
     * clock appears in the database.
     */
    @Test
    public void copyAndPrintAreRefusedForAFreeUser() {
        insert(clock("c-1", "One", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        MyClockActivity clocks = openMyClocks();
        waitFor("1 listed clock", () -> clocks.clockList.size() == 1);

        // A new menu is opened for each option, because each click goes through openMenu again.
        click(openMenu(clocks, 0).copyOption);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);
        click(openMenu(clocks, 0).printOption);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);

        // The test idles for half a second so that any background copy would have had time to
        // write. Only then does it check that the count is still one.
        idleFor(500);
        assertEquals(1, (int) offMain(() -> DbClockDataBase.getInstance().clockDao().selectDbClockList().size()));
    }

    /**
     * A VIP passes the print and copy checks. The test checks the print adapter's page count and
     * the layout of the page view, and it checks that a copy gets new uuids but keeps the events.
     */
    @Test
    public void aVipPrintsTheWeekTableAndCopiesAClock() {
        becomeVip();
        insert(clock("c-1", "One", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        MyClockActivity clocks = openMyClocks();
        waitFor("1 listed clock", () -> clocks.clockList.size() == 1);

        // The dialog shadow is reset so that a stale ImageTextDialog from an earlier click cannot
        // satisfy the assertion.
        ShadowDialog.reset();
        click(openMenu(clocks, 0).printOption);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);
        // What the print service then asks of the app's adapter: the page count, then each page drawn as onWrite
        // draws it (measured at the page's pixel size, laid out, drawn; Robolectric has no PdfDocument to draw on).
        DbClockTb shown = clocks.clockAdapter.getData().get(0);
        // The test builds the adapter from the same data the screen shows: the first listed
        // clock's name and weekday groups, made into pages by the screen's presenter.
        ClockPrintAdapter printAdapter = new ClockPrintAdapter(clocks, "OneEvent",
                ((WeekTablePresenter) clocks.presenter).buildPages(shown.getName(), shown.getWeekList()));
        // The test uses A4 at 300 dpi with no margins, so the whole page area is usable.
        PrintAttributes a4 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("r", "r", 300, 300)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        int[] pages = new int[1];
        // onLayout reports its PrintDocumentInfo through the callback. The one-element array
        // carries the page count out of the anonymous class.
        printAdapter.onLayout(null, a4, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                pages[0] = info.getPageCount();
            }
        }, null);
        // One weekday group gives one page.
        assertEquals(1, pages[0]);
        // The document that layout opened is closed here, because the page is drawn onto a bitmap
        // below.
        printAdapter.pdfDocument.close();
        // 595 by 842 is A4 in points, converted from dp to pixels for this device. ARGB_4444 uses
        // half the bytes per pixel of ARGB_8888.
        Bitmap page = Bitmap.createBitmap(AppUtils.dp2px(clocks, 595f), AppUtils.dp2px(clocks, 842f), Bitmap.Config.ARGB_4444);
        View view = printAdapter.views.get(0);
        view.measure(page.getWidth(), page.getHeight());
        view.layout(0, 0, page.getWidth(), page.getHeight());
        view.draw(new Canvas(page));
        // The page-count label must start at or below the bottom of the content layout, so the two
        // never overlap.
        assertTrue(view.findViewById(R.id.pageCount).getTop() >= view.findViewById(R.id.parentLayout).getBottom());

        click(openMenu(clocks, 0).copyOption);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);
        waitFor("2 listed clocks", () -> clocks.clockList.size() == 2);
        // The copy's name is the original's name plus a suffix. It is found by name because name
        // order decides its position.
        DbClockTb copy = clocks.clockList.get(names(clocks).indexOf("One-复制"));
        assertFalse("c-1".equals(copy.getClock_uuid()));
        assertFalse("wd-c-1".equals(copy.getWeekList().get(0).getWeekday_clock_uuid()));
        // The copy gets new uuids at both the clock level and the group level, but keeps the one
        // event that clock() built.
        assertEquals(1, copy.getWeekList().get(0).getEventList().size());
    }

    /**
     * The test is built from an event that crosses midnight, 22:00 to 01:30. The length is 120
     * minutes up to midnight plus 90 after it, which is 210 minutes, shown as 3 hours 30.
     */
    @Test
    public void theWeekTableGivesAnEventPastMidnightItsLength() {
        WeekDayClockTb day = clock("c-1", "One", "2024-01-01 10:00:00", "2024-01-01 10:00:00").getWeekList().get(0);
        day.getEventList().get(0).setBegin("22:00");
        day.getEventList().get(0).setEnd("01:30");
        // buildPages is given a null context here, so it builds pages without the activity.
        View page = new WeekTablePresenter(null).buildPages("One", Collections.singletonList(day)).get(0);
        // the day's title, the items heading, the column header, then the event's row
        View row = ((LinearLayout) page.findViewById(R.id.parentLayout)).getChildAt(3);
        assertEquals("3时30分", ((TextView) row.findViewById(R.id.time)).getText().toString());
    }

    /**
     * The default clock's delete option only shows a toast. Any other clock needs the confirm
     * dialog, and after that both its row and its weekday groups are gone.
     */
    @Test
    public void deleteRemovesTheClockAndItsGroupsButNotTheDefault() {
        insert(clock("c-1", "One", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        insert(clock("c-2", "Two", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        UserPrefs.setDefaultClockUuid("c-1");
        MyClockActivity clocks = openMyClocks();
        waitFor("2 listed clocks", () -> clocks.clockList.size() == 2);

        // The default clock sits on top and cannot be deleted: a toast refuses, no confirm dialog opens.
        assertEquals("c-1", clocks.clockList.get(0).getClock_uuid());
        // The test counts toasts before the click, so the refusal shows up as exactly one new
        // toast.
        int toasts = ShadowToast.shownToastCount();
        click(openMenu(clocks, 0).deleteOption);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // actionDialog is still null, which shows that no confirm dialog was ever created for the
        // default clock.
        assertNull(clocks.actionDialog);
        assertNotNull(offMain(() -> DbClockDataBase.getInstance().clockDao().selectDbClockByClockUuid("c-1")));

        // Position 1 is Two, because the default c-1 is kept on top.
        click(openMenu(clocks, 1).deleteOption);
        assertTrue(clocks.actionDialog.isShowing());
        click(clocks.actionDialog.confirmButton);

        // The test waits for the clock row to go first, then checks that its groups were removed
        // with it.
        waitFor("the clock deleted", () -> offMain(() -> DbClockDataBase.getInstance().clockDao().selectDbClockByClockUuid("c-2")) == null);
        assertTrue(offMain(() -> DbClockDataBase.getInstance().weekDayClockDao().selectWeekDayTbByClockUuid("c-2").isEmpty()));
        waitFor("1 listed clock", () -> clocks.clockList.size() == 1);
        assertEquals("c-1", clocks.clockList.get(0).getClock_uuid());
    }

    /**
     * The owner's members list shows the member nickname the server holds. Deleting that member
     * through the confirm dialog removes the shared clock from the member's account on the server.
     */
    @Test
    public void membersListShowsTheServersMembersAndARemovalReachesTheServer() {
        BackendServer.User member = shareWithAMember();
        MyClockActivity clocks = openMyClocks();
        waitFor("1 listed clock", () -> clocks.clockList.size() == 1);
        click(openMenu(clocks, 0).membersOption);
        // The members are fetched from the server, so the adapter fills some time after the dialog
        // opens.
        waitFor("the member listed", () -> clocks.shareUserDialog.userAdapter.getItemCount() == 1);
        assertEquals("Member", clocks.shareUserDialog.userAdapter.getData().get(0).getNickname());
        // For the owner, the title formats share_clock_admin with the app's own word for the
        // viewer.
        assertEquals(clocks.getString(R.string.share_clock_admin, "我"), clocks.shareUserDialog.titleText.getText().toString());

        RecyclerView list = clocks.shareUserDialog.userList;
        // Rows only get view holders after a layout pass. Without one,
        // findViewHolderForAdapterPosition would return null.
        layout(list);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_image));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.exit_confirm_button);
        click(confirm);

        // Success is read from the server: the member no longer holds any clock.
        waitFor("the member's clock gone", () -> server.clocks(member.mobile).isEmpty());
    }

    /**
     * When the owner quits, the member loses the clock on the server and the owner's local clock
     * is deleted as well.
     */
    @Test
    public void theOwnersQuitEndsTheShareAndDeletesTheClock() {
        BackendServer.User member = shareWithAMember();
        MyClockActivity clocks = openMyClocks();
        waitFor("1 listed clock", () -> clocks.clockList.size() == 1);
        click(openMenu(clocks, 0).membersOption);
        waitFor("the member listed", () -> clocks.shareUserDialog.userAdapter.getItemCount() == 1);

        // quitText opens a confirm dialog, and its exit_confirm_button carries out the quit.
        click(clocks.shareUserDialog.quitText);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.exit_confirm_button));

        waitFor("the member's clock gone", () -> server.clocks(member.mobile).isEmpty());
        waitFor("the clock deleted", () -> offMain(() -> DbClockDataBase.getInstance().clockDao().selectDbClockByClockUuid("c-share-" + phone)) == null);
    }

    /**
     * Sharing pictures builds one page view per weekday group, two here, for a VIP. A free user
     * gets an ImageTextDialog and no views.
     */
    @Test
    public void aVipSharesOnePicturePerWeekdayGroupAndAFreeUserIsRefused() {
        DbClockTb two = clock("c-1", "One", "2024-01-01 10:00:00", "2024-01-01 10:00:00");
        // The default group is narrowed to weekdays 1 to 5, and a second group takes 6 and 7.
        two.getWeekList().get(0).setWeekdays("1,2,3,4,5");
        WeekDayClockTb weekend = new WeekDayClockTb();
        weekend.setWeekday_clock_uuid("wd-c-1-weekend");
        weekend.setClock_uuid("c-1");
        weekend.setWeekdays("6,7");
        weekend.setEventList(new ArrayList<>());
        two.getWeekList().add(weekend);
        insert(two);
        MyClockActivity clocks = openMyClocks();
        waitFor("1 listed clock", () -> clocks.clockList.size() == 1);

        click(openMenu(clocks, 0).shareOption);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);
        // addedViews stays null when the share is refused, so no page was ever built.
        assertNull(clocks.addedViews);

        becomeVip();
        // A new activity is needed after becoming VIP, because the one above was built with the
        // free-user state.
        MyClockActivity vip = openMyClocks();
        waitFor("1 listed clock", () -> vip.clockList.size() == 1);
        ShadowDialog.reset();
        click(openMenu(vip, 0).shareOption);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ImageTextDialog);
        // Two page views are built, one per weekday group.
        assertEquals(2, vip.addedViews.size());
        // The pages are laid into the window, then handed to the print service.
        View root = vip.findViewById(android.R.id.content).getRootView();
        waitFor("the pages in the window", () -> vip.addedViews.stream().allMatch(page -> page.getParent() == root));
    }

    /**
     * A member with a VIP account sees the quit option and the owner named as admin. When the
     * member quits, only the member's side changes: the server drops the member's clock, the owner
     * keeps theirs and the local copy is deleted.
     */
    @Test
    public void aMemberQuitsTheShareAndLosesTheClock() {
        // The owner's number is kept here because signInAs overwrites phone with the member's
        // number.
        String owner = phone;
        BackendServer.User member = shareWithAMember();
        signInAs(member);
        becomeVip();
        // The local row uses the server's shared uuid with is_creator 0. That is how a member's
        // copy of the clock looks.
        DbClockTb mine = clock("c-share-" + owner, "Shared", "2024-01-01 10:00:00", "2024-01-01 10:00:00");
        mine.setIs_creator(0);
        insert(mine);
        MyClockActivity clocks = openMyClocks();
        waitFor("1 listed clock", () -> clocks.clockList.size() == 1);
        click(openMenu(clocks, 0).membersOption);
        // quitText only becomes visible once the members load finishes, so the test waits instead
        // of asserting at once.
        waitFor("the quit offered", () -> clocks.shareUserDialog.quitText.getVisibility() == View.VISIBLE);
        String admin = clocks.getString(R.string.share_clock_admin, server.user(owner).nickname);
        waitFor("the owner named as admin", () -> admin.equals(clocks.shareUserDialog.titleText.getText().toString()));

        click(clocks.shareUserDialog.quitText);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.exit_confirm_button));

        waitFor("the member off the share", () -> server.clocks(member.mobile).isEmpty());
        // The owner's one clock survives the member leaving.
        assertEquals(1, server.clocks(owner).size());
        waitFor("the clock deleted", () -> offMain(() -> DbClockDataBase.getInstance().clockDao().selectDbClockByClockUuid("c-share-" + owner)) == null);
    }

    /**
     * loadClocks can run on a background thread, but the list the rows draw from must only change
     * on the main thread.
     */
    @Test
    public void aReloadOffTheMainThreadChangesTheShownListOnlyOnTheMainThread() throws Exception {
        insert(clock("c-a", "Alpha", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));
        MyClockActivity clocks = openMyClocks();
        waitFor("1 listed clock", () -> clocks.clockList.size() == 1);
        insert(clock("c-b", "Beta", "2024-01-01 10:00:00", "2024-01-01 10:00:00"));

        // As the resume reload and a refresh event run it, on a background thread: the list the rows
        // are drawn from changes when the main thread takes the reload, not under it.
        Thread reload = new Thread(clocks::loadClocks);
        // The thread is joined with a 10-second limit, so a load that hangs cannot block the test
        // forever.
        reload.start();
        reload.join(10000);
        // Beta is already in the database, but until the main looper runs, the shown list still
        // has only Alpha.
        assertEquals(Collections.singletonList("Alpha"), names(clocks));
        // Running the main looper applies the posted reload, and only then does Beta appear.
        idle();
        assertEquals(Arrays.asList("Alpha", "Beta"), names(clocks));
    }

    /**
     * Recycled rows must not keep data from the clock they showed before. Only the row at position
     * 0 shows the marker, and rows from position 20 onward show no picture even after a view that
     * had one is reused.
     */
    @Test
    public void recycledRowsShowNeitherTheFirstRowsMarkerNorAnotherClocksPicture() throws Exception {
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A local HTTP server on a free port answers every path with the same 20x20 PNG, so each
        // image URL loads.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", ex -> {
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        host.start();
        try {
            // The first 20 clocks have a picture for today, the last 20 none.
            for (int i = 0; i < 40; i++) {
                // Names are zero-padded so that sorting by name matches the index. That keeps
                // adapter position equal to i.
                DbClockTb clock = clock(String.format("c-%02d", i), String.format("Clock %02d", i), "2024-01-01 10:00:00", "2024-01-01 10:00:00");
                if (i < 20) {
                    clock.getWeekList().get(0).setWeekday_clock_image("http://127.0.0.1:" + host.getAddress().getPort() + "/c" + i + ".png");
                }
                insert(clock);
            }
            MyClockActivity clocks = openMyClocks();
            waitFor("40 listed clocks", () -> clocks.clockList.size() == 40);
            RecyclerView list = clocks.recyclerClock;
            layout(list);
            // The test waits until both the first and the last visible rows have a picture loaded.
            // That way a later missing picture means the row was cleared, not still loading.
            waitFor("the pictures of the first rows", () -> picture(list, 0) != null && picture(list, list.getChildCount() - 1) != null);

            // Scrolled to the end, the rows of the first clocks are bound again to later ones: only
            // the first row has the marker, and the last 20 clocks have no picture.
            while (list.canScrollVertically(1)) {
                // It scrolls in 100-pixel steps and idles after each one, so views are recycled
                // and rebound gradually and every visible row is checked at every step.
                list.scrollBy(0, 100);
                idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    int position = list.getChildAdapterPosition(list.getChildAt(i));
                    TextView name = list.getChildAt(i).findViewById(R.id.txt_name);
                    assertTrue(name.getText() + "'s marker", position == 0 || name.getCompoundDrawables()[0] == null);
                    assertTrue(name.getText() + "'s picture", position < 20 || picture(list, i) == null);
                }
            }
            // The loop must have reached the end, so the last child shows clock 39.
            assertEquals(39, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
        } finally {
            // The server is stopped even when an assertion fails, so the port and thread are
            // freed.
            host.stop(0);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static android.graphics.drawable.Drawable picture(RecyclerView list, int child) {
        // The argument is a child index among the visible views, not an adapter position.
        return ((ImageView) list.getChildAt(child).findViewById(R.id.img_clock)).getDrawable();
    }

    /** A VIP's clock (a uuid per owner: the server refuses one another test's owner left), uploaded through the app's queue, that a second user joined with its invite token. */
    private BackendServer.User shareWithAMember() {
        // Sharing needs VIP, so the owner pays before the clock is created.
        becomeVip();
        // The member's number reuses the owner's digits from the eighth on, so it differs from the
        // owner's but is still unique for each owner.
        BackendServer.User member = server.addUser("86", "1360000" + phone.substring(7), null);
        member.nickname = "Member";
        DbClockTb shared = clock("c-share-" + phone, "Shared", "2024-01-01 10:00:00", "2024-01-01 10:00:00");
        offMain(() -> {
            new DBAddTool(RuntimeEnvironment.getApplication()).addDbClock(shared);
            return null;
        });
        // DBAddTool queues the upload, so the test waits until the server lists a clock for the
        // owner.
        waitFor("the upload", () -> !server.clocks(phone).isEmpty());

        // The owner's members list creates the invite token, which the member's share page uses.
        MyClockActivity clocks = openMyClocks();
        waitFor("1 listed clock", () -> clocks.clockList.size() == 1);
        click(openMenu(clocks, 0).membersOption);
        // The token only exists after the dialog's request to the server returns, so the test
        // polls for it.
        String token = await("the invite token", () -> clocks.shareUserDialog.shareCode);
        assertTrue(server.joinShare(token, member.mobile));
        // The dialog is dismissed so that the caller can open a fresh members list.
        clocks.shareUserDialog.dismiss();
        return member;
    }

    /** Signs out, then stores this backend user as the signed-in one (as signIn does for a new user). */
    private void signInAs(BackendServer.User user) {
        // Signing out first clears the owner's state before the member's values are written.
        signOut();
        UserPrefs.prefs.encode("user_is_login", 1);
        UserPrefs.prefs.encode("user_id", user.id);
        UserPrefs.prefs.encode("user_mobile", user.mobile);
        UserPrefs.prefs.encode("user_nickname", user.nickname);
        UserPrefs.prefs.encode("user_session_id", server.sessionFor(user.mobile));
        // Later server lookups and becomeVip then act for this user.
        phone = user.mobile;
    }

    /**
     * setup runs create, start and resume, and resume starts the asynchronous load. Callers must
     * wait for clockList before reading it.
     */
    private MyClockActivity openMyClocks() {
        return Robolectric.buildActivity(MyClockActivity.class).setup().get();
    }

    /**
     * Opens the row's menu through its more icon and returns the menu dialog the activity keeps.
     * The position must be visible after layout.
     */
    private ClockMenuDialog openMenu(MyClockActivity clocks, int position) {
        RecyclerView recycler = clocks.recyclerClock;
        // The recycler is laid out first, so the row at this position has a view holder.
        layout(recycler);
        click(recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_more));
        assertTrue(clocks.clockMenuDialog.isShowing());
        return clocks.clockMenuDialog;
    }

    /** Pays a VIP order as the user would (VIP screen, then the stand-in's payment), then reloads the profile. */
    private void becomeVip() {
        // The VIP screen loads its prices from the server. The buy button only works once the
        // adapter has them.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitFor("the VIP prices", () -> vip.vipAdapter.getItemCount() > 0);
        click(vip.findViewById(R.id.tv_buy));
        // The order shows up on the server asynchronously, so the test waits for this user's first
        // order.
        BackendServer.Order order = await("the order", () -> server.orders(phone).isEmpty() ? null : server.orders(phone).get(0));
        assertTrue(server.payOrder(order.prepayId));
        // A settings screen is built so that the profile reloads and the VIP state is stored.
        Robolectric.buildActivity(SettingActivity.class).setup();
        waitFor("the VIP state", () -> UserPrefs.getVipState() != 0);
    }

    /**
     * Writes the clock, then all its groups, then each group's events, from the lists that clock()
     * built. Room needs this off the main thread.
     */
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

    /**
     * Builds a clock with one group for all seven days and one event from 00:00 to 07:00. Group
     * and event uuids are the clock uuid with the prefixes wd- and ev-. The lists are ArrayList
     * copies because singletonList cannot grow, and tests add groups to them.
     */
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

    /**
     * Names in the order of clockList, the list the rows are drawn from.
     */
    private static List<String> names(MyClockActivity clocks) {
        List<String> names = new ArrayList<>();
        for (DbClockTb clock : clocks.clockList) {
            names.add(clock.getName());
        }
        return names;
    }

    /**
     * Maps null or empty to null, so an empty query counts as not yet there while the caller is
     * waiting.
     */
    private static <T> List<T> nonEmpty(List<T> list) {
        return list == null || list.isEmpty() ? null : list;
    }

    /** Runs the main looper for a while, for what must not happen. */
    private static void idleFor(long millis) {
        // The looper runs and the thread sleeps in 20 ms steps until the deadline, so 500 ms gives
        // about 25 rounds for background work to post.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and the loop goes on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }
}
