/*
 * Shows selectable ammunition entries as title-only rows, with a click callback passed into each
 * view holder. setListener has to come before rows are created, and updateItems swaps in a new
 * list and redraws every row.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;

import java.util.ArrayList;

public class SelectAmmunitionItemAdapter extends BaseAdapter<SelectAmmunitionListItem> {

    private Listener listener;

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_only_title, parent, false);
    }

    @Override
    protected BaseViewHolder<SelectAmmunitionListItem> onCreateViewHolder(ViewGroup parent, int viewType, View view) {
        SelectAmmunitionItemViewHolder selectAmmunitionItemViewHolder = new SelectAmmunitionItemViewHolder(view);
        // The listener is read only when a holder is created, so holders that already exist keep
        // whatever listener was set at that moment, possibly null.
        selectAmmunitionItemViewHolder.setListener(listener);
        return selectAmmunitionItemViewHolder;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void updateItems(ArrayList<SelectAmmunitionListItem> selectAmmunitionListItems) {
        // This stores the caller's list reference in the inherited items field rather than a copy.
        // notifyDataSetChanged then rebinds every visible row.
        items = selectAmmunitionListItems;
        notifyDataSetChanged();
    }

    public interface Listener {
        void onSelectAmmunitionItemClicked(SelectAmmunitionListItem selectAmmunitionListItem);
    }
}
