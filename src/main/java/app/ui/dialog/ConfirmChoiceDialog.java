/*
 * Shows a message with a confirm and a cancel button in a dialog styled CountDownDialog. onCreate
 * copies message into the text view once, so the caller must set message and the callback before
 * the dialog is first shown. Later changes to the field do not reach the screen. Confirm runs the
 * callback, if one is set, and then dismisses; cancel only dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.doublecircleclock.R;

public class ConfirmChoiceDialog extends Dialog {


    public interface ChoiceCallback {
        void onChoose();
    }

    /**
     * Read only when onCreate runs.
     */
    public String message = "";

    public ChoiceCallback chooseCallback;



    public ConfirmChoiceDialog(@NonNull Context context) {
        super(context, R.style.CountDownDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        TextView tvMessage = findViewById(R.id.tv_message);
        tvMessage.setText(message);
        findViewById(R.id.permissions_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseCallback != null) {
                    chooseCallback.onChoose();
                }
                dismiss();
            }
        });
        findViewById(R.id.permissions_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Does the same as assigning chooseCallback directly and replaces any earlier callback;
     * passing null makes confirm only dismiss.
     */
    public void setOnChooseClickListener(ChoiceCallback listener) {
        this.chooseCallback = listener;
    }


}
