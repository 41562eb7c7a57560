/*
 * Connects the connect screen's layout to a ConnectViewModel: it shows and hides the progress bar,
 * error block and two included key/value rows, sets the info and error texts, enables the connect
 * button and forwards its clicks to the view model. State is one dirty-flag word guarded by this
 * object's lock. Setters and observable-change handlers only set bits and request a rebind.
 * executeBindings later takes and clears the bits, reads just the view-model properties whose bits
 * are set, and pushes the results into the views and the two child bindings. Bit 0x1000 (set by
 * invalidateAll) and bit 0x800 (a new view model) are part of every property's mask, so either one
 * refreshes the whole screen.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class FragmentConnectScreenBindingImpl extends FragmentConnectScreenBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 9 binding slots: slot 0, the root, contains two included layouts, and their
     * bindings go into slots 6 and 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag; the toolbar lands in slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"list_item_key_value", "list_item_key_value_editable"},
                new int[]{6, 7}, new int[]{R.layout.list_item_key_value, R.layout.list_item_key_value_editable});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelberio.shared.R.id.toolbar, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    @Nullable
    private final com.pelberio.shared.ui.viewComponents.font.CustomFontTextView connectInfoTextView;
    // listeners
    private final android.view.View.OnClickListener btnConnectClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1000
     * before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentConnectScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // mapBindings fills the 9-slot array the private constructor reads by index: 0 root, 1
        // llError, 2 tvError, 3 info text, 4 progress bar, 5 button, 6 and 7 the included rows, 8
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentConnectScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                             View root,
                                             Object[] bindings) {
        // The 11 passed here is the number of local observable ids; onFieldChange handles ids 0 to
        // 10.
        super(bindingComponent, root, 11
                , (com.pelberio.shared.ui.viewComponents.font.CustomFontButton) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[2]
                , (com.pelberio.shared.databinding.ListItemKeyValueEditableBinding) bindings[7]
                , (com.pelberio.shared.databinding.ListItemKeyValueBinding) bindings[6]
        );
        // Clears the binding tags of the mapped views now that they are held in fields.
        this.btnConnect.setTag(null);
        this.llError.setTag(null);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.connectInfoTextView = (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[3];
        this.connectInfoTextView.setTag(null);
        this.progressBar.setTag(null);
        this.tvError.setTag(null);
        // Makes the two included row bindings children of this one, so their rebinds run through
        // this binding.
        setContainedBinding(this.vwName);
        setContainedBinding(this.vwType);
        setRootTag(root);
        // listeners
        btnConnectClickListener = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
        // Must come last, after the listener and children exist, because it invalidates the
        // children and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x1000 is in every mask tested by executeBindings, so this
            // bit alone makes the next pass reread all properties, reapply all views and attach
            // the click listener.
            mDirtyFlags = 0x1000L;
        }
        // The included rows hold their own flags, so they are invalidated separately.
        vwType.invalidateAll();
        vwName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vwType.hasPendingBindings()) {
            return true;
        }
        if (vwName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the state
        // unchanged. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelberio.shared.ui.connect.ConnectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelberio.shared.ui.connect.ConnectViewModel ViewModel) {
        // The field is written outside the lock. A pass that has already started keeps the view
        // model it read into a local.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x800 is in each property mask (0x1802 to 0x1c00), so a new or null view model
            // reloads every property on the next pass.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included rows observe with the same lifecycle as this screen.
        vwType.setLifecycleOwner(lifecycleOwner);
        vwName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids here are the ones executeBindings hands to updateRegistration: for
        // example, id 4 is isProgressBarVisible, which sets 0x10, which matches mask 0x1810, which
        // refreshes the progress bar's visibility. Ids 0 and 9 are the included row bindings and
        // set 0x1 and 0x200.
        switch (localFieldId) {
            case 0:
                return onChangeVwName((com.pelberio.shared.databinding.ListItemKeyValueEditableBinding) object, fieldId);
            case 1:
                return onChangeViewModelTypeListItem((androidx.databinding.ObservableField<com.pelberio.shared.ui.base.keyvaluelist.KeyValueViewItem>) object, fieldId);
            case 2:
                return onChangeViewModelConnectInfoText((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
            case 3:
                return onChangeViewModelNameListItem((androidx.databinding.ObservableField<com.pelberio.shared.ui.base.keyvalueeditablelist.KeyValueEditableViewItem>) object, fieldId);
            case 4:
                return onChangeViewModelIsProgressBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelIsFooterButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelIsTypeListItemVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelIsNameListItemVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelIsErrorVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeVwType((com.pelberio.shared.databinding.ListItemKeyValueBinding) object, fieldId);
            case 10:
                return onChangeViewModelErrorText((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }

    private boolean onChangeVwName(com.pelberio.shared.databinding.ListItemKeyValueEditableBinding VwName, int fieldId) {
        // Each handler below follows the same pattern: only a whole-object change (BR._all) marks
        // the bit and returns true; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTypeListItem(androidx.databinding.ObservableField<com.pelberio.shared.ui.base.keyvaluelist.KeyValueViewItem> ViewModelTypeListItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConnectInfoText(com.pelberio.shared.helper.databinding.ObservableString ViewModelConnectInfoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameListItem(androidx.databinding.ObservableField<com.pelberio.shared.ui.base.keyvalueeditablelist.KeyValueEditableViewItem> ViewModelNameListItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsProgressBarVisible(androidx.databinding.ObservableBoolean ViewModelIsProgressBarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFooterButtonEnabled(androidx.databinding.ObservableBoolean ViewModelIsFooterButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTypeListItemVisible(androidx.databinding.ObservableBoolean ViewModelIsTypeListItemVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsNameListItemVisible(androidx.databinding.ObservableBoolean ViewModelIsNameListItemVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsErrorVisible(androidx.databinding.ObservableBoolean ViewModelIsErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVwType(com.pelberio.shared.databinding.ListItemKeyValueBinding VwType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorText(com.pelberio.shared.helper.databinding.ObservableString ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so all reads in this pass use the same object
        // even if setViewModel runs at the same time.
        com.pelberio.shared.ui.connect.ConnectViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.pelberio.shared.ui.base.keyvalueeditablelist.KeyValueEditableViewItem> viewModelNameListItem = null;
        int progressBarVisibility = 0;
        int typeListItemVisibility = 0;
        int nameListItemVisibility = 0;
        int errorVisibility = 0;
        java.lang.String viewModelConnectInfoTextGet = null;
        java.lang.String viewModelErrorTextGet = null;
        boolean viewModelIsFooterButtonEnabled = false;
        androidx.databinding.ObservableField<com.pelberio.shared.ui.base.keyvaluelist.KeyValueViewItem> viewModelTypeListItem = null;
        com.pelberio.shared.ui.base.keyvalueeditablelist.KeyValueEditableViewItem vmNameListItemObject = null;
        com.pelberio.shared.ui.base.keyvaluelist.KeyValueViewItem vmTypeListItemObject = null;
        com.pelberio.shared.helper.databinding.ObservableString viewModelErrorText = null;
        com.pelberio.shared.helper.databinding.ObservableString viewModelConnectInfoText = null;

        // 0x1dfe covers the view-model property bits, 0x800 and 0x1000, but not 0x1 or 0x200; a
        // change in an included row alone skips all property reads and only reaches
        // executeBindingsOn at the end.
        if ((dirtyFlags & 0x1dfeL) != 0) {


            if ((dirtyFlags & 0x1802L) != 0) {
                // read viewModel.typeListItem
                viewModelTypeListItem = (viewModel != null) ? viewModel.typeListItem : null;
                // Registering under local id 1 makes later changes of this observable arrive in
                // onFieldChange as case 1. Passing null drops the listener on the previously
                // registered object.
                updateRegistration(1, viewModelTypeListItem);


                if (viewModelTypeListItem != null) {
                    // read viewModel.typeListItem.get()
                    vmTypeListItemObject = viewModelTypeListItem.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                // read viewModel.connectInfoText
                viewModelConnectInfoText = (viewModel != null) ? viewModel.connectInfoText : null;
                updateRegistration(2, viewModelConnectInfoText);


                if (viewModelConnectInfoText != null) {
                    // read viewModel.connectInfoText.get()
                    viewModelConnectInfoTextGet = viewModelConnectInfoText.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read viewModel.nameListItem
                viewModelNameListItem = (viewModel != null) ? viewModel.nameListItem : null;
                updateRegistration(3, viewModelNameListItem);


                if (viewModelNameListItem != null) {
                    // read viewModel.nameListItem.get()
                    vmNameListItemObject = viewModelNameListItem.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read viewModel.isProgressBarVisible
                androidx.databinding.ObservableBoolean viewModelIsProgressBarVisibleObservable = (viewModel != null) ? viewModel.isProgressBarVisible : null;
                updateRegistration(4, viewModelIsProgressBarVisibleObservable);

                // Defaults to false, so a missing observable hides the progress bar.
                boolean viewModelIsProgressBarVisibleGet = false;
                if (viewModelIsProgressBarVisibleObservable != null) {
                    // read viewModel.isProgressBarVisible.get()
                    viewModelIsProgressBarVisibleGet = viewModelIsProgressBarVisibleObservable.get();
                }
                // The mask is tested again inside a block that already required it, so it is
                // always true here. One of two extra bits is then recorded in the local copy of
                // the flags, depending on the value.
                if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModelIsProgressBarVisibleGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.isProgressBarVisible.get() ? View.VISIBLE : View.GONE
                progressBarVisibility = viewModelIsProgressBarVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // read viewModel.isFooterButtonEnabled
                androidx.databinding.ObservableBoolean viewModelIsFooterButtonEnabledObservable = (viewModel != null) ? viewModel.isFooterButtonEnabled : null;
                updateRegistration(5, viewModelIsFooterButtonEnabledObservable);


                // If the observable is missing, the button keeps the default false and is shown
                // disabled.
                if (viewModelIsFooterButtonEnabledObservable != null) {
                    // read viewModel.isFooterButtonEnabled.get()
                    viewModelIsFooterButtonEnabled = viewModelIsFooterButtonEnabledObservable.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // read viewModel.isTypeListItemVisible
                androidx.databinding.ObservableBoolean viewModelIsTypeListItemVisibleObservable = (viewModel != null) ? viewModel.isTypeListItemVisible : null;
                updateRegistration(6, viewModelIsTypeListItemVisibleObservable);

                // The three visibility blocks below use the same pattern as the progress bar, each
                // under its own register id and bit: type row 6 and 0x40, name row 7 and 0x80,
                // error 8 and 0x100.
                boolean viewModelIsTypeListItemVisibleGet = false;
                if (viewModelIsTypeListItemVisibleObservable != null) {
                    // read viewModel.isTypeListItemVisible.get()
                    viewModelIsTypeListItemVisibleGet = viewModelIsTypeListItemVisibleObservable.get();
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModelIsTypeListItemVisibleGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read viewModel.isTypeListItemVisible.get() ? View.VISIBLE : View.GONE
                typeListItemVisibility = viewModelIsTypeListItemVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                // read viewModel.isNameListItemVisible
                androidx.databinding.ObservableBoolean viewModelIsNameListItemVisibleObservable = (viewModel != null) ? viewModel.isNameListItemVisible : null;
                updateRegistration(7, viewModelIsNameListItemVisibleObservable);

                boolean viewModelIsNameListItemVisibleGet = false;
                if (viewModelIsNameListItemVisibleObservable != null) {
                    // read viewModel.isNameListItemVisible.get()
                    viewModelIsNameListItemVisibleGet = viewModelIsNameListItemVisibleObservable.get();
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewModelIsNameListItemVisibleGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.isNameListItemVisible.get() ? View.VISIBLE : View.GONE
                nameListItemVisibility = viewModelIsNameListItemVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // read viewModel.isErrorVisible
                androidx.databinding.ObservableBoolean viewModelIsErrorVisibleObservable = (viewModel != null) ? viewModel.isErrorVisible : null;
                updateRegistration(8, viewModelIsErrorVisibleObservable);

                boolean viewModelIsErrorVisibleGet = false;
                if (viewModelIsErrorVisibleObservable != null) {
                    // read viewModel.isErrorVisible.get()
                    viewModelIsErrorVisibleGet = viewModelIsErrorVisibleObservable.get();
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModelIsErrorVisibleGet) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.isErrorVisible.get() ? View.VISIBLE : View.GONE
                errorVisibility = viewModelIsErrorVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Error text uses register id 10 and bit 0x400, so mask 0x1c00 also fires on a new
            // view model or invalidateAll.
            if ((dirtyFlags & 0x1c00L) != 0) {
                // read viewModel.errorText
                viewModelErrorText = (viewModel != null) ? viewModel.errorText : null;
                updateRegistration(10, viewModelErrorText);


                if (viewModelErrorText != null) {
                    // read viewModel.errorText.get()
                    viewModelErrorTextGet = viewModelErrorText.get();
                }
            }
        }
        // From here on, each view is touched only when its own mask matched. Views whose inputs
        // did not change keep their current state.
        if ((dirtyFlags & 0x1820L) != 0) {

            this.btnConnect.setEnabled(viewModelIsFooterButtonEnabled);
        }
        // The click listener depends on nothing observable, so it is attached only on a full
        // invalidate, which the constructor triggers.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnConnect.setOnClickListener(btnConnectClickListener);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.llError.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // A null text, from a null view model or null observable, is passed straight to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectInfoTextView, viewModelConnectInfoTextGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // Visibility goes on the included row's root view, while its content goes through
            // setViewItem on the child binding.
            this.vwName.getRoot().setVisibility(nameListItemVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.vwName.setViewItem(vmNameListItemObject);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.vwType.getRoot().setVisibility(typeListItemVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.vwType.setViewItem(vmTypeListItemObject);
        }
        // The children run their own pending bindings last, after receiving the items set above.
        executeBindingsOn(vwType);
        executeBindingsOn(vwName);
    }

    /**
     * Clicks from the button's listener, created with source id 1, arrive here; the id is not
     * checked because this binding has only one click source.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelberio.shared.ui.connect.ConnectViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onFooterButtonClick();
        }
    }

}
