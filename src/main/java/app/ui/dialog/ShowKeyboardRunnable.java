/*
 * Focuses the LengthLimitDialog's input field and asks the input method manager to show the soft
 * keyboard for it, with no flags. inputEdit must be non-null by the time run is called.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class ShowKeyboardRunnable implements Runnable {
    public final LengthLimitDialog dialog;

    public ShowKeyboardRunnable(LengthLimitDialog lengthLimitDialog) {
        this.dialog = lengthLimitDialog;
    }

    @Override
    public void run() {
        this.dialog.inputEdit.requestFocus();
        // With a null manager, focus is still requested but no keyboard is shown.
        InputMethodManager inputManager = (InputMethodManager) this.dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(this.dialog.inputEdit, 0);
        }
    }
}
