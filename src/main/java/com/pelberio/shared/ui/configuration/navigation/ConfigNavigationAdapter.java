/*
 * Lists the configuration navigation rows in a RecyclerView, choosing a layout and holder from
 * each item's type. A static table, built once per class load, maps the five setting types to one
 * shared row layout and holder. It maps the button type to a separate button layout and holder.
 * The base ViewTypeAdapter receives this table in the constructor. getPositionOfViewType lets the
 * view model find the save button row so it can enable or disable it.
 */
package com.pelberio.shared.ui.configuration.navigation;

import at.solvonex.mobile.csslib.ui.recyclerview.SimpleViewHolderFactory;
import at.solvonex.mobile.csslib.ui.recyclerview.ViewHolderFactory;
import at.solvonex.mobile.csslib.ui.recyclerview.ViewTypeAdapter;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.configuration.navigation.viewholder.ConfigNavigationButtonHolder;
import com.pelberio.shared.ui.configuration.navigation.viewholder.ConfigNavigationItemHolder;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class ConfigNavigationAdapter extends ViewTypeAdapter<NavigationItem> {

    /**
     * Shared by every adapter instance and filled only in the static block below.
     */
    private static final HashMap<Integer, ViewHolderFactory<NavigationItem>> viewHolderFactories = new HashMap<>();

    static {
        viewHolderFactories.put(BaseTypedViewModel.TYPE_NAVIGATION_ITEM_RIFLE_SCOPE,
                new SimpleViewHolderFactory<NavigationItem>(R.layout.list_item_configuration, ConfigNavigationItemHolder.class));
        viewHolderFactories.put(BaseTypedViewModel.TYPE_NAVIGATION_ITEM_SCOPE_HEIGHT,
                new SimpleViewHolderFactory<NavigationItem>(R.layout.list_item_configuration, ConfigNavigationItemHolder.class));
        viewHolderFactories.put(BaseTypedViewModel.TYPE_NAVIGATION_ITEM_AMMUNITION,
                new SimpleViewHolderFactory<NavigationItem>(R.layout.list_item_configuration, ConfigNavigationItemHolder.class));
        viewHolderFactories.put(BaseTypedViewModel.TYPE_NAVIGATION_ITEM_EXTERNAL_CONDITIONS,
                new SimpleViewHolderFactory<NavigationItem>(R.layout.list_item_configuration, ConfigNavigationItemHolder.class));
        viewHolderFactories.put(BaseTypedViewModel.TYPE_NAVIGATION_ITEM_ZERO_RANGE,
                new SimpleViewHolderFactory<NavigationItem>(R.layout.list_item_configuration, ConfigNavigationItemHolder.class));
        viewHolderFactories.put(BaseTypedViewModel.TYPE_NAVIGATION_BUTTON,
                new SimpleViewHolderFactory<NavigationItem>(R.layout.list_item_configuration_button, ConfigNavigationButtonHolder.class));
    }

    public ConfigNavigationAdapter() {
        super(viewHolderFactories);
    }

    @Override
    public int getItemViewType(final int position) {
        // A null list or a position past the end falls back to the button type. For example, with
        // four items, position 4 yields TYPE_NAVIGATION_BUTTON (5).
        return getItems() != null && getItems().size() > position ?
                getItems().get(position).getType() :
                BaseTypedViewModel.TYPE_NAVIGATION_BUTTON;
    }

    public int getPositionOfViewType(int type) {
        final ArrayList<NavigationItem> items = getItems();

        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                NavigationItem item = items.get(i);
                if (item.getType() == type) {
                    return i;
                }
            }
        }

        // Returns the first matching index, or 0 when the list is null or no item has the type, so
        // a miss cannot be told apart from a match on the first row.
        return 0;
    }
}
