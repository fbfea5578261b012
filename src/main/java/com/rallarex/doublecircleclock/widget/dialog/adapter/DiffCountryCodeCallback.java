/*
 * DiffUtil callback for country code lists: two entries are the same item when their phone codes
 * are equal, and because isContentChanged returns false, contents never compare equal, so every
 * kept item is rebound after a diff.
 */
package com.rallarex.doublecircleclock.widget.dialog.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.rallarex.doublecircleclock.model.CountryCodeModel;

public class DiffCountryCodeCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        CountryCodeModel newModel = (CountryCodeModel) newItem;
        CountryCodeModel oldModel = (CountryCodeModel) oldItem;
        return TextUtils.equals(oldModel.getPhoneCode(), newModel.getPhoneCode());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return isContentChanged();
    }

    public boolean isContentChanged(){
        return false;
    }
}
