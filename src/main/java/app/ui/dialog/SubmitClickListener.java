/*
 * Builds and sends the signed account-deletion request. It calls confirm on the dialog's listener
 * first, derives the sign from stored user data and a millisecond timestamp, then shows loading
 * through the owner activity's AccountPresenter, subscribes the destroyUser call with
 * DestroyUserCallback and closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.params.PhoneParams;

import org.joda.time.DateTime;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.clock.presenter.DestroyUserCallback;
import app.clock.presenter.AccountPresenter;
import app.util.UserPrefs;

/**
 * Sends the signed account-cancellation request from the user-info screen, then dismisses. When
 * optionListener is null nothing happens and the dialog stays open.
 */
public final class SubmitClickListener implements View.OnClickListener {

    public final TwoOptionDialog dialog;

    public SubmitClickListener(TwoOptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TwoOptionDialog.OptionListener callback = dialog.optionListener;
        if (callback != null) {
            callback.confirm();
            // One timestamp string is both hashed into the sign and sent as params.timestamp, so
            // the two always match.
            String timestamp = "" + DateTime.now().getMillis();
            // request signature: MD5 hex of user id, session id, salt and timestamp
            String signSource = UserPrefs.getUserId() + UserPrefs.prefs.getString("user_session_id", "") + "YOUR_SIGN_SALT" + timestamp;
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                digest = null;
            }
            // getBytes uses the platform default charset, so the hashed bytes depend on it for
            // non-ASCII input.
            byte[] bytes = digest.digest(signSource.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff maps a byte to 0 to 255: -1 becomes ff, and 10 becomes a,
                // which is padded to 0a, so each byte adds exactly two lowercase hex characters
                // and the sign is 32 characters long.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() < 2) {
                    builder.append(0);
                }
                builder.append(hex);
            }
            String sign = builder.toString();
            // The owner activity must be an RxBaseActivity whose presenter is an AccountPresenter,
            // or these casts throw.
            RxBaseActivity activity = (RxBaseActivity) dialog.getOwnerActivity();
            AccountPresenter presenter = (AccountPresenter) activity.presenter;
            presenter.view.showLoading();
            PhoneParams params = new PhoneParams();
            params.timestamp = timestamp;
            params.check = sign;
            presenter.subscribe(presenter.api.destroyUser(params), new DestroyUserCallback(presenter));
            dialog.dismiss();
        }
    }
}
