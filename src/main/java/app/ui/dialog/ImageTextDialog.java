/*
 * Builds a full-width, centered dialog from a layout with a close icon, an image, a title, a
 * message and a confirm text. The close icon and the confirm text each get their own click
 * listener, and both listeners receive the dialog itself. Views are looked up in onCreate, so
 * closeImage and confirmText stay null until the dialog is first shown.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rallarex.doublecircleclock.R;

// Centered dialog with image and text views.
public class ImageTextDialog extends Dialog {

    public ImageView closeImage;
    public TextView confirmText;
    public View.OnClickListener cancelListener;
    public Context context;

    public ImageTextDialog(Context context) {
        super(context, R.style.vipdailogstyle);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_image_text_dialog);
        setupWindow(getWindow(), Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        closeImage = findViewById(R.id.close_image);
        ImageView image = findViewById(R.id.image);
        TextView title = findViewById(R.id.dialog_title);
        TextView message = findViewById(R.id.dialog_message);
        confirmText = findViewById(R.id.confirm_text);
        closeImage.setOnClickListener(new ImageTextCloseClickListener(this));
        confirmText.setOnClickListener(new VipClickListener(this));
    }

    public void setupWindow(Window window, int gravity) {
        if (window != null) {
            window.setGravity(gravity);
            // Clearing the decor padding lets the MATCH_PARENT width reach the window's edges
            // instead of stopping at the background's padding.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Only stores the listener. This overload takes a View.OnClickListener, so the Dialog's own
     * cancel callback is left untouched.
     */
    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        cancelListener = listener;
    }
}
