/*
 * Contract for one row source in BindableAdapter: its layout, view holder factory, item count,
 * position check, items and enabled state.
 */
package com.pelberio.shared.ui.base.adapter;

import androidx.databinding.ViewDataBinding;

public interface ViewItemProvider {

    int getLayoutResId();

    BindableViewHolder createViewHolder(ViewDataBinding binding);

    int getItemCount();

    boolean isItemPositionValid(int position);

    Object getItem(int position);

    boolean isEnabled();

}
