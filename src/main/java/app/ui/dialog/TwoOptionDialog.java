/*
 * Builds a full-width centered dialog with two option texts. The first is wired to
 * TwoOptionCancelClickListener and the second to SubmitClickListener, and both get this dialog.
 * The option views exist only after onCreate, which runs on the first show.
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

// Centered dialog with two options.
public class TwoOptionDialog extends Dialog {

    public TextView optionOne, optionTwo;
    public View.OnClickListener cancelListener;
    public OptionListener optionListener;

    public TwoOptionDialog(Context context) {
        super(context, R.style.vipdailogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_two_option_dialog);
        setupWindow(getWindow(), Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        optionOne = findViewById(R.id.option_one);
        optionTwo = findViewById(R.id.option_two);
        optionOne.setOnClickListener(new TwoOptionCancelClickListener(this));
        optionTwo.setOnClickListener(new SubmitClickListener(this));
    }

    public void setupWindow(Window window, int gravity) {
        if (window != null) {
            window.setGravity(gravity);
            // Clearing the decor padding lets the MATCH_PARENT width reach the window's edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Only stores the listener. This overload takes a View.OnClickListener, so the Dialog's own
     * cancel listener is not changed.
     */
    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        cancelListener = listener;
    }

    public interface OptionListener {
        void confirm();
    }
}
