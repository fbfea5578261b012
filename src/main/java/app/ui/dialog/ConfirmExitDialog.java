/*
 * Asks the user to confirm either leaving or cancelling, shown at the bottom of the screen, with
 * one dialog serving both wordings. Unlike the centered dialogs, it inflates and wires its views
 * in the constructor, so setCancelMode and setOnListener work before show(). setCancelMode stores
 * the mode and fills it into three format strings. The confirm button then reports that stored
 * mode to resultListener through ExitClickListener, while the cancel button only dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.doublecircleclock.R;

/**
 * 退出或取消对话框
 */
public class ConfirmExitDialog extends Dialog {
    public TextView confirmButton, cancelButton;
    public TextView titleView;
    public ResultListener resultListener;
    public TextView messageView;
    public boolean isCancel;

    public ConfirmExitDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_confirm_exit);
        // 设置Dialog菜单底部显示
        applyWindowLayout(getWindow(), Gravity.BOTTOM);
        // 设置可以通过点击空白区域来取消
        setCanceledOnTouchOutside(true);

        titleView = findViewById(R.id.title_text);
        messageView = findViewById(R.id.tv_cancel);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.exit_confirm_button);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ExitClickListener(this));
    }

    /**
     * Unlike the other dialogs, the decor padding is left as it is.
     */
    public void applyWindowLayout(Window window, int gravity) {
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * isCancel true inserts 取消 (cancel) and false inserts 退出 (exit) into the title, message and
     * confirm-button strings. Without a call, isCancel stays false and the layout's own texts
     * remain.
     */
    public void setCancelMode(boolean isCancel) {
        this.isCancel = isCancel;
        String action = isCancel ? "取消" : "退出";
        titleView.setText(getContext().getString(R.string.confirm_exit_title, action));
        messageView.setText(getContext().getString(R.string.confirm_exit_message, action));
        confirmButton.setText(getContext().getString(R.string.confirm_exit_button, action));
    }

    public void setOnListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public interface ResultListener {
        void onResult(boolean isCancel);
    }
}
