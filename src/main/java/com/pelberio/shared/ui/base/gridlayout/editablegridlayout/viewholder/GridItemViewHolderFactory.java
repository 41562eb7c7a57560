/*
 * Builds grid item views by inflating one layout resource and wrapping the result in a view holder
 * created by reflection. createView runs first, and its View is handed to createViewHolder, which
 * calls the holder class's public constructor that takes a single View.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;
import at.solvonex.mobile.csslib.ui.recyclerview.ViewHolderFactory;

import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

public class GridItemViewHolderFactory<SpecificGridItem extends BaseGridItem> implements ViewHolderFactory<BaseGridItem> {

    private final int viewResId;
    private final Class<? extends BaseViewHolder<SpecificGridItem>> viewHolderClass;

    public GridItemViewHolderFactory(int viewResId, Class<? extends BaseViewHolder<SpecificGridItem>> viewHolderClass) {
        this.viewResId = viewResId;
        this.viewHolderClass = viewHolderClass;
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(viewResId, parent, false);
    }

    @Override
    public BaseViewHolder<BaseGridItem> createViewHolder(ViewGroup parent, View view) {
        try {

            // Any failure to find or invoke that constructor is caught, a warning is logged, and
            // the method returns null instead of throwing.
            BaseViewHolder viewHolder = viewHolderClass.getConstructor(View.class).newInstance(view);
            return viewHolder;

        }
        catch (Exception e) {
            Log.w(this, "Could not instantiate view holder '" + viewHolderClass + "' with parameter '" + view + "'");
        }

        return null;
    }
}
