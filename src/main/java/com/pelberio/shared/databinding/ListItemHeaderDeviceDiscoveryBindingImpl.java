/*
 * Renders a device-discovery header item into its layout. The item's error flag switches between
 * the error row and the normal row, its text fills two text views, and its title fills two more.
 * setItem sets dirty bit 0x1 and invalidateAll replaces the mask with 0x2, and each one schedules
 * a rebind. executeBindings takes and clears the mask under the object lock, reads the item once
 * and writes the visibility and text of all six views together. The warning icon is only located
 * by its id and is never updated here.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class ListItemHeaderDeviceDiscoveryBindingImpl extends ListItemHeaderDeviceDiscoveryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The warning icon has no expressions, so it is found by its id and placed in slot 7, while
    // the bound views use slots 0 to 6.
    sViewsWithIds.put(R.id.ivWarning, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final com.pelberio.shared.ui.viewComponents.font.CustomFontTextView mboundView2;
  @NonNull
  private final com.pelberio.shared.ui.viewComponents.font.CustomFontTextView mboundView5;
  @NonNull
  private final com.pelberio.shared.ui.viewComponents.font.CustomFontTextView mboundView6;

  public ListItemHeaderDeviceDiscoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 is the root, 1 and 4 are layouts, 2, 3, 5 and 6 are text views, and 7 is the
    // icon; the private constructor casts each one by that index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListItemHeaderDeviceDiscoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (at.solvonex.mobile.csslib.ui.views.TintableImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[3]
        );
    this.llError.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView5 = (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.tvFoundDevicesTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because bit 0x2 already refreshes every view. This also replaces
        // the all-ones starting mask before the first rebind.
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
      setItem((com.pelberio.shared.ui.discovery.DeviceDiscoveryHeaderViewItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.pelberio.shared.ui.discovery.DeviceDiscoveryHeaderViewItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is set under the lock because executeBindings swaps the mask out under the same
      // lock.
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
    com.pelberio.shared.ui.discovery.DeviceDiscoveryHeaderViewItem item = mItem;
    java.lang.String itemtvFoundDevicesTitle = null;
    java.lang.String itemTvError = null;
    int itemShowErrorViewVISIBLEViewGONE = 0;
    boolean itemShowError = false;
    int itemShowErrorViewGONEViewVISIBLE = 0;

    // With a null item, showError stays false and both texts stay null, so the normal row shows,
    // the error row hides and all four text views are cleared.
    if ((dirtyFlags & 0x3L) != 0) {



            if (item != null) {
                // read item.showError
                itemShowError = item.isShowError();
                // read item.title
                itemtvFoundDevicesTitle = item.getTitle();
                // read item.text
                itemTvError = item.getText();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemShowError) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


        // read item.showError ? View.VISIBLE : View.GONE
        itemShowErrorViewVISIBLEViewGONE = ((itemShowError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read item.showError ? View.GONE : View.VISIBLE
        itemShowErrorViewGONEViewVISIBLE = ((itemShowError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // If showError is true, llError becomes VISIBLE and mboundView1 GONE; if false, they swap, so
    // exactly one of the two rows is visible.
    if ((dirtyFlags & 0x3L) != 0) {

        this.llError.setVisibility(itemShowErrorViewVISIBLEViewGONE);
        this.mboundView1.setVisibility(itemShowErrorViewGONEViewVISIBLE);
        // The item's text goes to both mboundView2 and mboundView6, and the title goes to both
        // mboundView5 and tvFoundDevicesTitle, so each value appears in two places.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTvError);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemtvFoundDevicesTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemTvError);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFoundDevicesTitle, itemtvFoundDevicesTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
