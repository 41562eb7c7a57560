/*
 * Binds a KeyValueViewItem into a key/value row: its key and value strings go into the two text
 * views, and clicks on the root layout are forwarded to the item's onClick. Changes are tracked in
 * mDirtyFlags, where bit 0x1 means a new item was set and bit 0x2 means everything must be
 * rebound. setViewItem and invalidateAll set bits and request a rebind, and executeBindings later
 * consumes them under the same lock. The constructor maps three views, creates the click callback
 * with source id 1, then calls invalidateAll so the first pass also installs the listener.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.generated.callback.OnClickListener;

public class ListItemKeyValueBindingImpl extends ListItemKeyValueBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // OnClick Listener
  private final android.view.View.OnClickListener mCallback1;

  // state
  private long mDirtyFlags = -1L;

  public ListItemKeyValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 is the root layout, and 1 and 2 are the key and value text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemKeyValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // initialize components
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears each bound view's tag once it has been mapped into the bindings array.
    this.mboundView0.setTag(null);
    this.tvKey.setTag(null);
    this.tvValue.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone already selects
        // both the listener branch and the text branch.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other variable id, telling the caller the variable does not belong to
    // this layout.
    if (BR.viewItem == variableId) {
      setViewItem((com.pelberio.shared.ui.base.keyvaluelist.KeyValueViewItem) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewItem(@Nullable com.pelberio.shared.ui.base.keyvaluelist.KeyValueViewItem ViewItem) {
    this.mViewItem = ViewItem;
    synchronized(this) {
      // Sets only bit 0x1, so the next pass rebinds the texts but leaves the click listener as it
      // is.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewItem);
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
      // Snapshot and reset under the lock, so a setViewItem arriving during this pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tvKeyGetKeyAndroidStringTvKeyAndroidString = null;
    com.pelberio.shared.ui.base.keyvaluelist.KeyValueViewItem viewItem = mViewItem;
    java.lang.String valueGetValueAndroidStringTvValueAndroidString = null;

    // With a null item both strings stay null, and the views are set to null text, clearing what a
    // previous item showed.
    if (((dirtyFlags & 0x3L) != 0) && (viewItem != null)) {
      // read viewItem.getKey()
      tvKeyGetKeyAndroidStringTvKeyAndroidString = viewItem.getKey();
      // read viewItem.getValue()
      valueGetValueAndroidStringTvValueAndroidString = viewItem.getValue();
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Runs only on full invalidation. For example, flags 0x2 from the constructor install the
      // listener, while a later setViewItem (0x1) does not reassign it.
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey, tvKeyGetKeyAndroidStringTvKeyAndroidString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, valueGetValueAndroidStringTvValueAndroidString);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewItem
    com.pelberio.shared.ui.base.keyvaluelist.KeyValueViewItem viewItem = mViewItem;
    // viewItem != null
    boolean viewItemJavaLangObjectNull = false;



    // Reads the item at click time, so a click before any item is set, or after it is set to null,
    // does nothing.
    viewItemJavaLangObjectNull = (viewItem) != (null);
    if (viewItemJavaLangObjectNull) {




      viewItem.onClick();
    }
  }
}
