/*
 * Feeds a bindable adapter from one item list, either as plain rows or, with the second
 * constructor, as header, middle and footer rows that each have their own layout. Each provider
 * reads the same list through getItems, so counts follow the list's current size.
 */
package com.pelberio.shared.ui.base.keyonlylist;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.adapter.BindableAdapter;
import com.pelberio.shared.ui.base.adapter.DelegatingViewItemProvider;

public class KeyOnlyListAdapter extends BindableAdapter<Object> {

    private static final int VIEWTYPE_VIEW_ITEM = 0;
    private static final int VIEWTYPE_VIEW_ITEM_HEADER = 1;
    private static final int VIEWTYPE_VIEW_ITEM_FOOTER = 2;

    public KeyOnlyListAdapter() {
        super();
        addViewItemProvider(VIEWTYPE_VIEW_ITEM, new DelegatingViewItemProvider(
                () -> R.layout.list_item_only_key,
                KeyOnlyViewItemViewHolder::new,
                getItems()::size,
                (integer) -> integer < getItems().size(),
                getItems()::get
        ));
    }

    public KeyOnlyListAdapter(int headerItemResourceId, int footerItemResourceId) {
        super();
        // With n items, the middle rows number n-2 once n is at least 3 and cover positions 1 to
        // n-2; for n = 4, that is positions 1 and 2.
        addViewItemProvider(VIEWTYPE_VIEW_ITEM, new DelegatingViewItemProvider(
                () -> R.layout.list_item_only_key,
                KeyOnlyViewItemViewHolder::new,
                () -> getItems().size() >= 3 ? getItems().size() - 2 : 0,
                (integer) -> (getItems().size() > 2 && integer > 0 && integer < (getItems().size() - 1)),
                getItems()::get
        ));
        // Header and footer each count one once the list has two items, so two items give a header
        // and a footer with no middle rows.
        addViewItemProvider(VIEWTYPE_VIEW_ITEM_HEADER, new DelegatingViewItemProvider(
                () -> headerItemResourceId ,
                KeyOnlyViewItemViewHolder::new,
                () -> getItems().size() >= 2 ? 1 : 0,
                (integer) -> (integer == 0),
                getItems()::get
        ));
        addViewItemProvider(VIEWTYPE_VIEW_ITEM_FOOTER, new DelegatingViewItemProvider(
                () -> footerItemResourceId,
                KeyOnlyViewItemViewHolder::new,
                () -> (getItems().size() >= 2 ? 1 : 0),
                (integer) -> (integer == (getItems().size() - 1)),
                getItems()::get
        ));
    }


}
