/*
 * Shows a bottom-anchored picker of picture names in a four-column grid, as wide as the display
 * and split into category tabs. onCreate builds one name list per category, sizes the window, and
 * wires every tab and the close button to this dialog's onClick. It then shows the general list
 * first. Each tab click marks that tab as the only selected one and swaps the adapter's list, and
 * only the line category turns lightBackground on. The path marked as selected starts as the
 * constructor's folder and can be changed later through setDefaultContent.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.dialog.adapter.SelectPicAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.common.text.util.StringUtils;

public class PicSelectDialog extends Dialog implements View.OnClickListener {

    public RecyclerView picList;
    public List<String> generalPics, lifePics, interestPics, healthPics, vehiclePics,
            ingredientPics, linePics;
    public SelectPicAdapter picAdapter;
    public Point screenSize = new Point();
    /**
     * Path the adapter marks as selected. It is copied into the adapter in onCreate and kept in
     * step by setDefaultContent.
     */
    public String folder;
    public PicSelectListener listener;

    public TextView allTab, generalTab, interestTab, healthTab, lifeTab,
            vehicleTab, ingredientTab, lineTab;

    public PicSelectDialog(@NonNull Context context, String folder) {
        super(context);
        this.folder = folder;
    }

    /**
     * Returns count names, one for each index from 1 up to count, each built from the builder that
     * StringUtils.newBuilder(prefix) returns with the index appended. A count of zero or less
     * gives an empty list.
     */
    public final List<String> buildPicPaths(String prefix, int count) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            StringBuilder sb = StringUtils.newBuilder(prefix);
            // Indexes below 100 are zero-padded to three digits: 7 is appended as "007" and 46 as
            // "046". Index 100 and above match no padding branch and are appended as they are.
            if (i < 10) {
                sb.append("00");
            } else if (i <= 99) {
                sb.append("0");
            } else if (i > 100) {
                // no leading zeros for 100+
            }
            sb.append(i);
            list.add(sb.toString());
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pic_select);

        // The counts fix how many names each tab lists. The lists are rebuilt on every onCreate
        // call.
        generalPics = buildPicPaths("p_general", 46);
        interestPics = buildPicPaths("p_interest", 76);
        healthPics = buildPicPaths("p_health", 60);
        lifePics = buildPicPaths("p_life", 37);
        vehiclePics = buildPicPaths("p_vehicle", 50);
        ingredientPics = buildPicPaths("p_Ingredients", 42);
        linePics = buildPicPaths("p_line", 85);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            // getSize fills screenSize in pixels, so the width set next equals the display width.
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }

        allTab = findViewById(R.id.all_tab);
        generalTab = findViewById(R.id.general_tab);
        interestTab = findViewById(R.id.interest_tab);
        healthTab = findViewById(R.id.health_tab);
        lifeTab = findViewById(R.id.life_tab);
        vehicleTab = findViewById(R.id.vehicle_tab);
        ingredientTab = findViewById(R.id.ingredient_tab);
        lineTab = findViewById(R.id.line_tab);
        picList = findViewById(R.id.pic_list);

        // The all tab is hidden but still wired. Clicking it only moves the selection highlight
        // and leaves the list unchanged.
        allTab.setVisibility(View.GONE);

        findViewById(R.id.close).setOnClickListener(this);
        allTab.setOnClickListener(this);
        generalTab.setOnClickListener(this);
        interestTab.setOnClickListener(this);
        healthTab.setOnClickListener(this);
        lifeTab.setOnClickListener(this);
        vehicleTab.setOnClickListener(this);
        ingredientTab.setOnClickListener(this);
        lineTab.setOnClickListener(this);

        picList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        picAdapter = new SelectPicAdapter();
        // Set before setAdapter so the first binding already marks folder.
        picAdapter.selectedPath = folder;
        picList.setAdapter(picAdapter);

        picAdapter.lightBackground = false;
        picAdapter.setList(generalPics);

        // Disable change animation on RecyclerView
        picList.getItemAnimator().setChangeDuration(0L);

        // selectTab needs every tab field, so it can run only after the lookups above. Before
        // onCreate it would throw NullPointerException.
        selectTab(generalTab);
        picAdapter.setOnItemClickListener(new PicItemClickListener(this));
    }

    /**
     * Clears all eight tabs and then selects tab, so exactly one tab shows as selected after each
     * call.
     */
    public final void selectTab(TextView tab) {
        allTab.setSelected(false);
        generalTab.setSelected(false);
        interestTab.setSelected(false);
        healthTab.setSelected(false);
        lifeTab.setSelected(false);
        vehicleTab.setSelected(false);
        ingredientTab.setSelected(false);
        lineTab.setSelected(false);
        tab.setSelected(true);
    }

    public void setOnSelectPicListener(PicSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close is checked first, and every other id goes to the switch on tab ids.
        if (id == R.id.close) {
            dismiss();
        } else {
            switch (id) {
                case R.id.interest_tab:
                    selectTab(interestTab);
                    picAdapter.lightBackground = false;
                    picAdapter.setList(interestPics);
                    break;
                case R.id.vehicle_tab:
                    selectTab(vehicleTab);
                    picAdapter.lightBackground = false;
                    picAdapter.setList(vehiclePics);
                    break;
                case R.id.health_tab:
                    selectTab(healthTab);
                    picAdapter.lightBackground = false;
                    picAdapter.setList(healthPics);
                    break;
                case R.id.ingredient_tab:
                    selectTab(ingredientTab);
                    picAdapter.lightBackground = false;
                    picAdapter.setList(ingredientPics);
                    break;
                case R.id.general_tab:
                    selectTab(generalTab);
                    picAdapter.lightBackground = false;
                    picAdapter.setList(generalPics);
                    break;
                case R.id.line_tab:
                    selectTab(lineTab);
                    // Only the line category switches the adapter to its light background.
                    picAdapter.lightBackground = true;
                    picAdapter.setList(linePics);
                    break;
                case R.id.life_tab:
                    selectTab(lifeTab);
                    picAdapter.lightBackground = false;
                    picAdapter.setList(lifePics);
                    break;
                case R.id.all_tab:
                    selectTab(allTab);
                    break;
                default:
                    break;
            }
        }
    }

    /** Marks path as the selected icon; before the first show it only replaces folder. */
    public void setDefaultContent(String path) {
        folder = path;
        // picAdapter exists only after onCreate. Once it does, notifyDataSetChanged rebinds the
        // visible cells so the mark moves to the new path.
        if (picAdapter != null) {
            picAdapter.selectedPath = path;
            picAdapter.notifyDataSetChanged();
        }
    }

    public interface PicSelectListener {
        void onSelect(String path);
    }
}
