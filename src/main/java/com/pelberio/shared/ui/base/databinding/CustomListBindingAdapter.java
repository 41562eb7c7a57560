/*
 * Data-binding adapter that fills a ViewGroup with one inflated layout per list entry and sets
 * each entry as that binding's item variable.
 */
package com.pelberio.shared.ui.base.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;

import java.util.List;

public class CustomListBindingAdapter {

    @BindingAdapter({"entryViews", "entryViewsLayoutId"})
    public static <T> void setEntries(ViewGroup viewGroup, List<T> entryList, int layoutId) {
        // Clearing first makes every rebind replace the old children instead of appending to them,
        // and a null list leaves the group empty.
        viewGroup.removeAllViews();
        if (entryList != null) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < entryList.size(); i++) {
                T item = entryList.get(i);
                // Passing true attaches each inflated view to the group at once, so children
                // appear in list order.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, true);
                binding.setVariable(BR.item, item);
            }
        }
    }
}
