/*
 * Builds a full-width bottom dialog that lists the users of a shared clock, with buttons to show
 * the share details, to close, and to quit the share. Separate listener classes handle the clicks;
 * each receives this dialog and reads its fields at click time. They read shareCode and shareName
 * for the details, quitListener for quitting, and deleteListener for a row's delete icon. These
 * are plain public fields, so callers may set them before or after show().
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.ui.user.adapter.ShareClockUserListAdapter;

public class ShareClockUserDialog extends Dialog {

    public RecyclerView userList;
    public TextView titleText, quitText;
    public ImageView closeImage;
    /**
     * ShowDetailClickListener copies these into a new share detail dialog each time the details
     * button is clicked.
     */
    public String shareCode, shareName;
    public ShareClockUserListAdapter userAdapter;
    public QuitShareListener quitListener;
    public DeleteUserListener deleteListener;

    public ShareClockUserDialog(@NonNull Context context) {
        super(context, R.style.vipdailogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_clock_user_dialog);
        setupWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        userList = findViewById(R.id.user_list);
        userList.setLayoutManager(new LinearLayoutManager(getContext()));
        userAdapter = new ShareClockUserListAdapter();
        // Registering delete_image makes the adapter report taps on that child view to the child
        // click listener set next.
        userAdapter.addChildClickViewIds(R.id.delete_image);
        userAdapter.setOnItemChildClickListener(new UserDeleteChildClickListener(this));
        titleText = findViewById(R.id.title_text);
        quitText = findViewById(R.id.quit_text);
        closeImage = findViewById(R.id.close_image);
        ImageView close = findViewById(R.id.close);
        // Looks up the same id as quitText, so both names refer to one view.
        TextView quit = findViewById(R.id.quit_text);
        closeImage.setOnClickListener(new ShowDetailClickListener(this));
        close.setOnClickListener(new ShareUserCloseClickListener(this));
        quit.setOnClickListener(new ShareQuitClickListener(this));
    }

    /**
     * Unlike the centered dialogs, this leaves the decor padding as the theme sets it.
     */
    public void setupWindow(Window window, int gravity) {
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Read at click time, so it can be set after show(). It must be a ShareUserDeleteCallback.
     */
    public void setOnDeleteUserListener(DeleteUserListener listener) {
        deleteListener = listener;
    }

    /**
     * Read at click time. It must be a ShareQuitCallback, or the quit click throws
     * ClassCastException.
     */
    public void setOnQuitShareClockListener(QuitShareListener listener) {
        quitListener = listener;
    }

    /**
     * Both interfaces declare no methods. The click listeners cast them to concrete callback
     * classes to get an owner and a position.
     */
    public interface QuitShareListener {}

    public interface DeleteUserListener {}
}
