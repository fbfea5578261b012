/*
 * Bottom sheet for setting a new avatar, with camera, gallery and cancel options. onCreate
 * inflates the layout, stretches the window across the bottom and gives the camera and gallery
 * buttons listeners that read the public callback field only when tapped, so callback can be set
 * any time before a tap. Cancel runs the optional cancelListener first and then dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarex.doublecircleclock.R;

public class AvatarDialog extends Dialog {

    public View            mCancelV;
    public Callback        callback;
    public TextView cameraButton;
    public TextView galleryButton;
    public View.OnClickListener cancelListener;

    /**
     * The layout is applied in onCreate, which runs when the dialog is first shown, so the view
     * fields stay null until then.
     */
    public AvatarDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_head_choose);
        Window window = getWindow();
        applyWindowLayout(window, Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        mCancelV = findViewById(R.id.profile_choose_personal_cancle_tv);
        cameraButton = findViewById(R.id.role_choose_camera);
        galleryButton = findViewById(R.id.role_choose_gallery);
        cameraButton.setOnClickListener(new AvatarCameraClickListener(this));
        galleryButton.setOnClickListener(new AvatarGalleryClickListener(this));

        mCancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelListener!=null){
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Zeroing the decor view padding before setting MATCH_PARENT width lets the content reach both
     * screen edges; a null window leaves everything unchanged.
     */
    public void applyWindowLayout(Window window, int gravity) {
        if (window != null) {
            window.setGravity(gravity);
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    public interface Callback {
        void onCamera();

        void onPhoto();
    }
    /**
     * Overloads rather than overrides Dialog.setOnCancelListener: this listener fires only from
     * the cancel text view, not when a touch outside cancels the dialog.
     */
    public void setOnCancelListener(@Nullable View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
