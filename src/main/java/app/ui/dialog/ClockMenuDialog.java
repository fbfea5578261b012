/*
 * Shows a bottom-anchored, full-width menu of clock actions. onCreate inflates the layout, looks
 * up each option view and gives it a listener that keeps this dialog. When clicked, those
 * listeners read the public callback field and cast it to ClockOptionListener to find the activity
 * and clock position. callback must be set before the user taps an option; when it is null,
 * Delete, Edit and Share skip their action.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.rallarex.doublecircleclock.R;

public class ClockMenuDialog extends Dialog {
    public ClockMenuCallback callback;
    public Context context;
    public View cancelOption;
    public View defaultOption;
    public View editOption;
    public View copyOption;
    public View shareOption;
    public View printOption;
    public View deleteOption;
    public View membersOption;
    public Group optionGroup;
    public View.OnClickListener cancelListener;

    public ClockMenuDialog(Context context) {
        super(context, R.style.my_dialog_style);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clock_menu_layout);
        // getWindow can return null, which applyWindowGravity ignores.
        applyWindowGravity(getWindow(), Gravity.BOTTOM);
        this.setCanceledOnTouchOutside(true);
        // findViewById returns null for an id missing from the layout, and the matching
        // setOnClickListener below would then throw.
        cancelOption = this.findViewById(R.id.firstContainer);
        defaultOption = this.findViewById(R.id.secondContainer);
        editOption = this.findViewById(R.id.editBtn);
        copyOption = this.findViewById(R.id.saveBtn);
        shareOption = this.findViewById(R.id.shareBtn);
        printOption = this.findViewById(R.id.printBtn);
        deleteOption = this.findViewById(R.id.deleteBtn);
        membersOption = this.findViewById(R.id.cancelBtn);
        optionGroup = this.findViewById(R.id.optionGroup);

        cancelOption.setOnClickListener(new ClockMenuCancelClickListener(this));
        defaultOption.setOnClickListener(new DefaultClockClickListener(this));
        editOption.setOnClickListener(new EditClickListener(this));
        copyOption.setOnClickListener(new CopyClockClickListener(this));
        shareOption.setOnClickListener(new ShareClickListener(this));
        printOption.setOnClickListener(new EventExportClickListener(this));
        deleteOption.setOnClickListener(new DeleteClickListener(this));
        membersOption.setOnClickListener(new ClockMembersClickListener(this));
    }

    /**
     * Pins the window to the given gravity, removes the decor view's padding and sets MATCH_PARENT
     * width with WRAP_CONTENT height, so the menu spans the screen's width at its content's
     * height.
     */
    public void applyWindowGravity(Window dialogWindow, int gravity) {
        if (dialogWindow != null) {
            dialogWindow.setGravity(gravity);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Overloads Dialog's setOnCancelListener with a View.OnClickListener parameter instead of
     * overriding it, so a DialogInterface listener is not affected.
     */
    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Has no methods; Delete, Edit and Share cast it to ClockOptionListener, so another
     * implementation fails with ClassCastException on click.
     */
    public interface ClockMenuCallback {
    }
}
