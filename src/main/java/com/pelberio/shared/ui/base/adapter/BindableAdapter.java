/*
 * RecyclerView adapter whose rows come from view item providers registered under view types. The
 * item count sums the counts of enabled providers, and for each position the first enabled
 * provider, in registration order, that accepts it decides the view type and supplies the item to
 * bind. View holders are created from that provider's layout through data binding. The list set
 * through setItems is stored and returned but is not read by the row logic.
 */
package com.pelberio.shared.ui.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BindableAdapter<ViewItemType> extends RecyclerView.Adapter<BindableViewHolder> {

    private final List<ViewItemType> items = new ArrayList<>();
    /**
     * LinkedHashMap keeps registration order, which decides the winner when several providers
     * accept a position; re-adding a view type replaces its provider but keeps its original slot.
     */
    private final Map<Integer, ViewItemProvider> viewItemProviderMap = new LinkedHashMap<>();

    public BindableAdapter() {
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a key returned by getItemViewType; the layout is inflated without attaching
        // to the parent, as RecyclerView attaches rows itself.
        final ViewItemProvider viewItemProvider = viewItemProviderMap.get(viewType);
        return viewItemProvider.createViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        viewItemProvider.getLayoutResId(),
                        parent,
                        false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder holder, int position) {
        holder.bind(getItemAtPosition(position));
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        for (final ViewItemProvider viewItemProvider : viewItemProviderMap.values()) {
            // Disabled providers add nothing: enabled providers with 3 and 2 items plus a disabled
            // one with 5 give a count of 5.
            itemCount += viewItemProvider.isEnabled() ? viewItemProvider.getItemCount() : 0;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the count map to -1, as does any position no enabled provider
        // accepts.
        if (position >= getItemCount()) {
            return -1;
        }

        for (final Map.Entry<Integer, ViewItemProvider> viewItemProviderEntry : viewItemProviderMap.entrySet()) {
            if (viewItemProviderEntry.getValue().isEnabled() && viewItemProviderEntry.getValue().isItemPositionValid(position)) {
                return viewItemProviderEntry.getKey();
            }
        }

        return -1;
    }

    public ViewItemProvider addViewItemProvider(@NonNull Integer viewType, @NonNull ViewItemProvider viewItemProvider) {
        // Registering or removing a provider does not notify the adapter, so the caller must
        // refresh the rows afterwards.
        viewItemProviderMap.put(viewType, viewItemProvider);
        return viewItemProvider;
    }

    public void removeViewItemProvider(@NonNull Integer viewType) {
        viewItemProviderMap.remove(viewType);
    }

    /**
     * Uses the same lookup as getItemViewType, so the item comes from the provider that chose the
     * row's view type; the adapter position is passed unchanged, so each provider must map it to
     * its own data.
     */
    private Object getItemAtPosition(int position) {
        for (final Map.Entry<Integer, ViewItemProvider> viewItemProviderEntry : viewItemProviderMap.entrySet()) {
            if (viewItemProviderEntry.getValue().isEnabled() && viewItemProviderEntry.getValue().isItemPositionValid(position)) {
                return viewItemProviderEntry.getValue().getItem(position);
            }
        }

        return null;
    }

    public void setItems(@Nullable List<ViewItemType> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }

        // Redraws all rows after replacing the contents; a null list leaves the list empty.
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public List<ViewItemType> getItems() {
        return items;
    }
}
