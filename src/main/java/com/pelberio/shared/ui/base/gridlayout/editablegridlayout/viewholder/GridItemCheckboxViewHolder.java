/*
 * Binds a GridItemCheckbox to a recycled row with a title and a Switch, copying the item's title,
 * checked and enabled state onto the views and dimming the row when disabled. The item's change
 * listener is attached only after the Switch state is set.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.BasePreferences;
import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.GridItemCheckbox;

public class GridItemCheckboxViewHolder extends BaseViewHolder<GridItemCheckbox> {

    private TextView title = null;
    private Switch checkBox;
    private final View listItemContainer;

    public GridItemCheckboxViewHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.tvTitle);
        checkBox = itemView.findViewById(R.id.switchAutomaticMode);
        listItemContainer = itemView.findViewById(R.id.rlListItem);
    }

    @Override
    protected void onBind(GridItemCheckbox gridItem) {

        title.setText(gridItem.getTitle());
        // Removes any listener left from an earlier bind of this recycled row, so the setChecked
        // call below does not fire it with this item's value.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(gridItem.isChecked());
        checkBox.setEnabled(gridItem.isEnabled());

        // Both branches set the alpha, because a recycled row may still carry the dimmed alpha
        // from a disabled item.
        if (gridItem.isEnabled() == false) {
            if (listItemContainer != null) {
                listItemContainer.setAlpha((float) BasePreferences.GRID_ITEM_DISABLED_OPACITY);
            }
        } else if (listItemContainer != null) {
            listItemContainer.setAlpha(1f);
        }

        // With no listener on the item, the Switch keeps the null listener set above, so toggling
        // it reports to no one.
        if (gridItem.getOnCheckedChangeListener() != null) {
            checkBox.setOnCheckedChangeListener(gridItem.getOnCheckedChangeListener());
        }
    }
}
