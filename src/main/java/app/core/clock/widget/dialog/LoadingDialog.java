/*
 * Progress dialog styled with CenterDialog. Neither back press nor an outside touch closes it, so
 * only an explicit dismiss by the caller ends it.
 */
package app.core.clock.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.rallarex.doublecircleclock.R;

/**
 * Modal progress spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CenterDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in onCreate, which runs on the first show, not in the constructor.
        setContentView(R.layout.dialog_loading);
    }
}
