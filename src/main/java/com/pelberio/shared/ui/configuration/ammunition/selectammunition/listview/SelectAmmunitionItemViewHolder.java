/*
 * Shows one ammunition entry in a list row, with its name and an optional divider, and passes taps
 * on the row to a listener. The listener is stored separately through setListener and is read only
 * when a tap happens, so it can be set before or after binding.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;

public class SelectAmmunitionItemViewHolder extends BaseViewHolder<SelectAmmunitionListItem> {

    RelativeLayout listItemWrapper;
    TextView tvListItem;
    View divider;

    private SelectAmmunitionItemAdapter.Listener listener;
    private SelectAmmunitionListItem selectAmmunitionListItem;

    public SelectAmmunitionItemViewHolder(View itemView) {
        super(itemView);

        listItemWrapper = itemView.findViewById(R.id.listItemWrapper);
        tvListItem = itemView.findViewById(R.id.tvTitle);
        divider = itemView.findViewById(R.id.divider);
    }

    public void setListener(SelectAmmunitionItemAdapter.Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBind(SelectAmmunitionListItem item) {
        // A null item leaves the row's previous text, divider and click handler as they were.
        if (item == null) {
            return;
        }

        // The handler reads this field, so a recycled row reports the item it was bound to most
        // recently.
        this.selectAmmunitionListItem = item;

        tvListItem.setText(item.getName());

        divider.setVisibility(item.isShowDivider() ? View.VISIBLE : View.GONE);

        listItemWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (listener != null) {
                    listener.onSelectAmmunitionItemClicked(selectAmmunitionListItem);
                }
            }
        });
    }

}
