/*
 * Keeps NameInputDialog's valid flag, character counter and confirm button color in step with its
 * text after each edit; the other two hooks do nothing.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class TextLengthWatcher implements TextWatcher {
	public final NameInputDialog inputDialog;

	public TextLengthWatcher(NameInputDialog inputDialog) {
		this.inputDialog = inputDialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		// Example: typing abc sets valid to true and shows 3/6; clearing the field shows 0/6 and
		// marks it invalid.
		if (TextUtils.isEmpty(text)) {
			inputDialog.valid = false;
			inputDialog.countText.setText("0/6");
			inputDialog.confirmButton.setTextColor(Color.parseColor("#4d141415"));
		} else {
			inputDialog.valid = true;
			inputDialog.countText.setText(text.length() + "/6");
			inputDialog.confirmButton.setTextColor(Color.parseColor("#141415"));
		}
	}
}
