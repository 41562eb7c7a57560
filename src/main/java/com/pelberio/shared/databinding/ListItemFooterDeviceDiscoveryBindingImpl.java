/*
 * Keeps the footer item's button text in the start-demo-mode button and forwards button clicks to
 * the item's onClick. A bit mask tracks changes: setItem sets bit 0x1, invalidateAll replaces the
 * mask with 0x2, and both schedule a rebind. executeBindings then takes and clears the mask under
 * the object lock and updates only what the bits call for.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;

public class ListItemFooterDeviceDiscoveryBindingImpl extends ListItemFooterDeviceDiscoveryBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ListItemFooterDeviceDiscoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the layout into two slots, with index 0 for the root LinearLayout and index 1 for the
    // button, and the private constructor reads them by those indexes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemFooterDeviceDiscoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.pelberio.shared.ui.viewComponents.font.CustomFontButton) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.startDemoModeButton.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this layout has
    // only one click callback.
    mCallback2 = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because bit 0x2 already refreshes the text as well, so a pending
        // 0x1 adds nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.pelberio.shared.ui.discovery.DeviceDiscoveryFooterViewItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.pelberio.shared.ui.discovery.DeviceDiscoveryFooterViewItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to read and clear the mask.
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
    com.pelberio.shared.ui.discovery.DeviceDiscoveryFooterViewItem item = mItem;
    java.lang.String itemButtonText = null;

    // Mask 0x3 matches either an item change or a full invalidation; a null item leaves the text
    // null, and that clears the button label.
    if ((dirtyFlags & 0x3L) != 0) {



            if (item != null) {
                // read item.buttonText
                itemButtonText = item.getButtonText();
            }
    }
    // Only bit 0x2 attaches the listener, so it is set once after construction; a later setItem
    // (mask 0x1) changes only the text.
    if ((dirtyFlags & 0x2L) != 0) {

        this.startDemoModeButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDemoModeButton, itemButtonText);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The item is read when the click happens, so a click reaches a newly set item even before the
    // rebind; with no item, the click does nothing.
    com.pelberio.shared.ui.discovery.DeviceDiscoveryFooterViewItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {




        item.onClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
