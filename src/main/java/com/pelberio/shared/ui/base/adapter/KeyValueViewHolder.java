/*
 * View holder for SimpleKeyValueItem rows that finds the key and value text views once at
 * construction and writes the item's key and value into them on each bind.
 */
package com.pelberio.shared.ui.base.adapter;

import android.view.View;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;

public class KeyValueViewHolder extends BaseViewHolder<SimpleKeyValueItem> {

    private TextView tvKey = null;
    private TextView tvValue = null;

    private String value = "";
    private String key = "";

    public KeyValueViewHolder(View itemView) {
        super(itemView);
        tvKey = itemView.findViewById(R.id.tvListItemSmallKey);
        tvValue = itemView.findViewById(R.id.tvListItemSmallValue);
    }

    @Override
    protected void onBind(SimpleKeyValueItem item) {
        // The key and value are also stored in fields, overwritten by every bind.
        key = item.getKey();
        value = item.getValue();

        tvKey.setText(key);
        tvValue.setText(value);
    }
}
