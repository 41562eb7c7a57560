/*
 * Binds a KeyOnlyViewItem to a list row: the key text, the arrow's visibility, the checkbox's
 * visibility and checked state, and a row click that calls the item's onClick. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock and updates only the views whose masks
 * match. The checkbox also writes back: toggling it stores the new state into
 * item.isCheckmarkChecked, which marks the checked bit dirty again. The constructor's
 * invalidateAll call is what makes the first pass fill every view and attach the listeners.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

/**
 * Implements the callback Listener so the OnClickListener built in the constructor can route row
 * clicks back to _internalCallbackOnClick.
 */
public class ListItemOnlyKeyBindingImpl extends ListItemOnlyKeyBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the divider's id to slot 5 of the six-slot bindings array that mapBindings fills in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewListItemSmallDivider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ListItemOnlyKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemOnlyKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields watched, matching local ids 0 to 2 used by
        // updateRegistration and onFieldChange; each cast takes a view from a fixed slot that
        // mapBindings filled.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[2]
            , (at.solvonex.mobile.csslib.ui.views.TintableImageView) bindings[4]
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clearing each tag removes the layout tag that mapBindings used to locate the bound view.
        this.cbSelectedItem.setTag(null);
        this.ivArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvListItemSmallKey.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags. 0x10 is part of every mask tested in
                // executeBindings, so this bit alone forces a complete rebind, including listener
                // setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in every per-view mask, so a new item refreshes the text, both
            // visibilities and the checked state. It does not reattach the listeners, which are
            // gated on 0x10 alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for arrow
        // shown, 1 for checkmark shown, 2 for checkmark checked. Returning true tells the
        // framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsArrowShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemIsCheckmarkShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemIsCheckmarkChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsArrowShown(androidx.databinding.ObservableBoolean ItemIsArrowShown, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so only that id marks the arrow bit;
        // any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsCheckmarkShown(androidx.databinding.ObservableBoolean ItemIsCheckmarkShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsCheckmarkChecked(androidx.databinding.ObservableBoolean ItemIsCheckmarkChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change that arrives while the
        // views are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean itemIsArrowShown = null;
        int ivArrowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean itemIsCheckmarkShown = null;
        com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem item = mItem;
        java.lang.String tvListItemSmallKeyItemDisplayText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsArrowShown = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsCheckmarkShown = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsCheckmarkChecked = false;
        int cbSelectedItemViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean itemIsCheckmarkChecked = null;

        // 0x1f covers all five input bits. Example: when the isArrowShown observable fires, the
        // flags are 0x1, so only the 0x19 block runs and only ivArrow changes.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (item != null) {
                        // read item.isArrowShown
                        itemIsArrowShown = item.isArrowShown;
                    }
                    // With a null item the observable stays null, so this drops any listener on a
                    // previous item's observable, and the arrow resolves to GONE.
                    updateRegistration(0, itemIsArrowShown);


                    if (itemIsArrowShown != null) {
                        // read item.isArrowShown.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemIsArrowShown = itemIsArrowShown.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsArrowShown) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isArrowShown.get())? View.VISIBLE: View.GONE
                    ivArrowViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxItemIsArrowShown ? View.VISIBLE : View.GONE;
            }

            // The display text is read straight from the item, not from an observable, so only
            // item replacement (0x8) or full invalidation (0x10) refreshes it.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (item != null) {
                        // read item.displayText
                        tvListItemSmallKeyItemDisplayText = item.getDisplayText();
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {


                    if (item != null) {
                        // read item.isCheckmarkShown
                        itemIsCheckmarkShown = item.isCheckmarkShown;
                    }
                    updateRegistration(1, itemIsCheckmarkShown);


                    if (itemIsCheckmarkShown != null) {
                        // read item.isCheckmarkShown.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemIsCheckmarkShown = itemIsCheckmarkShown.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsCheckmarkShown) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isCheckmarkShown.get())? View.VISIBLE: View.GONE
                    cbSelectedItemViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxItemIsCheckmarkShown ? View.VISIBLE : View.GONE;
            }

            // The checked state is read the same way and stays false when the item or its
            // observable is null.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (item != null) {
                        // read item.isCheckmarkChecked
                        itemIsCheckmarkChecked = item.isCheckmarkChecked;
                    }
                    updateRegistration(2, itemIsCheckmarkChecked);


                    if (itemIsCheckmarkChecked != null) {
                        // read item.isCheckmarkChecked.get()
                        androidxDatabindingViewDataBindingSafeUnboxItemIsCheckmarkChecked = itemIsCheckmarkChecked.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.cbSelectedItem.setVisibility(cbSelectedItemViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // If this changes the box, the inverse listener writes the same value back into
            // item.isCheckmarkChecked. ObservableBoolean ignores an unchanged value, so no further
            // rebind follows.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelectedItem, androidxDatabindingViewDataBindingSafeUnboxItemIsCheckmarkChecked);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // No outside OnCheckedChangeListener is installed here, only the inverse listener that
            // feeds item.isCheckmarkChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSelectedItem, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSelectedItemandroidCheckedAttrChanged);
            this.mboundView1.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.ivArrow.setVisibility(ivArrowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListItemSmallKey, tvListItemSmallKeyItemDisplayText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads mItem once into a local, so the null check and the onClick call use the same item
        // even if setItem runs meanwhile; with no item, a click does nothing.
        com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem item = mItem;
        // localize variables for thread safety

        boolean item_android_databinding_adapters_ViewBindingAdapter_isClickable = false;
        // item != null

        item_android_databinding_adapters_ViewBindingAdapter_isClickable = (item) != (null);
        if (item_android_databinding_adapters_ViewBindingAdapter_isClickable) {

            if (item != null) {
                // read item::onClick
                item.onClick();
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbSelectedItemandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox state changes and copies isChecked() into
        // item.isCheckmarkChecked, doing nothing when the item or that observable is null. The set
        // reaches onFieldChange case 2, which marks 0x4 and schedules the checked-state rebind.
        @Override
        public void onChange() {
            // Inverse of item.isCheckmarkChecked.get()
            //         is item.isCheckmarkChecked.set((boolean) callbackArg_0)
            // localize variables for thread safety
            // item.isCheckmarkChecked
            androidx.databinding.ObservableBoolean itemIsCheckmarkChecked = null;
            // item
            com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem item = mItem;
            // item.isCheckmarkChecked != null
            boolean itemIsCheckmarkCheckedJavaLangObjectNull = false;
            // cbSelectedItem.isChecked()
            boolean callbackArg_0 = cbSelectedItem.isChecked();
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemIsCheckmarkChecked = item.isCheckmarkChecked;

                itemIsCheckmarkCheckedJavaLangObjectNull = (itemIsCheckmarkChecked) != (null);
                if (itemIsCheckmarkCheckedJavaLangObjectNull) {




                    itemIsCheckmarkChecked.set(callbackArg_0);
                }
            }
        }
    };
}
