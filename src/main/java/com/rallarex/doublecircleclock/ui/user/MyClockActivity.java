/*
 * Lists the user's clocks from the local database and lets the user add one, sort the list, open a
 * per-clock menu, see who a clock is shared with, and print clock views. loadClocks reads the
 * rows, possibly off the UI thread, and copies them into clockList on the UI thread. sortClocks
 * orders that list by the sort type and direction stored in UserPrefs and then moves the default
 * clock to the front. The same clockList instance backs ClockShowAdapter, so changes to it reach
 * the screen only through adapter notifications. Presenter callbacks for sharing arrive through
 * the ShareUserView methods and write into shareUserDialog. Back navigation and closeActivity
 * return RESULT_OK with update_clock set to 1, which SettingActivity uses to recount clocks.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.content.Intent;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.tool.DBAddTool;
import com.rallarex.doublecircleclock.db.tool.DBDeleteTool;
import com.rallarex.doublecircleclock.db.tool.DBSelectTool;
import com.rallarex.doublecircleclock.model.ShareClockModel;
import com.rallarex.doublecircleclock.model.ShareClockUserModel;
import com.rallarex.doublecircleclock.ui.home.MainActivity;
import com.rallarex.doublecircleclock.ui.user.adapter.ClockShowAdapter;
import com.rallarex.doublecircleclock.R;

import app.common.CountryCodeUtils;
import jalretra.view.ShareUserView;
import app.clock.presenter.WeekTablePresenter;
import app.clock.listener.MyClockNameCallback;
import app.clock.listener.ClockItemClickListener;
import app.clock.listener.ClockNameComparator;
import app.clock.listener.ClockOptionListener;
import app.clock.listener.ClockRefreshTask;
import app.clock.listener.CreateTimeAscComparator;
import app.clock.listener.CreateTimeDescComparator;
import app.clock.listener.MyClockReloadTask;
import app.clock.listener.RefreshClockListTask;
import app.clock.listener.SortSettingsListener;
import app.clock.listener.UpdateTimeAscComparator;
import app.clock.listener.UpdateTimeDescComparator;
import app.clock.ui.ClockPrintAdapter;
import app.util.AppUtils;
import app.util.ThreadPools;
import app.util.UserPrefs;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.ClockMenuDialog;
import app.ui.dialog.ClockSortDialog;
import app.ui.dialog.NameInputDialog;
import app.ui.dialog.ShareClockUserDialog;
import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyClockActivity extends RxBaseActivity<WeekTablePresenter> implements ShareUserView {

    @BindView(R.id.recycler_clock)
    public RecyclerView recyclerClock;

    /**
     * Index of the default clock found during sortClocks, or -1 for none; it is reset to -1 right
     * after the clock is moved, so the next sort starts clean.
     */
    public int pendingIndex = -1;
    /**
     * Same list instance handed to ClockShowAdapter in initData; loadClocks clears and refills it
     * in place rather than assigning a new list.
     */
    public List<DbClockTb> clockList;
    public ClockShowAdapter clockAdapter;
    public DBSelectTool dbSelectTool;
    public DBAddTool dbAddTool;
    public DBDeleteTool dbDeleteTool;
    /**
     * Latest result of selectAllDbClockData; loadClocks reassigns it on every call.
     */
    public List<DbClockTb> dbClockList;


    /**
     * Read from UserPrefs in initData; sortClocks compares each clock's uuid against it to find
     * the default clock.
     */
    public String defaultClockUuid;

    public ClockMenuDialog clockMenuDialog;
    public ClockSortDialog clockSortDialog;

    public ShareClockUserDialog shareUserDialog;
    /**
     * Views that onResume detaches from the window root; null means there is nothing to remove.
     */
    public List<View> addedViews;
    public ActionDialog actionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_clock;
    }

    @Override
    public void initData() {
        if (tvTitle != null) {
            tvTitle.setText("我的时钟");
        }
        // The adapter is constructed with clockList below, so the list has to exist first.
        clockList = new ArrayList<>();
        dbClockList = new ArrayList<>();
        dbSelectTool = new DBSelectTool(this);
        dbAddTool = new DBAddTool(this);
        dbDeleteTool = new DBDeleteTool(this);

        recyclerClock.setLayoutManager(new LinearLayoutManager(this));
        clockAdapter = new ClockShowAdapter(clockList);
        recyclerClock.setAdapter(clockAdapter);
        clockAdapter.setOnItemChildClickListener(new ClockItemClickListener(this));
        defaultClockUuid = UserPrefs.getDefaultClockUuid();

        // Each "refresh" event, observed with this activity as lifecycle owner, queues a
        // ClockRefreshTask on the network executor, which keeps that work off the UI thread.
        CountryCodeUtils.getEvent("refresh", String.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                ThreadPools.getInstance().networkExecutor.execute(new ClockRefreshTask(MyClockActivity.this));
            }
        });
    }


    @Override
    public void initPresenter() {
        // Builds the Dagger activity component from this activity's module and the application
        // component, then injects this activity's members.
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityModule(this));
        builder.setAppComponent(AppModule.getAppComponent());
        ((DaggerActivityComponent) builder.build()).myClockActivityInjector.injectMembers(this);
    }

    /**
     * Opens the menu for the row at position; the listener gets the same position, so it must be a
     * valid index into clockList.
     */
    public final void showClockMenu(final int position) {
        clockMenuDialog = new ClockMenuDialog(this);
        clockMenuDialog.callback = new ClockOptionListener(this, position);
        clockMenuDialog.show();

        // Clocks whose is_creator is 2 get the option group hidden; the check runs after show()
        // and is skipped when optionGroup is null.
        if (clockList.get(position).getIs_creator() == 2 && clockMenuDialog.optionGroup != null) {
            clockMenuDialog.optionGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK with update_clock = 1 is returned whether or not anything changed;
        // SettingActivity.onActivityResult reacts to it by rerunning its clock count.
        Intent intent = new Intent();
        intent.putExtra("update_clock", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Counts entries whose is_creator is 1 and returns 0 for a null list; for is_creator values 1,
     * 2, 1 the result is 2.
     */
    public final int countCreatedClocks() {
        int count = 0;
        if (clockList != null) {
            for (int i = 0; i < clockList.size(); i++) {
                if (clockList.get(i).getIs_creator() == 1) {
                    count += 1;
                }
            }
        }
        return count;
    }

    @OnClick({R.id.iv_clock_add, R.id.iv_clock_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clock_add:
                // A non-VIP user who already created one clock is stopped here without any
                // message.
                if (!CountryCodeUtils.isVip(this) && countCreatedClocks() >= 1) {
                    return;
                }
                // With 12 created clocks, adding is refused with a toast saying no more can be
                // added.
                if (countCreatedClocks() == 12) {
                    AppUtils.showToast("已有12套时钟，\n不能再增加了");
                    return;
                }
                NameInputDialog inputDialog = new NameInputDialog(this);
                // The entered name is handled by MyClockNameCallback, which is given this
                // activity.
                inputDialog.chooseListener = new MyClockNameCallback(this);
                inputDialog.show();
                break;
            case R.id.iv_clock_sort:
                if (clockSortDialog == null) {
                    clockSortDialog = new ClockSortDialog(this);
                }
                // The dialog is reused, but its listener is replaced on every open. The stored
                // sort settings are pushed in after show() and applied by updateIcons.
                clockSortDialog.callback = new SortSettingsListener(this);
                clockSortDialog.show();
                int sortType = UserPrefs.getSortType();
                boolean orderEnabled = UserPrefs.isOrderEnabled();
                clockSortDialog.sortType = sortType;
                clockSortDialog.descending = orderEnabled;
                clockSortDialog.updateIcons();
                break;
        }
    }

    /**
     * An empty table returns early, so the current list stays as it was. The adapter's list is
     * replaced and refreshed through runOnUiThread because this can run on the network executor.
     */
    public final void loadClocks() {
        dbClockList = dbSelectTool.selectAllDbClockData();
        if (dbClockList.size() == 0) {
            return;
        }
        // Captured in a final local, so the UI-thread runnable copies this result even if a later
        // load reassigns dbClockList before it runs.
        final List<DbClockTb> loaded = dbClockList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (clockList != null && clockList.size() > 0) {
                    clockList.clear();
                }
                // Refilling the existing instance keeps the adapter bound to the same list object.
                clockList.addAll(loaded);
                // run() is called directly, so the refresh task executes synchronously here on the
                // UI thread instead of being scheduled.
                new RefreshClockListTask(MyClockActivity.this).run();
            }
        });
    }

    /**
     * Sorts clockList in place by the stored sort type, then moves the default clock to index 0.
     * Type 1 sorts by name, with the direction flag passed to the comparator. Type 2 sorts by
     * update time and type 3 by creation time, each descending when order is enabled. Any other
     * type keeps the current order.
     */
    public final void sortClocks() {
        boolean isOrderEnabled = UserPrefs.isOrderEnabled();
        int sortType = UserPrefs.getSortType();
        if (sortType == 1) {
            Collections.sort(clockList, new ClockNameComparator(isOrderEnabled));
        } else if (sortType == 2) {
            if (isOrderEnabled) {
                Collections.sort(clockList, new UpdateTimeDescComparator(this));
            } else {
                Collections.sort(clockList, new UpdateTimeAscComparator(this));
            }
        } else if (sortType == 3) {
            if (isOrderEnabled) {
                Collections.sort(clockList, new CreateTimeDescComparator(this));
            } else {
                Collections.sort(clockList, new CreateTimeAscComparator(this));
            }
        }
        clockAdapter.notifyDataSetChanged();

        // Mark the default clock and move it to the top of the list
        if (!TextUtils.isEmpty(defaultClockUuid)) {
            // Every match sets its default flag, and pendingIndex ends at the last matching index.
            for (int i = 0; i < clockList.size(); i++) {
                if (defaultClockUuid.equals(clockList.get(i).getClock_uuid())) {
                    clockList.get(i).setDefalut(true);
                    pendingIndex = i;
                }
            }
        }
        // Example: for [A, B, C] with C as default, pendingIndex is 2, so C is removed and
        // reinserted at 0, giving [C, A, B].
        if (pendingIndex != -1) {
            DbClockTb dbClockTb = clockList.get(pendingIndex);
            clockList.remove(pendingIndex);
            pendingIndex = -1;
            clockList.add(0, dbClockTb);
        }
    }





    @Override
    public void showShareUser(ShareClockUserModel shareClockUserModel) {
        // The creator (user_type "1") is shown in the header and removed from the member list
        for (int i = 0; i < shareClockUserModel.getList().size(); i++) {
            // Only the first entry with user_type "1" is handled; the break after remove(i) also
            // stops the loop before indices shift under it.
            if ("1".equals(shareClockUserModel.getList().get(i).getUser_type())) {
                final String userName = shareClockUserModel.getList().get(i).getNickname();
                ShareClockUserDialog dialog = shareUserDialog;
                // A creator nickname equal to the stored nickname means the current user is the
                // creator, so the header uses "我" and row swiping stays enabled.
                if (TextUtils.equals(UserPrefs.getNickname(), userName)) {
                    dialog.titleText.setText(dialog.getContext().getString(R.string.share_clock_admin, "我"));
                    dialog.userAdapter.swipeDisabled = false;
                } else {
                    // Someone else created the clock, so the header shows their nickname, the quit
                    // text replaces the close icon and swiping is disabled.
                    dialog.titleText.setText(dialog.getContext().getString(R.string.share_clock_admin, userName));
                    dialog.quitText.setVisibility(View.VISIBLE);
                    dialog.closeImage.setVisibility(View.GONE);
                    dialog.userAdapter.swipeDisabled = true;
                }
                shareClockUserModel.getList().remove(i);
                break;
            }
        }

        // The adapter is attached and then given the remaining members, so the creator is not
        // listed again; shareUserDialog must already exist when the presenter calls back.
        shareUserDialog.userList.setAdapter(shareUserDialog.userAdapter);
        shareUserDialog.userAdapter.setList(shareClockUserModel.getList());
    }

    @Override
    public void onShareEmpty() {
        // Dismisses the member dialog when the presenter reports an empty share.
        shareUserDialog.dismiss();
    }

    @Override
    public void showShareUsers(List<String> shareUserNumbers) {
        // Opens MainActivity and finishes this screen without setting a result.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void closeActivity() {
        // Goes through onBackPressed so that closing also returns the update_clock result.
        onBackPressed();
    }

    @Override
    public void showShareClock(ShareClockModel shareClockModel) {
        // Keeps the share token and title on the dialog as shareCode and shareName.
        shareUserDialog.shareCode = shareClockModel.getToken();
        shareUserDialog.shareName = shareClockModel.getTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the clocks on the network executor, so returning from another
        // screen picks up database changes.
        ThreadPools.getInstance().networkExecutor.execute(new MyClockReloadTask(this));
        if (addedViews != null) {
            // Each view in addedViews is removed from the window's root view, cast here to
            // FrameLayout; the list itself is not cleared.
            FrameLayout rootView = (FrameLayout) findViewById(android.R.id.content).getRootView();
            for (View view : addedViews) {
                rootView.removeView(view);
            }
        }
    }

    /*打印文档*/
    public static void printClocks(MyClockActivity context, String fileName, List<View> clockList) {
        // Sends the given views to the system print service through ClockPrintAdapter, along with
        // fileName. The job name is the app name followed by " Document". Passing null attributes
        // leaves page settings to the print dialog's defaults.
        PrintManager printManager = (PrintManager) context.getSystemService(PRINT_SERVICE);
        String jobName = context.getString(R.string.app_name) + " Document";
        printManager.print(jobName, new ClockPrintAdapter(context, fileName, clockList), null);
    }
}
