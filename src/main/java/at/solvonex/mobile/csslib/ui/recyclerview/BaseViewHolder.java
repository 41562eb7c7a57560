/*
 * Base RecyclerView holder that reports clicks on its whole item view to an optional
 * OnItemClickListener. The report carries the last bound item and the adapter position, and
 * subclasses fill the view in onBind.
 */
package at.solvonex.mobile.csslib.ui.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<ItemType> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClickListener<ItemType> onItemClickListener;
    private ItemType item;


    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void bind(ItemType item) {
        this.item = item;
        onBind(item);
    }

    protected abstract void onBind(ItemType item);

    public void setOnItemClickListener(OnItemClickListener<ItemType> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // Clicks before bind report a null item, and getAdapterPosition gives NO_POSITION (-1)
            // when the holder has no adapter position.
            onItemClickListener.onItemClick(item, getAdapterPosition());
        }
    }
}
