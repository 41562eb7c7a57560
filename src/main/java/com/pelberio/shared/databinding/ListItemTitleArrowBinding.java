/*
 * Exposes the title text view of the list_item_title_arrow layout, together with static methods
 * that inflate or bind that layout into this binding type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those
 * overloads hand the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;

public abstract class ListItemTitleArrowBinding extends ViewDataBinding {

    /**
     * Title text view, stored once by the constructor and never reassigned.
     */
    public final com.pelberio.shared.ui.viewComponents.font.CustomFontTextView title;

    protected ListItemTitleArrowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelberio.shared.ui.viewComponents.font.CustomFontTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static ListItemTitleArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTitleArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemTitleArrowBinding>inflateInternal(inflater, R.layout.list_item_title_arrow, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemTitleArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTitleArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and without attaching, so the caller must add the returned
        // root to a container itself.
        return ViewDataBinding.<ListItemTitleArrowBinding>inflateInternal(inflater, R.layout.list_item_title_arrow, null, false, component);
    }
    public static ListItemTitleArrowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemTitleArrowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from list_item_title_arrow, the layout id passed here.
        return (ListItemTitleArrowBinding)bind(component, view, R.layout.list_item_title_arrow);
    }
}
