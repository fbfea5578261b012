/*
 * Shows a searchable list of country entries as a bottom sheet that covers 70% of the screen
 * height. The caller passes the list to the constructor, and onCreate builds the adapter over it,
 * adds an empty-state view and attaches a CountryItemClickListener that reads mAdapter and
 * listener back from this dialog. Each edit in the search box goes to the adapter's filter and
 * shows the clear icon only while the box holds text.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.CountryCodeModel;
import com.rallarex.doublecircleclock.widget.dialog.adapter.SelectCountryCodeAdapter;

import java.util.List;

public class CountryCodeDialog extends Dialog {
    public Context context;
    /**
     * The list given to the constructor, kept as passed; onCreate hands this same object to the
     * adapter.
     */
    public List<CountryCodeModel> mDatas;
    public SelectCountryCodeAdapter mAdapter;
    /**
     * Public and not assigned in this class; CountryItemClickListener calls it on every row tap,
     * so it has to be set before the list is used.
     */
    public CountrySelectListener listener;
    public EditText editSearch;
    public ImageView imClose;

    public CountryCodeDialog(@NonNull Context context, List<CountryCodeModel> mDatas) {
        super(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_country_code);
        editSearch = findViewById(R.id.edit_search);
        imClose = findViewById(R.id.iv_clean);
        Point point = new Point();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager windowManager = window.getWindowManager();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            defaultDisplay.getSize(point);
            lp.width = point.x;
            // Height is 70% of the display height, truncated to int; for example, a
            // 2400-pixel-tall display gives 1680. Width takes the full display width.
            lp.height = (int) ((double) point.y * 0.7);
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = findViewById(R.id.rv_countries);
        //设置RecyclerView 布局
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //设置adapter适配器
        if (mAdapter == null) {
            // The adapter is built over mDatas here, and CountryItemClickListener later reaches it
            // through the public mAdapter field.
            mAdapter = new SelectCountryCodeAdapter(mDatas);
            recyclerView.setAdapter(mAdapter);
        }

        // 列表已挂载时加载附加布局
        ViewGroup viewGroup =mAdapter.getRecyclerViewOrNull();
        // The empty view is inflated against the RecyclerView the adapter reports, with
        // attachToRoot false so the adapter decides where it goes; if the adapter reports none, no
        // empty view is set.
        if (viewGroup != null) {
            View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_empty_view,
                    viewGroup, false);
            mAdapter.setEmptyView(layoutView);
        }
        mAdapter.setOnItemClickListener(new CountryItemClickListener(this));
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box fires onTextChanged with an empty sequence, which resets the
                // filter and hides this icon again.
                editSearch.setText("");
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter receives the whole current text on every change, not only the edited
                // part.
                mAdapter.getFilter().filter(s);
                if (s.length() > 0) {
                    imClose.setVisibility(View.VISIBLE);
                } else {
                    imClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * 国家码选择
     */
    public interface CountrySelectListener {
        void onCountrySelected(String phoneCode);
    }
}
