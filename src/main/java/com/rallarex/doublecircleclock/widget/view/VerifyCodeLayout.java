/*
 * Stacks an invisible numeric EditText of the same height over a row of CODE_LENGTH equal boxes,
 * so taps and typing go to the field while the boxes show the digits. After each text change, the
 * watcher copies one character into each box and clears the rest. When the length reaches
 * CODE_LENGTH, it passes the whole string to the listener. onStateChanged runs only after the view
 * is added as an observer to a Lifecycle: on resume it focuses the field and asks for the soft
 * keyboard, and on destroy it drops the listener.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * SMS code entry: one box per digit over a transparent input field. When all CODE_LENGTH digits
 * are typed, the listener gets the code. Follows its activity's lifecycle: focus and keyboard on
 * resume, listener dropped on destroy.
 */
public class VerifyCodeLayout extends FrameLayout implements LifecycleEventObserver {

    /**
     * Sets the number of boxes, the field's maximum length and the length that triggers the
     * listener.
     */
    public static final int CODE_LENGTH = 4;

    public EditText editText;
    public TextView[] boxes = new TextView[CODE_LENGTH];
    public InputListener inputListener;

    public VerifyCodeLayout(Context context) {
        this(context, null);
    }

    public VerifyCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(24);
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(Color.parseColor("#F3F3F3"));
            // Width 0 with weight 1 shares the row equally among the boxes; the 56dp height
            // matches the EditText laid on top.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (56 * density), 1f);
            lp.setMargins((int) (6 * density), 0, (int) (6 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter cuts longer input, including a paste, to CODE_LENGTH characters, so no
        // digit goes beyond the boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Text, background and cursor are hidden, so only the boxes show what was typed.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (56 * density)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes past the current length are emptied, which makes deleting a digit clear
                // its box.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires every time the text reaches full length, so deleting a digit and typing it
                // again reports the code again.
                if (s.length() == CODE_LENGTH && inputListener != null) {
                    inputListener.onInputOver(s.toString());
                }
            }
        });
    }

    public void setOnInputOverListener(InputListener listener) {
        this.inputListener = listener;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            editText.requestFocus();
            // The keyboard request is made with the field focused first; SHOW_IMPLICIT lets the
            // system decline it.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Cleared on destroy, so no code is delivered to a listener that outlives the screen.
            inputListener = null;
        }
    }

    public interface InputListener {
        void onInputOver(String code);
    }
}
