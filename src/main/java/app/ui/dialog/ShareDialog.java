/*
 * Offers two bottom-sheet buttons for sharing a clock and builds the actual share in shareClock.
 * Clicks go to ShareToFriendClickListener and ShareToMomentsClickListener. Views are wired in the
 * constructor. token and clockName are public fields that must be set before shareClock runs.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.doublecircleclock.R;

import app.util.AppUtils;
import app.util.UserPrefs;

public class ShareDialog extends Dialog {
    public TextView shareButton, saveButton;
    public String clockName;
    public String token;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_share_clock);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
        shareButton = findViewById(R.id.tv_share_button);
        saveButton = findViewById(R.id.tv_save_button);
        shareButton.setOnClickListener(new ShareToFriendClickListener(this));
        saveButton.setOnClickListener(new ShareToMomentsClickListener(this));
    }

    /**
     * Builds a web link from token and the stored share token, and decodes the logo drawable as
     * the thumbnail on every call. It passes the title, subtitle and link to AppUtils.shareWebPage
     * with toSession unchanged. A null token or clockName becomes the text null through string
     * concatenation.
     */
    public final void shareClock(boolean toSession) {
        String shareUrl = "http://share.example/web/dbclock/#/dbclock-share-activity?" +
                "token=" + token + "&share_token=" + UserPrefs.getShareToken() + "&from_product=dbclock";
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_logo);
        AppUtils.shareWebPage(getContext(), UserPrefs.getNickname() + "给你共享了一份双环时钟\"" + clockName + "\"", "点击立即加入你的时钟列表", shareUrl, toSession,
                bitmap);
    }
}
