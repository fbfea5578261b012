/*
 * Shows a centered two-button menu with a title, looking up its views and attaching the cancel and
 * confirm listeners in onCreate. ConfirmListener carries two ints for the confirm path.
 * confirmListener and cancelListener are public fields that the button listeners can reach through
 * the dialog they are given.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rallarex.doublecircleclock.R;

public class CenterMenuDialog extends Dialog {
    public ConfirmListener confirmListener;
    public TextView cancelButton, confirmButton, titleView;
    public View.OnClickListener cancelListener;

    public CenterMenuDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_center_menu);
        applyWindowLayout(getWindow(), Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        titleView = findViewById(R.id.menu_title);
        cancelButton.setOnClickListener(new CenterMenuCancelClickListener(this));
        confirmButton.setOnClickListener(new CenterMenuConfirmClickListener(this));
    }

    /**
     * Sets the gravity, clears the decor padding, and makes the window full width with content
     * height. A null window is skipped.
     */
    public void applyWindowLayout(Window window, int gravity) {
        if (window == null) return;
        window.setGravity(gravity);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        cancelListener = listener;
    }

    /**
     * titleView is assigned in onCreate, which Dialog runs on the first show(), so calling this
     * before showing throws NullPointerException.
     */
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public interface ConfirmListener {
        void onConfirm(int which, int index);
    }
}
