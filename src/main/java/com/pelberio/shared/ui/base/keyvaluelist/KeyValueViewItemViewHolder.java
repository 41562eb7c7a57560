package com.pelberio.shared.ui.base.keyvaluelist;

import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.ui.base.adapter.BindableViewHolder;

/**
 * This {@link BindableViewHolder} is used for binding the {@link KeyValueViewItem} via
 * data-binding.
 * The passed BR (binding property) is here {@link BR#viewItem}.
 * see implementation in {@link KeyValueListAdapter}
 */
public class KeyValueViewItemViewHolder extends BindableViewHolder {
    public KeyValueViewItemViewHolder(ViewDataBinding binding) {
        super(binding, BR.viewItem);
    }
}
