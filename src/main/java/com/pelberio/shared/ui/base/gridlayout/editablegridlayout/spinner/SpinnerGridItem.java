/*
 * Abstract grid item that adds a spinner list adapter and an optional selection listener to the
 * base type, title and enabled flag. The adapter is fixed at construction. The listener is set
 * afterwards and stays null until setSpinnerSelectedListener is called.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner;

import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridItemTypes;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

public abstract class SpinnerGridItem<ListItemType extends SpinnerListItem> extends BaseGridItem {

    protected SpinnerListAdapter<ListItemType> spinnerListAdapter;

    protected SpinnerSelectedListener spinnerSelectedListener;

    public SpinnerGridItem(BaseGridItemTypes baseGridItemTypes, String title, boolean enabled, SpinnerListAdapter<ListItemType> spinnerListAdapter) {
        super(baseGridItemTypes, title, enabled);
        this.spinnerListAdapter = spinnerListAdapter;
    }

    public interface SpinnerSelectedListener<ListItemType extends SpinnerListItem> {
        public void onSpinnerItemSelected(ListItemType newItem, ListItemType previousItem);
    }

    public SpinnerListAdapter<ListItemType> getAdapter() {
        return spinnerListAdapter;
    }

    /**
     * The listener is returned as a raw type, so callers get no compile-time check on the item
     * arguments they pass to it.
     */
    public SpinnerSelectedListener getSpinnerSelectedListener() {
        return spinnerSelectedListener;
    }

    public void setSpinnerSelectedListener(SpinnerSelectedListener<ListItemType> spinnerSelectedListener) {
        this.spinnerSelectedListener = spinnerSelectedListener;
    }
}
