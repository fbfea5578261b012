/*
 * Shows a centered dialog with a cancel and a confirm button, wiring their listeners in onCreate.
 * Dialog calls onCreate on the first show(), so both button fields stay null until then. The title
 * and message views are looked up only into locals. cancelListener is a public field that the
 * button listeners can reach through the dialog they are given.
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

public class TwoButtonDialog extends Dialog {

    public TextView cancelButton, confirmButton;
    public View.OnClickListener cancelListener;

    public TwoButtonDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_two_button);
        applyWindowLayout(getWindow(), Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        // cancelButton holds the cancel_button view and confirmButton holds the confirm_button
        // view.
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        TextView titleView = findViewById(R.id.title_text);
        TextView messageView = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new TwoButtonCancelClickListener(this));
        confirmButton.setOnClickListener(new TwoButtonConfirmClickListener(this));
    }

    /**
     * Sets the gravity, clears the decor padding, and makes the window full width with content
     * height. A null window changes nothing.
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

    /**
     * Only stores the View listener; as an overload beside Dialog's own setOnCancelListener, it is
     * not called on back-key or outside-touch cancels.
     */
    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        cancelListener = listener;
    }
}
