/*
 * Binds a SpinnerGridItem to a row with a title and a spinner. onBind shows the title, installs
 * the item's adapter and restores the adapter's selected position. It then either disables and
 * dims the row or attaches a listener. That listener moves the chosen flag to the new list item,
 * stores the new position in the adapter and reports the new and previous items to the item's
 * optional SpinnerSelectedListener.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.BasePreferences;
import com.pelberio.shared.R;

public abstract class GridItemSpinnerViewHolder<GridItem extends SpinnerGridItem<ListItemType>, ListItemType extends SpinnerListItem> extends BaseViewHolder<GridItem> {

    protected final View listItemContainer;
    protected TextView title = null;

    protected Spinner spinner = null;

    public GridItemSpinnerViewHolder(View itemView) {
        super(itemView);
        spinner = itemView.findViewById(R.id.gridItemSpinner);
        // The selection comes from the adapter on each bind, so the spinner's own saved state is
        // not restored over it.
        spinner.setSaveEnabled(false);
        title = itemView.findViewById(R.id.gridItemSpinnerTitle);
        // May be null when the layout has no such view, which is why it is checked before dimming.
        listItemContainer = itemView.findViewById(R.id.llListItem);
    }

    @Override
    protected void onBind(GridItem gridItem) {

        title.setText(gridItem.getTitle());
        if (gridItem.getAdapter() != null) {
            // Cleared before setAdapter and setSelection so restoring the position cannot fire a
            // listener left over from an earlier binding. Disabled rows keep it null.
            spinner.setOnItemSelectedListener(null);
            spinner.setAdapter(gridItem.getAdapter());
            spinner.setSelection(gridItem.getAdapter().getSelectedPosition());

            if (!gridItem.isEnabled()) {
                spinner.setEnabled(false);
                if (listItemContainer != null) {
                    listItemContainer.setAlpha(BasePreferences.GRID_ITEM_DISABLED_OPACITY);
                }
            } else {
                spinner.setEnabled(true);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        (gridItem.getAdapter().getItem(gridItem.getAdapter().getSelectedPosition())).setChosen(false);
                        (gridItem.getAdapter().getItem(position)).setChosen(true);
                        // Read before the position is updated on the line after next, so it still
                        // refers to the earlier selection.
                        ListItemType listItemFromPreviousSelection = gridItem.getAdapter().getItem(gridItem.getAdapter().getSelectedPosition());
                        ListItemType listItemFromNewSelection = gridItem.getAdapter().getItem(position);
                        gridItem.getAdapter().setSelectedPosition(position);

                        SpinnerGridItem.SpinnerSelectedListener spinnerSelectedListener = gridItem.getSpinnerSelectedListener();

                        if (spinnerSelectedListener != null) {
                            spinnerSelectedListener.onSpinnerItemSelected(listItemFromNewSelection, listItemFromPreviousSelection);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }
    }
}
