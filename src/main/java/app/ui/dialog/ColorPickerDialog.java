/*
 * Full-screen, undimmed colour picker that slides up from the bottom with a six-column grid of
 * preset hex colours. onCreate copies presetColors into colorList, seeds the adapter's
 * selectedColor with initialColor, and routes grid taps to ColorSelectListener, which reports each
 * colour through callback as soon as it is tapped. Confirm only dismisses, while cancel and taps
 * on the content root go to their own listeners.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.dialog.adapter.SelectColorAdapter;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialog extends Dialog implements View.OnClickListener {
    public SelectColorAdapter          colorAdapter;
    public  Callback callback;
    public  Group           group;
    /**
     * The array order is the grid order: with six columns, the 24 entries fill four rows.
     */
    public String[]        presetColors = new String[] {
        "#F8D4D3",
        "#FDB0DC",
        "#F7948F",
        "#F6CB79",
        "#F8D90F",
        "#FBBD35",
        "#BCD5A1",
        "#90CF9B",
        "#62D5C0",
        "#C6E1E7",
        "#90A5D2",
        "#B6B2CE",
        "#35D0BA",
        "#35BBCA",
        "#1CA591",
        "#0191B4",
        "#7AB5FC",
        "#A8A8F8",
        "#D3DD18",
        "#FF9234",
        "#E4836D",
        "#D92027",
        "#0F2EA0",
        "#303030"
    };
    public List<String>    colorList;
    public String          initialColor;
    /**
     * Filled in onCreate from the default display; its x value becomes the window width in pixels.
     */
    public Point           screenSize   = new Point();
    public RecyclerView    colorRecycler;

    public ColorPickerDialog(@NonNull Context context,String initialColor) {
        super(context);
        this.initialColor=initialColor;
        // Set in the constructor, before the dialog is shown, so the screen behind stays
        // undarkened.
        getWindow().setDimAmount(0f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_color);
        group = findViewById(R.id.color_picker_wrapper);
        // MATCH_PARENT in both directions makes the content root cover the whole screen, so taps
        // around the panel reach ColorOutsideClickListener.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Taps on the content root go to ColorOutsideClickListener.
        findViewById(android.R.id.content).setOnClickListener(new ColorOutsideClickListener(this));

        // The adapter works on this list rather than on the array itself.
        colorList = new ArrayList<>();
        for (int i = 0; i < presetColors.length; i++) {
            colorList.add(presetColors[i]);
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // A transparent window background and the bottom-sheet animation leave the layout's
            // own panel as the only visible surface.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }
        colorRecycler = findViewById(R.id.color_recycler);
        findViewById(R.id.color_picker_confirm).setOnClickListener(this);

        // Cancel does not dismiss here; ColorPickerCancelClickListener handles it.
        findViewById(R.id.color_picker_cancel).setOnClickListener(new ColorPickerCancelClickListener(this));
        colorRecycler.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // selectedColor holds the hex string of the current choice; it starts as initialColor and
        // ColorSelectListener replaces it on each tap.
        colorAdapter = new SelectColorAdapter(colorList);
        (colorAdapter.selectedColor = new StringBuilder()).append(initialColor);
        // A zero change duration makes notifyItemChanged redraw the old and new cells at once,
        // without a cross-fade.
        colorRecycler.getItemAnimator().setChangeDuration(0);
        colorRecycler.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new ColorSelectListener(this));

    }

    @Override
    public void onClick(View view) {
        // Only the confirm button uses this listener; the selection was already reported when it
        // was tapped, so confirming just closes the dialog.
        switch (view.getId()) {
            case R.id.color_picker_confirm:
                dismiss();
                break;
        }
    }
    public interface Callback {
        void onSelect(String color);
    }

    /**
     * ColorSelectListener hands each picked colour to callback.onSelect.
     */
    public void setOnSelectColorListener(Callback callback) {
        this.callback = callback;
    }
}
