/*
 * Lists country codes with each model's Chinese name and bracketed phone code, ticks rows whose
 * Chinese name equals keyword, and supports text filtering. Filtering scans originalList, stores
 * the result in filteredList and passes it to setDiffNewData, where DiffCountryCodeCallback
 * matches rows by phone code.
 */
package com.rallarex.doublecircleclock.widget.dialog.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.CountryCodeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国码列表
 */
public class SelectCountryCodeAdapter extends BaseQuickAdapter<CountryCodeModel, BaseViewHolder> implements Filterable {

    public List<CountryCodeModel> originalList;
    public List<CountryCodeModel> filteredList = new ArrayList<>();
    /**
     * Any row whose getCn equals this string shows the check icon when it is bound.
     */
    public String keyword = "";

    public SelectCountryCodeAdapter(List<CountryCodeModel> originalList) {
        super(R.layout.item_country_code, originalList);
        setDiffCallback(new DiffCountryCodeCallback());
        this.originalList = originalList;
    }

    @Override
    public void convert(BaseViewHolder helper, CountryCodeModel item) {
        helper.setText(R.id.mTvCountry, item.getCn());
        helper.setText(R.id.mTvCountryCode, "(" + item.getPhoneCode() + ")");
        final ImageView mIvSelect = helper.getView(R.id.mIvSelect);
        // Reset to GONE before the comparison because the holder may be recycled from a ticked
        // row.
        mIvSelect.setVisibility(View.GONE);
        if (TextUtils.equals(keyword, item.getCn())) {  //选中
            mIvSelect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread; an empty query makes filteredList the
                // originalList object itself, not a copy.
                String query = charSequence.toString();
                if (query.isEmpty()) {
                    filteredList = originalList;
                } else {
                    List<CountryCodeModel> matched = new ArrayList<>();
                    for (CountryCodeModel item : originalList) {
                        // Case-sensitive substring match on phone code, Chinese name or English
                        // name, e.g. query "86" keeps any entry whose phone code contains "86".
                        if (item.getPhoneCode().contains(query) ||
                                item.getCn().contains(query) ||
                                item.getEn().contains(query)) {
                            matched.add(item);
                        }
                    }
                    filteredList = matched;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread with the list built in performFiltering; the diff
                // rebinds kept rows, since their contents always compare as changed.
                List<CountryCodeModel> filteredArrayList = (List<CountryCodeModel>) filterResults.values;
                setDiffNewData(filteredArrayList, null);
            }
        };
    }
}
