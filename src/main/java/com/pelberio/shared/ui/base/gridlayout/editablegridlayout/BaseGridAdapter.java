/*
 * Adapter base that maps grid items to checkbox or key-value view holders by each item's int type.
 * A static map, filled once when the class loads, is shared by every instance and passed to
 * ViewTypeAdapter, so all subclasses use the same two factories.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout;

import at.solvonex.mobile.csslib.ui.recyclerview.ViewHolderFactory;
import at.solvonex.mobile.csslib.ui.recyclerview.ViewTypeAdapter;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder.GridItemCheckboxViewHolder;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder.GridItemKeyValueViewHolder;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder.GridItemViewHolderFactory;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

import java.util.HashMap;

public abstract class BaseGridAdapter<T extends BaseGridItem> extends ViewTypeAdapter<BaseGridItem> {

    protected static final HashMap<Integer, ViewHolderFactory<BaseGridItem>> viewHolderFactories = new HashMap<>();

    static {
        viewHolderFactories.put(BaseGridItemTypes.CHECKBOX.getValue(), new GridItemViewHolderFactory<>(R.layout.grid_item_checkbox,
                GridItemCheckboxViewHolder.class));

        viewHolderFactories.put(BaseGridItemTypes.KEY_VALUE.getValue(), new GridItemViewHolderFactory<>(R.layout.grid_item_key_value,
                GridItemKeyValueViewHolder.class));
    }

    public BaseGridAdapter() {
        super(viewHolderFactories);
    }

    @Override
    public int getItemViewType(int position) {

        // A null list or a position past its end falls back to the key-value type instead of
        // throwing.
        if (getItems() != null && getItems().size() > position) {
            return (getItems().get(position)).getType();
        } else {
            return BaseGridItemTypes.KEY_VALUE.getValue();
        }
    }

    public int getFirstPositionOfViewType(BaseGridItemTypes baseGridItemTypes) {
        // Returns the index of the first item whose type matches, or -1 if none does. The loop
        // scans to the end but records only the first hit, e.g. types [1, 0, 0] asked for CHECKBOX
        // give 1. Matching uses the int value, so any BaseGridItemTypes instance with that value
        // matches.
        int firstPosition = -1;
        if (getItems() != null && getItems().size() > 0) {
            for (int i = 0; i < getItems().size(); i++) {
                if (firstPosition == -1 && (getItems().get(i)).getType() == baseGridItemTypes.getValue()) {
                    firstPosition = i;
                }
            }
        }
        return firstPosition;
    }

}
