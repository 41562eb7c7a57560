/*
 * Inflates item views from one layout resource and creates holders of a given class by reflection,
 * through its public constructor that takes a single View.
 */
package at.solvonex.mobile.csslib.ui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.solvonex.mobile.csslib.log.Log;

public class SimpleViewHolderFactory<ItemType> implements ViewHolderFactory<ItemType> {

    private final int viewResId;
    private final Class<? extends BaseViewHolder<ItemType>> viewHolderClass;

    public SimpleViewHolderFactory(int viewResId, Class<? extends BaseViewHolder<ItemType>> viewHolderClass) {
        this.viewResId = viewResId;
        this.viewHolderClass = viewHolderClass;
    }

    @Override
    public View createView(ViewGroup parent) {
        // attachToRoot is false, so the parent's layout params apply while RecyclerView adds the
        // view itself.
        return LayoutInflater.from(parent.getContext()).inflate(viewResId, parent, false);
    }

    @Override
    public BaseViewHolder<ItemType> createViewHolder(ViewGroup parent, View view) {
        try {
            // Any reflection failure, including a missing public (View) constructor, is logged and
            // yields null.
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            Log.w(this, "Could not instantiate view holder '" + viewHolderClass + "' with parameter '" + view + "'");
        }
        return null;
    }
}
