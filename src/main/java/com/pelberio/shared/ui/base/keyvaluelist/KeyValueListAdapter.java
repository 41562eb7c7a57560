package com.pelberio.shared.ui.base.keyvaluelist;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.adapter.BindableAdapter;
import com.pelberio.shared.ui.base.adapter.DelegatingViewItemProvider;

/**
 * This BindableAdapter is used for binding {@link KeyValueViewItem}s.
 * <br>
 * During the construction, it adds a new {@link DelegatingViewItemProvider}
 * which consists of the layout {@code R.layout.list_item_key_value} and the
 * corresponding view holder {@link KeyValueViewItemViewHolder}.
 */
public class KeyValueListAdapter extends BindableAdapter<KeyValueViewItem> {

    private static final int VIEWTYPE_VIEW_ITEM = 0;

    public KeyValueListAdapter() {

        addViewItemProvider(VIEWTYPE_VIEW_ITEM, new DelegatingViewItemProvider(() -> R.layout.list_item_key_value,
                KeyValueViewItemViewHolder::new, getItems()::size,
                (position) -> position < getItems().size(), getItems()::get));
    }
}
