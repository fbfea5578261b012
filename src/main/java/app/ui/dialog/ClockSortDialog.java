/*
 * Shows a bottom sheet for picking one of three sort types and an ascending or descending order.
 * onCreate loads the layout, docks the window to the bottom at full width, looks up the views and
 * gives each button its own listener object that holds this dialog. Those listeners read and write
 * the public sortType, descending, callback and cancelListener fields and then call updateIcons to
 * redraw the markers. A caller therefore sets callback and the starting state before any taps, and
 * updateIcons works only once onCreate has run.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.rallarex.doublecircleclock.R;

/**
 * @Description :双环时钟底部弹窗
 */
public class ClockSortDialog extends Dialog {
    public ClockSortDialog(Context context) {
        super(context, R.style.BottomDialog);
    }
    /**
     * Must be set for any sort button to act. The sort listeners cast it to SortSettingsListener,
     * so any other implementation makes them throw ClassCastException.
     */
    public SelectListener callback;
    /**
     * Read by SortCloseClickListener when close is tapped. When it is null the close button only
     * dismisses.
     */
    public View.OnClickListener cancelListener;
    public View  ascendingButton,descendingButton;
    public View closeButton,nameButton,updateTimeButton, createTimeButton;
    /**
     * Values 1 to 3 choose which type icon updateIcons shows. Any other value hides all three.
     */
    public int sortType = 1;
    /**
     * Picks between descendingIcon and ascendingIcon. After updateIcons, exactly one of the pair is
     * visible.
     */
    public boolean descending = false;
    /**
     * updateIcons shows at most one of the three type icons: typeIconOne for sortType 1,
     * typeIconTwo for 2, typeIconThree for 3.
     */
    public ImageView typeIconOne, typeIconTwo, typeIconThree, descendingIcon, ascendingIcon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which would otherwise find nothing.
        setContentView(R.layout.dialog_clock_sort);
        // 设置Dialog菜单底部显示
        applyWindowLayout(getWindow(),Gravity.BOTTOM);
        // 设置可以通过点击空白区域来取消
        setCanceledOnTouchOutside(true);
        // These lookups run only in onCreate, so the view fields are null before the dialog has
        // been created.
        closeButton = findViewById(R.id.tv_copy);
        nameButton = findViewById(R.id.tv_delete);
        updateTimeButton = findViewById(R.id.tv_move);
        createTimeButton = findViewById(R.id.tv_share);
        ascendingButton = findViewById(R.id.tv_rename);
        descendingButton = findViewById(R.id.tv_dismiss);
        typeIconOne = findViewById(R.id.type_01);
        typeIconThree = findViewById(R.id.type_03);
        typeIconTwo = findViewById(R.id.type_02);
        ascendingIcon = findViewById(R.id.lock_02);
        descendingIcon = findViewById(R.id.lock_01);

        // Each listener keeps a reference to this dialog and reads its fields at click time, so a
        // callback or cancelListener set later still takes effect.
        closeButton.setOnClickListener(new SortCloseClickListener(this));
        nameButton.setOnClickListener(new SortByNameClickListener(this));
        updateTimeButton.setOnClickListener(new SortByUpdateTimeClickListener(this));
        createTimeButton.setOnClickListener(new SortByCreateTimeClickListener(this));
        ascendingButton.setOnClickListener(new SortAscendingClickListener(this));
        descendingButton.setOnClickListener(new SortDescendingClickListener(this));
    }
    /**
     * Does nothing when there is no window. Clearing the decor padding lets the full-width layout
     * reach the screen edges.
     */
    public void applyWindowLayout(Window window,int gravity) {
        if (window == null) return;
        // With Gravity.BOTTOM from onCreate, the window sits at the bottom edge, spans the full
        // width and takes the height of its content.
        window.setGravity(gravity);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed width and height apply only once the attributes are written back here.
        window.setAttributes(params);
    }
    /**
     * Call only after onCreate has assigned the icons, and call again after changing sortType or
     * descending. Those fields do not refresh the views by themselves.
     */
    public final void updateIcons() {
        // Example: sortType 2 with descending true leaves only typeIconTwo and descendingIcon
        // visible.
        typeIconOne.setVisibility(sortType == 1 ?  View.VISIBLE : View.GONE);
        typeIconTwo.setVisibility(sortType == 2 ?  View.VISIBLE : View.GONE);
        typeIconThree.setVisibility(sortType == 3 ?  View.VISIBLE :View.GONE);
        descendingIcon.setVisibility(descending ? View.VISIBLE : View.GONE);
        ascendingIcon.setVisibility(descending ? View.GONE : View.VISIBLE);
    }

    /**
     * Overloads Dialog's setOnCancelListener with a View.OnClickListener parameter, so it does not
     * replace the dialog's own cancel listener and is used only by the close button.
     */
    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        cancelListener = listener;
    }

    public interface SelectListener {
        /**
         * Receives the chosen type from 1 to 3, and true when the order is descending.
         */
        void saveSortSettings(int sortType, boolean isOrder);
    }
}
