/*
 * Contract for creating an item view and then wrapping it in a BaseViewHolder.
 */
package at.solvonex.mobile.csslib.ui.recyclerview;

import android.view.View;
import android.view.ViewGroup;

public interface ViewHolderFactory<ItemType> {

    View createView(ViewGroup parent);

    BaseViewHolder<ItemType> createViewHolder(ViewGroup parent, View view);
}
