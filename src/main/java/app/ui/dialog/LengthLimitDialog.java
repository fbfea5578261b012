/*
 * Centered input dialog. An InputFilter enforces the length limit and a counter shows it. onCreate
 * builds the views and only then applies maxLength, so a limit set before show is kept in the
 * field and applied once the views exist. TextCountWatcher, InputConfirmClickListener and
 * ShowKeyboardRunnable are each given this dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.rallarex.doublecircleclock.R;

/**
 * One-line text input with a "used/max" counter: the clock name, an event title and the nickname.
 * Confirm hands the trimmed text to the callback and closes; cancel closes.
 */
public class LengthLimitDialog extends Dialog {
    public EditText inputEdit;
    public TextView countText;
    public TextView cancelText;
    public TextView confirmText;
    /**
     * The limit is 10 characters until setMaxLength changes it.
     */
    public int maxLength = 10;
    public NameCallback callback;

    public LengthLimitDialog(Context context) {
        super(context, R.style.CenterDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_length_limit);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        inputEdit = findViewById(R.id.et_write);
        countText = findViewById(R.id.tv_count);
        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);
        inputEdit.addTextChangedListener(new TextCountWatcher(this));
        // Applies the stored limit now that inputEdit exists. A call made before show only
        // recorded the number.
        setMaxLength(maxLength);
        cancelText.setOnClickListener(v -> dismiss());
        confirmText.setOnClickListener(new InputConfirmClickListener(this));
        // post runs ShowKeyboardRunnable later on the UI thread, after the view is attached, not
        // during onCreate.
        inputEdit.post(new ShowKeyboardRunnable(this));
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Before onCreate the views are null, so only the field changes.
        if (inputEdit != null) {
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            // Example: 4 characters typed with limit 10 shows "4/10". A new filter does not
            // shorten text that is already there, so lowering the limit below the current length
            // can show something like "12/10".
            countText.setText(inputEdit.getText().length() + "/" + maxLength);
        }
    }

    /** Fills the input with text (call after show) and puts the cursor at its end. */
    public void setDefaultContent(String text) {
        // null becomes an empty string. inputEdit is null before onCreate, so calling this earlier
        // throws NullPointerException.
        inputEdit.setText(text == null ? "" : text);
        // The length is read back from the field because setText runs the length filter, which may
        // have cut a longer text down to maxLength.
        inputEdit.setSelection(inputEdit.getText().length());
    }

    public void setHintContent(String hint) {
        inputEdit.setHint(hint);
    }

    public void setCallback(NameCallback callback) {
        this.callback = callback;
    }

    public interface NameCallback {
        void onNameConfirmed(String name);
    }
}
