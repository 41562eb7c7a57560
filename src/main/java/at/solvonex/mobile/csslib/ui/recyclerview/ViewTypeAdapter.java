/*
 * Adapter that picks a ViewHolderFactory by view type from a map kept by reference, so later map
 * changes take effect. The view created for a type is handed to the same type's factory to build
 * the holder.
 */
package at.solvonex.mobile.csslib.ui.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class ViewTypeAdapter<ItemType> extends BaseAdapter<ItemType> {

    private HashMap<Integer, ViewHolderFactory<ItemType>> viewHolderFactories;

    public ViewTypeAdapter(HashMap<Integer, ViewHolderFactory<ItemType>> viewHolderFactories) {
        this.viewHolderFactories = viewHolderFactories;
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        if (viewHolderFactories.containsKey(viewType)) {
            return viewHolderFactories.get(viewType).createView(parent);
        }
        // Unregistered view types give null for both the view and the holder.
        return null;
    }

    @Override
    protected BaseViewHolder<ItemType> onCreateViewHolder(ViewGroup parent, int viewType, View view) {
        if (viewHolderFactories.containsKey(viewType)) {
            return viewHolderFactories.get(viewType).createViewHolder(parent, view);
        }
        return null;
    }
}
