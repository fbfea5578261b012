/*
 * Keeps the dialog's counter text in the form length/maxLength after each edit, so a
 * five-character entry with a maxLength of 20 shows 5/20. An empty field shows 0/maxLength. The
 * watcher only displays the count and does nothing to stop input past maxLength.
 */
package app.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class TextCountWatcher implements TextWatcher {
    public final LengthLimitDialog dialog;

    public TextCountWatcher(LengthLimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        if (TextUtils.isEmpty(content)) {
            this.dialog.countText.setText("0/" + this.dialog.maxLength);
        } else {
            this.dialog.countText.setText(content.length() + "/" + this.dialog.maxLength);
        }
    }
}
