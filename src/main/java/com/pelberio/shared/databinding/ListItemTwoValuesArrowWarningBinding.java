/*
 * Declares the view fields and the item variable for the list_item_two_values_arrow_warning row,
 * which shows a key, a value and a warning icon. ListItemTwoValuesArrowWarningBindingImpl
 * implements setItem: it stores the item in mItem, marks it dirty and requests a rebind. getItem
 * only reads that field back. The static inflate and bind overloads supply a default component
 * when none is given, and otherwise pass the layout id and component to ViewDataBinding.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.adapter.KeyValueItemWithWarning;

public abstract class ListItemTwoValuesArrowWarningBinding extends ViewDataBinding {

    public final View divider;

    public final com.pelberio.shared.ui.viewComponents.font.CustomFontTextView etValue;

    public final ImageView icon;

    public final at.solvonex.mobile.csslib.ui.views.TintableImageView ivWarningIcon;

    public final LinearLayout llValues;

    public final RelativeLayout rlListItem;

    public final com.pelberio.shared.ui.viewComponents.font.CustomFontTextView tvTitle;

    @Bindable
    protected KeyValueItemWithWarning mItem;

    protected ListItemTwoValuesArrowWarningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , com.pelberio.shared.ui.viewComponents.font.CustomFontTextView etValue
        , ImageView icon
        , at.solvonex.mobile.csslib.ui.views.TintableImageView ivWarningIcon
        , LinearLayout llValues
        , RelativeLayout rlListItem
        , com.pelberio.shared.ui.viewComponents.font.CustomFontTextView tvTitle
        ) {
        // The view references are stored as given with no null check, so each field holds exactly
        // what the subclass constructor passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.etValue = etValue;
        this.icon = icon;
        this.ivWarningIcon = ivWarningIcon;
        this.llValues = llValues;
        this.rlListItem = rlListItem;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation stores the item, sets its dirty bit and requests a rebind, so the views
     * change only after the next binding pass.
     */
    public abstract void setItem(@Nullable KeyValueItemWithWarning Item);

    @Nullable
    public KeyValueItemWithWarning getItem() {
        return mItem;
    }

    @NonNull
    public static ListItemTwoValuesArrowWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTwoValuesArrowWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemTwoValuesArrowWarningBinding>inflateInternal(inflater, R.layout.list_item_two_values_arrow_warning, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemTwoValuesArrowWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTwoValuesArrowWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the returned root is detached and must be added by the
        // caller.
        return ViewDataBinding.<ListItemTwoValuesArrowWarningBinding>inflateInternal(inflater, R.layout.list_item_two_values_arrow_warning, null, false, component);
    }
    public static ListItemTwoValuesArrowWarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemTwoValuesArrowWarningBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemTwoValuesArrowWarningBinding)bind(component, view, R.layout.list_item_two_values_arrow_warning);
    }
}
