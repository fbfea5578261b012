/*
 * Bottom sheet for picking one of three clock faces for a given clock. onCreate builds one model
 * for each theme type 0, 1 and 2, marks as selected the one equal to clock.getClock_type(), and
 * shows them in a three-column grid. The confirm button hands off to ThemeConfirmClickListener,
 * which reads the adapter's selection and the callback field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.model.SelectClockThemeModel;
import com.rallarex.doublecircleclock.widget.dialog.adapter.SelectClockThemeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClockThemeDialog extends Dialog {
    public Callback                    callback;
    @Nullable
    public SelectClockThemeAdapter clockThemeAdapter;
    /**
     * Read in onCreate, so it must be non-null before the dialog is first shown.
     */
    public DbClockTb clock;

    public ClockThemeDialog(@NonNull Context context, DbClockTb clock) {
        super(context, R.style.BottomDialog);
        this.clock = clock;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_clock_theme);
        Window window = getWindow();
        applyWindowLayout(window, Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        RecyclerView themeRecycler = findViewById(R.id.theme_select_recycler);
        // Three columns put the three themes in a single row.
        themeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        clockThemeAdapter = new SelectClockThemeAdapter();
        List<SelectClockThemeModel> clockThemeModels = new ArrayList<>(3);
        SelectClockThemeModel model0 = new SelectClockThemeModel();
        model0.setThemeDrawable(R.drawable.clock_theme_one);
        model0.setThemeType(0);
        // The selected flag is the only link to the current clock: a clock of type 1 marks only
        // model1, while a type outside 0 to 2 marks none, and confirming then applies nothing.
        model0.setSelected(clock.getClock_type() == model0.getThemeType());
        clockThemeModels.add(model0);
        SelectClockThemeModel model1 = new SelectClockThemeModel();
        model1.setThemeDrawable(R.drawable.clock_theme_two);
        model1.setThemeType(1);
        model1.setSelected(clock.getClock_type() == model1.getThemeType());
        clockThemeModels.add(model1);
        SelectClockThemeModel model2 = new SelectClockThemeModel();
        model2.setThemeDrawable(R.drawable.clock_theme_three);
        model2.setThemeType(2);
        model2.setSelected(clock.getClock_type() == model2.getThemeType());
        clockThemeModels.add(model2);

        clockThemeAdapter.setList(clockThemeModels);
        themeRecycler.setAdapter(clockThemeAdapter);
        findViewById(R.id.color_picker_confirm).setOnClickListener(new ThemeConfirmClickListener(this));
    }

    /**
     * Same sizing as the avatar sheet: no decor padding, full width, height wrapping the content,
     * and no change when the window is null.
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

    /**
     * Stored only; ThemeConfirmClickListener reads it on confirm, so it must be set before the
     * user confirms.
     */
    public void setListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * Has no methods; ThemeConfirmClickListener casts the stored instance to ClockThemeCallback to
     * reach the edit screen.
     */
    public interface Callback {
    }
}
