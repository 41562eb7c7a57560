/*
 * Binds a SimpleKeyValueItem to a small row, putting its key into one text view and its value into
 * another. setItem and invalidateAll set bits in mDirtyFlags under the binding's lock and request
 * a rebind. executeBindings later takes and clears those bits. If either the item bit or the
 * full-refresh bit is set, it copies the item's key and value into the views.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class ListItemSmallKeyValueBindingImpl extends ListItemSmallKeyValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is looked up by id, into slot 3 of the array that mapBindings builds;
        // the constructor reads the root from slot 0 and the key and value views from slots 1 and
        // 2, which is why mapBindings is given 4 slots.
        sViewsWithIds.put(R.id.viewListItemSmallDivider, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemSmallKeyValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSmallKeyValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[1]
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvListItemSmallKey.setTag(null);
        this.tvListItemSmallValue.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit 0x2 set; executeBindings tests the mask 0x3, so this
        // bit alone is enough to fill both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding untouched and makes the method return false.
        if (BR.item == variableId) {
            setItem((com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting bit 0x1 before requesting the rebind makes the next pass reread key and
            // value, even when the same item is set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared inside the lock, so a setter that runs during this pass
            // marks a fresh bit and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Localize variables for thread safety.
        com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem Item = mItem;
        java.lang.String value = null;
        java.lang.String key = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, key and value stay null and both text views are passed null.
                if (Item != null) {
                    // read Item.value
                    value = Item.getValue();
                    // read Item.key
                    key = Item.getKey();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListItemSmallKey, key);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListItemSmallValue, value);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll then narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
