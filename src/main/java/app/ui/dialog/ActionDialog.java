/*
 * Shows a centered confirm dialog with a title, a message, and cancel and confirm text views. Its
 * layout and click wiring are built in onCreate, not in the constructor. Dialog runs onCreate on
 * the first show(), so every view field is null until then, and any text or callback setup that
 * touches them must come after showing. Each button gets a listener built with this dialog, which
 * lets the listener reach the public callback and cancelListener fields.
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

public class ActionDialog extends Dialog {
    public TextView cancelButton, confirmButton, titleView;
    public TextView messageView;
    public ActionCallback callback;
    public View.OnClickListener cancelListener;

    public ActionDialog(Context context) {
        super(context, R.style.BottomDialog);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_tips);
        applyWindowLayout(getWindow(), Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        // cancelButton holds the cancel_button view and takes the cancel path. confirmButton holds
        // confirm_button and runs the callback before dismissing.
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        titleView = findViewById(R.id.title_text);
        messageView = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new ActionCancelClickListener(this));
        confirmButton.setOnClickListener(new ActionConfirmClickListener(this));
    }

    /**
     * Pins the window to the given gravity and clears the decor view's padding so the content can
     * span edge to edge. It then sets the width to MATCH_PARENT and the height to WRAP_CONTENT. A
     * null window leaves everything unchanged.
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
     * This overloads Dialog's setOnCancelListener with a View.OnClickListener and only stores it,
     * so back-key or outside-touch cancels never invoke it.
     */
    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        cancelListener = listener;
    }

    public interface ActionCallback {

        void onAction();
    }
}
