/*
 * Binds a KeyValueItemWithWarning to a row: the key goes into the title view and the value into
 * the value view. The item's warning flag shows or hides the warning icon. setItem and
 * invalidateAll set bits in mDirtyFlags under the lock and request a rebind. executeBindings takes
 * and clears those bits, computes the view values once and applies them. Clicks on the root view
 * go through mCallback3 to _internalCallbackOnClick, which forwards them to whichever item is
 * current at click time.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class ListItemTwoValuesArrowWarningBindingImpl extends ListItemTwoValuesArrowWarningBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id into slots 4 to 7. The constructor reads the root from
        // slot 0, the warning icon from 1, the title from 2 and the value from 3, which accounts
        // for the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.rlListItem, 4);
        sViewsWithIds.put(R.id.llValues, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final android.view.View.OnClickListener mCallback3;

    public ListItemTwoValuesArrowWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemTwoValuesArrowWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (at.solvonex.mobile.csslib.ui.views.TintableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[2]
            );
        this.etValue.setTag(null);
        this.ivWarningIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x2, so the first binding pass both fills the views and attaches the click
        // listener.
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
        if (BR.item == variableId) {
            setItem((com.pelberio.shared.ui.base.adapter.KeyValueItemWithWarning) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelberio.shared.ui.base.adapter.KeyValueItemWithWarning Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only bit 0x1 is set here, so changing the item refreshes the texts and the icon but
            // does not reattach the click listener.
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
            mDirtyFlags = 0;
        }
        // Localize variables for thread safety.
        com.pelberio.shared.ui.base.adapter.KeyValueItemWithWarning Item = mItem;
        java.lang.String value = null;
        java.lang.String key = null;
        int ivWarningIconVisibility = 0;
        // Defaults for a null item: both texts null and the warning flag false, which later yields
        // GONE.
        boolean itemShouldShowWarningIcon = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read Item.value
                    value = Item.getValue();
                    // read Item.key
                    key = Item.getKey();
                    // read Item.shouldShowWarningIcon
                    itemShouldShowWarningIcon = Item.isShouldShowWarningIcon();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemShouldShowWarningIcon) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read Item.shouldShowWarningIcon ? View.VISIBLE : View.GONE
                    ivWarningIconVisibility = ((itemShouldShowWarningIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etValue, value);
            // Applies the visibility chosen above: for example, an item whose
            // isShouldShowWarningIcon returns true gives VISIBLE, while false or a null item gives
            // GONE, which also removes the icon from the layout.
            this.ivWarningIcon.setVisibility(ivWarningIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, key);
        }
        // The listener is attached only on a full refresh (bit 0x2), which the constructor
        // triggers, so it is set once per binding and not once per item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Localize variables for thread safety.
        com.pelberio.shared.ui.base.adapter.KeyValueItemWithWarning Item = mItem;
        if (Item != null) {
            Item.onClick();
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.shouldShowWarningIcon ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.shouldShowWarningIcon ? View.VISIBLE : View.GONE
    flag mapping end*/
}
