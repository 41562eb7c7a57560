/*
 * Inflates one row layout per rifle scope item and binds it through RifleScopeViewHolder. It also
 * keeps the selected item and its position, which the presenter reads and writes to move the check
 * mark. Until they are set, the item is null and the position is 0.
 */
package com.pelberio.shared.ui.configuration.riflescope.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;

public class RifleScopeAdapter extends BaseAdapter<RifleScopeListItem> {

    private RifleScopeListItem selectedRifleScopeItem;
    private int selectedPosition;

    @Override
    protected View onCreateView(final ViewGroup viewGroup, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_rifle_scope, viewGroup, false);
    }

    @Override
    protected BaseViewHolder<RifleScopeListItem> onCreateViewHolder(final ViewGroup viewGroup, final int viewType, final View view) {
        return new RifleScopeViewHolder(view);
    }

    public RifleScopeListItem getSelectedRifleScopeItem() {
        return selectedRifleScopeItem;
    }

    public void setSelectedRifleScopeItem(RifleScopeListItem selectedRifleScopeItem) {
        this.selectedRifleScopeItem = selectedRifleScopeItem;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
