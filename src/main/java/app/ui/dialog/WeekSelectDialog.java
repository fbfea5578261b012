/*
 * Shows a full-width centered dialog with seven day toggles in one row, plus a clear text and a
 * confirm text. onCreate builds one unselected model per day name and hands the list to the
 * adapter. It gives the item click listener and the confirm listener one shared StringBuilder, so
 * both see the same text. The confirm listener reads weekModels and listener from this dialog at
 * click time.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.SelectWeekIndexModel;
import com.rallarex.doublecircleclock.ui.edit.adapter.WeekSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeekSelectDialog extends Dialog {

    public TextView clearText, confirmText;
    public RecyclerView weekList;
    public WeekSelectAdapter weekAdapter;
    public Context context;
    /**
     * Seven names, one per model in order. The confirm step writes position i as day i + 1.
     */
    public String[] weekNames = {"一", "二", "三", "四", "五", "六", "日"};
    public List<SelectWeekIndexModel> weekModels;
    public View.OnClickListener cancelListener;
    public WeekSelectListener listener;

    public WeekSelectDialog(Context context) {
        super(context, R.style.vipdailogstyle);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_week_select_dialog);
        setupWindow(getWindow(), Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        clearText = findViewById(R.id.clear_text);
        confirmText = findViewById(R.id.confirm_text);
        weekList = findViewById(R.id.week_list);

        // Rebuilt on every onCreate, so each model starts unselected.
        weekModels = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            SelectWeekIndexModel model = new SelectWeekIndexModel();
            model.setName(weekNames[i]);
            model.setSelect(false);
            weekModels.add(model);
        }

        // Seven columns for seven items puts all the days on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 7);
        weekList.setLayoutManager(gridLayoutManager);
        weekAdapter = new WeekSelectAdapter(weekModels);
        weekList.setAdapter(weekAdapter);

        clearText.setOnClickListener(new WeekSelectCancelClickListener(this));

        // Created in each onCreate and held only by the two listeners below; the dialog keeps no
        // field for it.
        StringBuilder weekBuilder = new StringBuilder();
        weekAdapter.setOnItemClickListener(new WeekSelectItemClickListener(this, weekBuilder));

        confirmText.setOnClickListener(new WeekConfirmClickListener(this, weekBuilder));
    }

    public void setupWindow(Window window, int gravity) {
        if (window != null) {
            window.setGravity(gravity);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Only stores the listener; the Dialog's own cancel listener is left alone.
     */
    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        cancelListener = listener;
    }

    /**
     * WeekConfirmClickListener casts this listener to WeekSelectCallback, so other implementations
     * fail there.
     */
    public interface WeekSelectListener {}
}
