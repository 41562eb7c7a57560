/*
 * Keeps the EditText and the item's observables in step in both directions for the editable
 * key/value row. The item's editableValue, valueValidationError and isErrorVisible are registered
 * as local observable slots 0, 1 and 2, and a change on one sets dirty bit 0x1, 0x2 or 0x4 through
 * onFieldChange. setViewItem sets 0x8 and invalidateAll sets 0x10. executeBindings reads only the
 * values whose bits are set, re-registers the observables it read, and pushes them into the key
 * label, value field, error text and error visibility. Text typed into the value field flows back
 * through an inverse text listener that writes the new string into editableValue.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class ListItemKeyValueEditableBindingImpl extends ListItemKeyValueEditableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views 4 and 5 carry ids but no bound expressions, so mapBindings locates them by id within
    // the six-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewListItemSmallDivider, 4);
    sViewsWithIds.put(R.id.listItemValueWrapper, 5);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // Inverse Binding Event Handlers
  private InverseBindingListener tvListItemSmallValueandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when the value field's text changes and copies the current text into the item's
    // editableValue, skipping the write when the item or that observable is null.
    @Override
    public void onChange() {
      // Inverse of viewItem.editableValue.get()
      //         is viewItem.editableValue.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvListItemSmallValue);
      // localize variables for thread safety
      // viewItem != null
      boolean viewItemJavaLangObjectNull = false;
      // viewItem
      com.pelberio.shared.ui.base.keyvalueeditablelist.KeyValueEditableViewItem viewItem = mViewItem;
      // viewItem.editableValue != null
      boolean viewItemEditableValueJavaLangObjectNull = false;
      // viewItem.editableValue
      com.pelberio.shared.helper.databinding.ObservableString viewItemEditableValue = null;


      viewItemJavaLangObjectNull = (viewItem) != (null);
      if (viewItemJavaLangObjectNull) {


        viewItemEditableValue = viewItem.editableValue;

        viewItemEditableValueJavaLangObjectNull = (viewItemEditableValue) != (null);
        if (viewItemEditableValueJavaLangObjectNull) {
          viewItemEditableValue.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // state
  private long mDirtyFlags = 0xffffffffffffffffL;

  private ListItemKeyValueEditableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local observable slots, matching the three cases in onFieldChange and the
    // updateRegistration ids 0 to 2.
    super(bindingComponent, root, 3
        , (android.widget.RelativeLayout) bindings[5]
        , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[1]
        , (com.pelberio.shared.ui.viewComponents.font.CustomFontEditText) bindings[2]
        , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[3]
        , (android.view.View) bindings[4]
        );
    // initialize components
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvListItemSmallKey.setTag(null);
    this.tvListItemSmallValue.setTag(null);
    this.valueValidationError.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ListItemKeyValueEditableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit. Every update mask below includes it, and it alone installs
        // the text watcher.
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
    if (BR.viewItem == variableId) {
      setViewItem((com.pelberio.shared.ui.base.keyvalueeditablelist.KeyValueEditableViewItem) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewItem(@Nullable com.pelberio.shared.ui.base.keyvalueeditablelist.KeyValueEditableViewItem ViewItem) {
    this.mViewItem = ViewItem;
    synchronized(this) {
      // 0x8 is part of every text and visibility mask, so a new item refreshes all four outputs
      // but does not reattach the text watcher.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match the updateRegistration calls in executeBindings; an unknown slot returns
    // false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewItemEditableValue((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
      case 1 :
        return onChangeViewItemValueValidationError((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
      case 2 :
        return onChangeViewItemIsErrorVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewItemEditableValue(com.pelberio.shared.helper.databinding.ObservableString ViewItemEditableValue, int fieldId) {
    switch (fieldId) {
      // Only the whole-object (_all) notification marks the value dirty; any other field id
      // returns false and nothing is rebound.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewItemValueValidationError(com.pelberio.shared.helper.databinding.ObservableString ViewItemValueValidationError, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewItemIsErrorVisible(androidx.databinding.ObservableBoolean ViewItemIsErrorVisible, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes signalled during this pass land in fresh
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewItemEditableValueGet = null;
    com.pelberio.shared.ui.base.keyvalueeditablelist.KeyValueEditableViewItem viewItem = mViewItem;
    java.lang.String valueValidationErrorGet = null;
    com.pelberio.shared.helper.databinding.ObservableString viewItemValueValidationError = null;
    java.lang.String tvListItemSmallKeyGetKeyDisplayTextAndroidStringTvListItemSmallKey = null;
    com.pelberio.shared.helper.databinding.ObservableString viewItemEditableValue = null;
    androidx.databinding.ObservableBoolean viewItemIsErrorVisible = null;
    boolean viewItemIsErrorVisibleGet = false;
    int valueValidationErrorAndroidVisibility = 0;

    // 0x1f covers every input bit; when none is set, nothing is read and no view is touched.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 means full rebind, a new item or a changed editableValue. For example, flags 0x1
        // from an observable change land here, and the field is set again from the observable.
        if ((dirtyFlags & 0x19L) != 0) {

          if (viewItem != null) {
            // read viewItem.editableValue
            viewItemEditableValue = viewItem.editableValue;
          }
          // Registers whatever observable was just read (null when the item or field is absent),
          // so slot 0 follows the current item's editableValue.
          updateRegistration(0, viewItemEditableValue);
          if (viewItemEditableValue != null) {
            // read viewItem.editableValue.get()
            viewItemEditableValueGet = viewItemEditableValue.get();
          }
        }
        // The key label depends only on the item itself, so a change to one of its observables
        // (bits 0x1 to 0x4) leaves it untouched.
        if ((dirtyFlags & 0x18L) != 0) {
          if (viewItem != null) {
            // read viewItem.getKeyDisplayText()
            tvListItemSmallKeyGetKeyDisplayTextAndroidStringTvListItemSmallKey = viewItem.getKeyDisplayText();
          }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

          if (viewItem != null) {
            // read viewItem.valueValidationError
            viewItemValueValidationError = viewItem.valueValidationError;
          }
          updateRegistration(1, viewItemValueValidationError);
          if (viewItemValueValidationError != null) {
            // read viewItem.valueValidationError.get()
            valueValidationErrorGet = viewItemValueValidationError.get();
          }
        }
        // With a null item or a null isErrorVisible the flag stays false, and the error text is
        // hidden with GONE, which removes it from layout.
        if ((dirtyFlags & 0x1cL) != 0) {

          if (viewItem != null) {
            // read viewItem.isErrorVisible
            viewItemIsErrorVisible = viewItem.isErrorVisible;
          }
          updateRegistration(2, viewItemIsErrorVisible);
          if (viewItemIsErrorVisible != null) {
            // read viewItem.isErrorVisible.get()
            viewItemIsErrorVisibleGet = viewItemIsErrorVisible.get();
          }
        if((dirtyFlags & 0x1cL) != 0) {
          if(viewItemIsErrorVisibleGet) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
          // read viewItem.isErrorVisible.get() ? View.VISIBLE : View.GONE
          valueValidationErrorAndroidVisibility = ((viewItemIsErrorVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListItemSmallKey, tvListItemSmallKeyGetKeyDisplayTextAndroidStringTvListItemSmallKey);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListItemSmallValue, viewItemEditableValueGet);
    }
    // Attached only on full rebind, once after construction or on an explicit invalidateAll. The
    // watcher feeds the inverse listener above.
    if ((dirtyFlags & 0x10L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvListItemSmallValue, null, null, null, tvListItemSmallValueandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueValidationError, valueValidationErrorGet);
    }
    // Example: isErrorVisible changes to true and its callback sets 0x4, so this pass shows the
    // error text with VISIBLE without touching the key, value or error text.
    if ((dirtyFlags & 0x1cL) != 0) {

      this.valueValidationError.setVisibility(valueValidationErrorAndroidVisibility);
    }
  }
}
