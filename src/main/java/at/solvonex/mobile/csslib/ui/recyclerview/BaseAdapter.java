/*
 * Backs a RecyclerView with a list of items and reports each change made through its methods to
 * the view with the matching notify call. Subclasses build the item view and its view holder; each
 * new holder is handed the click listener set at that moment and is then bound to the item at its
 * position.
 */
package at.solvonex.mobile.csslib.ui.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseAdapter<ItemType> extends RecyclerView.Adapter<BaseViewHolder<ItemType>> {

    protected ArrayList<ItemType> items = new ArrayList<>();
    private OnItemClickListener<ItemType> onItemClickListener;

    @Override
    public BaseViewHolder<ItemType> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view from onCreateView is built first and handed to the subclass factory, so the
        // holder wraps that view.
        final BaseViewHolder<ItemType> viewHolder = onCreateViewHolder(parent, viewType, onCreateView(parent, viewType));
        viewHolder.setOnItemClickListener(onItemClickListener);
        return viewHolder;
    }

    protected abstract View onCreateView(ViewGroup parent, int viewType);

    protected abstract BaseViewHolder<ItemType> onCreateViewHolder(ViewGroup parent, int viewType, View view);

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemType> holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void add(int position, ItemType item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(ItemType item) {
        int position = items.indexOf(item);
        // indexOf gives -1 for an absent item, so nothing changes then; only the first equal item
        // is removed.
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The size is read before clearing, since it is zero afterwards; with 4 items this
        // notifies removal of range (0, 4).
        final int itemCount = items.size();
        items.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    public void setItems(ArrayList<ItemType> items) {
        final int oldItemCount = this.items.size();
        // The given list is kept by reference, not copied; with 3 old and 5 new items, range (0,
        // 3) is removed, then (0, 5) inserted.
        this.items = items;
        notifyItemRangeRemoved(0, oldItemCount);
        notifyItemRangeInserted(0, items.size());
    }

    /**
     * This returns the live list, so changes made through it send no notify call.
     */
    public ArrayList<ItemType> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener<ItemType> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
