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
public class ClockTypeDialog extends Dialog {
    public ClockTypeDialog(Context context) {
        super(context, 2131952338);
    }
    public SelectListener callback;
    public View.OnClickListener cancelListener;
    public View  renameButton,cancelButton;
    public View copyButton,deleteButton,moveButton, shareButton;
    /**
     * Values 1 to 3 choose which type icon updateIcons shows. Any other value hides all three.
     */
    public int clockType = 1;
    /**
     * Picks between lockedIcon and unlockedIcon. After updateIcons, exactly one of the pair is
     * visible.
     */
    public boolean locked = false;
    public ImageView typeIconOne, typeIconTwo, typeIconThree, lockedIcon, unlockedIcon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558480);
        // 设置Dialog菜单底部显示
        applyWindowLayout(getWindow(),Gravity.BOTTOM);
        // 设置可以通过点击空白区域来取消
        setCanceledOnTouchOutside(true);
        // These lookups run only in onCreate, so the view fields are null before the dialog has
        // been created.
        copyButton = findViewById(R.id.tv_copy);
        deleteButton = findViewById(R.id.tv_delete);
        moveButton = findViewById(R.id.tv_move);
        shareButton = findViewById(R.id.tv_share);
        renameButton = findViewById(R.id.tv_rename);
        cancelButton = findViewById(R.id.tv_dismiss);
        typeIconOne = findViewById(R.id.type_01);
        typeIconThree = findViewById(R.id.type_03);
        typeIconTwo = findViewById(R.id.type_02);
        unlockedIcon = findViewById(R.id.lock_02);
        lockedIcon = findViewById(R.id.lock_01);

        copyButton.setOnClickListener(new ConfirmClickListener2(this));
        deleteButton.setOnClickListener(new ModeOneClickListener(this));
        moveButton.setOnClickListener(new ModeTwoClickListener(this));
        shareButton.setOnClickListener(new ModeThreeClickListener(this));
        renameButton.setOnClickListener(new ModeResetClickListener(this));
        cancelButton.setOnClickListener(new ModeOneClickListener2(this));
    }
    /**
     * Does nothing when there is no window. Clearing the decor padding lets the full-width layout
     * reach the screen edges.
     */
    public void applyWindowLayout(Window window,int gravity) {
        if (window == null) return;
        window.setGravity(gravity);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
    /**
     * Call only after onCreate has assigned the icons, and call again after changing clockType or
     * locked. Those fields do not refresh the views by themselves.
     */
    public final void updateIcons() {
        typeIconOne.setVisibility(clockType == 1 ?  View.VISIBLE : View.GONE);
        typeIconTwo.setVisibility(clockType == 2 ?  View.VISIBLE : View.GONE);
        typeIconThree.setVisibility(clockType == 3 ?  View.VISIBLE :View.GONE);
        lockedIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        unlockedIcon.setVisibility(locked ? View.GONE : View.VISIBLE);
    }

    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        cancelListener = listener;
    }

    public interface SelectListener {
        void saveSortSettings(int sortType, boolean isOrder);
    }
}
