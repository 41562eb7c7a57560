/*
 * Base view holder for data-binding rows: bind sets the item on the given binding variable, lets
 * subclasses react in onBind, then flushes pending bindings at once so the row shows the new data
 * before it is drawn.
 */
package com.pelberio.shared.ui.base.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;
    private final int bindingVariableId;

    protected BindableViewHolder(ViewDataBinding binding, int bindingVariableId) {
        super(binding.getRoot());
        this.binding = binding;
        this.bindingVariableId = bindingVariableId;
    }

    public void bind(Object data) {
        binding.setVariable(bindingVariableId, data);
        onBind(data);
        binding.executePendingBindings();
    }

    protected void onBind(Object data) {

    }
}
