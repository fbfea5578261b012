package app.ui.dialog;

import android.view.inputmethod.InputMethodManager;

/**
 * Focuses the input field and then asks the input method to show the keyboard.
 */
public class ShowKeyboardRunnable implements Runnable {
    public final LengthLimitDialog dialog;

    public ShowKeyboardRunnable(LengthLimitDialog lengthLimitDialog) {
        this.dialog = lengthLimitDialog;
    }

    @Override
    public void run() {
        this.dialog.inputEdit.requestFocus();
        // "input_method" is Context.INPUT_METHOD_SERVICE. With a null manager, focus is still
        // requested but no keyboard is shown.
        InputMethodManager inputManager = (InputMethodManager) this.dialog.getContext().getSystemService("input_method");
        if (inputManager != null) {
            inputManager.showSoftInput(this.dialog.inputEdit, 0);
        }
    }
}
