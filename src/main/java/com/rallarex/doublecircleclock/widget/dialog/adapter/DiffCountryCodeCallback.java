package com.rallarex.doublecircleclock.widget.dialog.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.rallarex.doublecircleclock.model.CountryCodeModel;

/**
 * Rows are matched by phone code, so two countries sharing a code count as the same item.
 */
public class DiffCountryCodeCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        CountryCodeModel newItem1 = (CountryCodeModel) newItem;
        CountryCodeModel oldItem1 = (CountryCodeModel) oldItem;
        return TextUtils.equals(oldItem1.getPhoneCode(), newItem1.getPhoneCode());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // Always false, so every row that matches by phone code is reported as changed and bound
        // again.
        return isContentChanged();
    }

    public boolean isContentChanged(){
        return false;
    }
}
