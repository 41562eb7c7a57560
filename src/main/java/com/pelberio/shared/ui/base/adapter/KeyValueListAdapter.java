/*
 * Recycler adapter for SimpleKeyValueItem rows: each row is inflated from
 * list_item_small_key_value and wrapped in a KeyValueViewHolder.
 */
package com.pelberio.shared.ui.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;

public class KeyValueListAdapter extends BaseAdapter<SimpleKeyValueItem> {

    @Override
    protected View onCreateView(final ViewGroup viewGroup, final int viewType) {
        // Inflated with attachToRoot false; the parent only supplies layout parameters and the
        // recycler adds the row itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_small_key_value, viewGroup, false);
    }

    @Override
    protected BaseViewHolder<SimpleKeyValueItem> onCreateViewHolder(final ViewGroup viewGroup, final int viewType, final View view) {
        return new KeyValueViewHolder(view);
    }
}
