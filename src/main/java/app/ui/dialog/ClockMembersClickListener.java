/*
 * Handles the members entry of the clock menu. The menu is closed first. Only when the
 * availability check passes and a callback is present does work continue: the callback is treated
 * as a ClockOptionListener, and its activity, presenter and position pick the clock. Creators also
 * request invite data. Every user then requests the member list and gets a fresh
 * ShareClockUserDialog wired with delete and quit callbacks for the same position.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.doublecircleclock.params.PhoneParams;
import com.rallarex.doublecircleclock.ui.user.MyClockActivity;

import app.clock.listener.ClockOptionListener;
import app.clock.listener.ShareUserDeleteCallback;
import app.clock.listener.ShareQuitCallback;
import app.clock.presenter.ShareClockDataCallback;
import app.clock.presenter.ShareUserCallback;
import app.clock.presenter.WeekTablePresenter;
import app.common.CountryCodeUtils;

/**
 * Menu action for a clock's members. A creator also loads the clock's share token. Every user then
 * loads the member list and sees a new share-user dialog.
 */
public final class ClockMembersClickListener implements View.OnClickListener {
    public final ClockMenuDialog menuDialog;

    public ClockMembersClickListener(ClockMenuDialog menuDialog) {
        this.menuDialog = menuDialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed before the availability check, so the menu closes even when nothing else
        // happens.
        menuDialog.dismiss();
        if (CountryCodeUtils.checkAvailable(menuDialog.context)) {
            ClockMenuDialog.ClockMenuCallback callback = menuDialog.callback;
            if (callback != null) {
                // The cast assumes the menu callback is a ClockOptionListener. Any other
                // implementation throws ClassCastException here.
                ClockOptionListener listener = (ClockOptionListener) callback;
                // The value 1 marks the current user as creator. There is no else, so the
                // member-list steps below also run for creators.
                if (listener.activity.clockList.get(listener.position).getIs_creator() == 1) {
                    MyClockActivity activity = listener.activity;
                    // Likewise assumes the activity's presenter is a WeekTablePresenter.
                    WeekTablePresenter presenter = (WeekTablePresenter) activity.presenter;
                    String clockUuid = activity.clockList.get(listener.position).getClock_uuid();
                    PhoneParams params = new PhoneParams();
                    params.setUuid(clockUuid);
                    // ShareClockDataCallback, built on the same presenter, receives the
                    // invite-data response.
                    presenter.subscribe(presenter.api.getInviteData(params), new ShareClockDataCallback(presenter));
                }

                MyClockActivity activity = listener.activity;
                WeekTablePresenter presenter = (WeekTablePresenter) activity.presenter;
                // position must still index clockList; the uuid is read again for this request.
                String clockUuid = activity.clockList.get(listener.position).getClock_uuid();
                PhoneParams params = new PhoneParams();
                params.setUuid(clockUuid);
                // The member-list response goes to ShareUserCallback on the same presenter. For a
                // creator this is the second request subscribed in one click.
                presenter.subscribe(presenter.api.getUserList(params), new ShareUserCallback(presenter));
                // A new dialog replaces any earlier shareUserDialog on each click. Both callbacks
                // keep the position from this click.
                listener.activity.shareUserDialog = new ShareClockUserDialog(listener.activity);
                listener.activity.shareUserDialog.setOnDeleteUserListener(new ShareUserDeleteCallback(listener, listener.position));
                listener.activity.shareUserDialog.setOnQuitShareClockListener(new ShareQuitCallback(listener, listener.position));
                // Shown right after the requests are subscribed. This method does not wait for
                // their results.
                listener.activity.shareUserDialog.show();
            }
        }
    }
}
