/*
 * Implements ViewItemProvider by forwarding each call to a callback given to the constructor, so a
 * provider can be built from lambdas. Any exception a callback throws is caught and replaced by a
 * fallback value, and the enabled state is derived from the layout id callback.
 */
package com.pelberio.shared.ui.base.adapter;

import androidx.databinding.ViewDataBinding;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public class DelegatingViewItemProvider implements ViewItemProvider {

    private Callable<Integer> layoutResIdProvider;
    private Function<ViewDataBinding, BindableViewHolder> viewHolderProvider;
    private Callable<Integer> itemCountProvider;
    private Function<Integer, Boolean> itemPositionValidator;
    private Function<Integer, Object> itemProvider;

    public DelegatingViewItemProvider(
            Callable<Integer> layoutResIdProvider,
            Function<ViewDataBinding, BindableViewHolder> viewHolderProvider,
            Callable<Integer> itemCountProvider,
            Function<Integer, Boolean> itemPositionValidator,
            Function<Integer, Object> itemProvider) {

        this.layoutResIdProvider = layoutResIdProvider;
        this.viewHolderProvider = viewHolderProvider;
        this.itemCountProvider = itemCountProvider;
        this.itemPositionValidator = itemPositionValidator;
        this.itemProvider = itemProvider;
    }

    @Override
    public int getLayoutResId() {
        try {
            return layoutResIdProvider.call();
        } catch (Exception e) {
            // A failing layout callback gives -1, which isEnabled, calling the callback itself,
            // does not see.
            return -1;
        }
    }

    @Override
    public BindableViewHolder createViewHolder(ViewDataBinding binding) {
        try {
            return viewHolderProvider.apply(binding);
        } catch (Exception e) {
            // A failing factory returns null, which the adapter hands on as the new view holder.
            return null;
        }
    }

    @Override
    public int getItemCount() {
        try {
            return itemCountProvider.call();
        } catch (Exception e) {
            // Zero on failure makes this provider contribute no rows to the adapter's count.
            return 0;
        }
    }

    @Override
    public boolean isItemPositionValid(int position) {
        try {
            return itemPositionValidator.apply(position);
        } catch (Exception e) {
            // Rejecting the position on failure lets the adapter try the next provider for it.
            return false;
        }
    }

    @Override
    public Object getItem(int position) {
        try {
            return itemProvider.apply(position);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isEnabled() {
        try {
            // A layout id of 0 disables the provider; if the callback throws, the provider counts
            // as enabled.
            return layoutResIdProvider.call() != 0;
        } catch (Exception e) {
            return true;
        }
    }
}
