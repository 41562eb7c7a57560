/*
 * Binds each row's object to the layout's item variable, identified by the generated BR.item id.
 */
package com.pelberio.shared.ui.base.keyonlylist;

import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.ui.base.adapter.BindableViewHolder;

public class KeyOnlyViewItemViewHolder extends BindableViewHolder {

    public KeyOnlyViewItemViewHolder(ViewDataBinding binding) {
        super(binding, BR.item);
    }
}
