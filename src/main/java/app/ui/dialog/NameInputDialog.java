/*
 * Centered name-entry dialog for a new clock. onCreate inflates the layout, stretches the window
 * to full width, and wires three listeners: one on the cancel button, a TextLengthWatcher on the
 * edit field, and CreateClockClickListener on confirm. Those listeners read the public fields, and
 * the views stay null until the dialog has been created. The creating screen sets chooseListener,
 * and optionally cancelListener, before showing the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rallarex.doublecircleclock.R;

public class NameInputDialog extends Dialog {
    public TextView cancelButton;
    public TextView confirmButton;
    public EditText nameEdit;
    public TextView countText;
    /**
     * Starts false, so confirm shows the empty-name toast until something sets it true.
     */
    public boolean valid = false;


    // Marker for the screen that creates the clock; the confirm button casts it back to that screen's type.
    public interface ClockNameCallback {

    }

    public ClockNameCallback chooseListener;
    /**
     * Only stored here. setOnCancelListener below overloads Dialog's own method with a
     * View.OnClickListener parameter, so it does not replace the dialog's cancel handling.
     */
    public View.OnClickListener cancelListener;

    public NameInputDialog(Context context) {
        super(context, R.style.NoticeDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_name_input);
        applyWindowLayout(getWindow(), Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
        nameEdit = findViewById(R.id.et_write);
        countText = findViewById(R.id.tv_count);
        cancelButton.setOnClickListener(new NameInputCancelClickListener(this));
        nameEdit.addTextChangedListener(new TextLengthWatcher(this));
        confirmButton.setOnClickListener(new CreateClockClickListener(this));
    }


    /**
     * Clears the decor view's padding so the MATCH_PARENT width reaches the screen edges, while
     * the height wraps the content. Does nothing when the window is null.
     */
    public void applyWindowLayout(Window window, int selectedGravity) {
        if (window != null) {
            window.setGravity(selectedGravity);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }


    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        this.cancelListener = listener;
    }

}
