/*
 * Connects the saved-devices screen layout to a SavedDevicesViewModel. It copies the model's
 * header text, footer button text, footer info text and saved-devices list into the views, and
 * forwards taps on the start-discovery button to the model. setViewModel, invalidateAll and the
 * four observable-change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Each observable read during binding is re-registered in one of four listener slots, so its later
 * changes come back through onFieldChange.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;

/**
 * Implements the click callback interface so the single discovery-button listener can call back
 * into _internalCallbackOnClick.
 */
public class FragmentSavedDevicesScreenBindingImpl extends FragmentSavedDevicesScreenBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to fixed slots 5 to 7 of the
        // bindings array; slots 0 to 4 hold the views that do.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.llSavedDevices, 6);
        sViewsWithIds.put(R.id.llDiscoverDevices, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener startDiscoveryCallback;
    @NonNull
    private final CustomFontTextView headerTextView;
    @NonNull
    private final CustomFontTextView footerInfoTextView;
    /**
     * One bit per source of change: 0x1 headerText, 0x2 footerButtonText, 0x4 footerInfoText, 0x8
     * savedDevices, 0x10 a new view model, 0x20 a full invalidation. Starting at -1 keeps
     * hasPendingBindings true even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSavedDevicesScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views of the inflated hierarchy and passes them as an array to the private
        // constructor; the count 8 must cover the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSavedDevicesScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable listener slots, 0 to 3, that updateRegistration uses in
        // executeBindings.
        super(bindingComponent, root, 4
                , (com.pelberio.shared.ui.viewComponents.font.CustomFontButton) bindings[4]
                , (com.pelberio.shared.ui.base.custom.CustomListLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
        // Clears the view tags that mapBindings used to locate each bound view.
        this.btnStartDiscovery.setTag(null);
        this.cllSavedDevices.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTextView = (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[1];
        this.headerTextView.setTag(null);
        this.footerInfoTextView = (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[3];
        this.footerInfoTextView.setTag(null);
        // Associates this binding with the root view, so the binding can be looked up later from
        // that view.
        setRootTag(root);
        // listeners
        startDiscoveryCallback = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings pass also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 falls inside every mask tested in executeBindings
            // (0x31, 0x32, 0x34, 0x38 and 0x20), so this one bit refreshes every view and
            // reattaches the listener.
            mDirtyFlags = 0x20L;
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
        // Only the viewModel variable is known here; any other id returns false and leaves the
        // binding untouched. A value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelberio.shared.ui.saveddevices.SavedDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelberio.shared.ui.saveddevices.SavedDevicesViewModel ViewModel) {
        // Bit 0x10 matches all four value masks but not the listener-only 0x20 check. A new model
        // therefore refreshes all texts and the list without reattaching the click listener.
        // Example: dirty 0x0 becomes 0x10; 0x10 & 0x31 is nonzero, while 0x10 & 0x20 is zero.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells anything observing this binding that its viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 headerText, 1 footerButtonText,
        // 2 footerInfoText, 3 savedDevices. A true result makes ViewDataBinding schedule a rebind;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderText((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelFooterButtonText((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelFooterInfoText((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelSavedDevices((androidx.databinding.ObservableField<java.util.List<com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(com.pelberio.shared.helper.databinding.ObservableString ViewModelHeaderText, int fieldId) {
        // Only a whole-object notification (BR._all) marks the header dirty; any other property id
        // is ignored and returns false, so no rebind follows. The other three handlers follow the
        // same rule with their own bits.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterButtonText(com.pelberio.shared.helper.databinding.ObservableString ViewModelFooterButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterInfoText(com.pelberio.shared.helper.databinding.ObservableString ViewModelFooterInfoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSavedDevices(androidx.databinding.ObservableField<java.util.List<com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem>> ViewModelSavedDevices, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderTextGet = null;
        com.pelberio.shared.helper.databinding.ObservableString viewModelFooterButtonText = null;
        java.lang.String viewModelFooterInfoTextGet = null;
        java.lang.String viewModelFooterButtonTextGet = null;
        com.pelberio.shared.ui.saveddevices.SavedDevicesViewModel viewModel = mViewModel;
        com.pelberio.shared.helper.databinding.ObservableString viewModelFooterInfoText = null;
        com.pelberio.shared.helper.databinding.ObservableString viewModelHeaderText = null;
        androidx.databinding.ObservableField<java.util.List<com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem>> viewModelSavedDevices = null;
        java.util.List<com.pelberio.shared.ui.base.keyonlylist.KeyOnlyViewItem> viewModelSavedDevicesGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when the header changed, the model was replaced or everything was invalidated.
            // With a null model the observable stays null, slot 0 drops its old listener and the
            // header text is set to null.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.headerText;
                    }
                    // Moves listener slot 0 to the headerText object just read, so swapping the
                    // model stops observing the old model's field.
                    updateRegistration(0, viewModelHeaderText);


                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.get()
                        viewModelHeaderTextGet = viewModelHeaderText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerButtonText
                        viewModelFooterButtonText = viewModel.footerButtonText;
                    }
                    updateRegistration(1, viewModelFooterButtonText);


                    if (viewModelFooterButtonText != null) {
                        // read viewModel.footerButtonText.get()
                        viewModelFooterButtonTextGet = viewModelFooterButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerInfoText
                        viewModelFooterInfoText = viewModel.footerInfoText;
                    }
                    updateRegistration(2, viewModelFooterInfoText);


                    if (viewModelFooterInfoText != null) {
                        // read viewModel.footerInfoText.get()
                        viewModelFooterInfoTextGet = viewModelFooterInfoText.get();
                    }
            }
            // The list and its listener slot 3 follow the same pattern; when the model or its
            // savedDevices field is null, the list passed on below is null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.savedDevices
                        viewModelSavedDevices = viewModel.savedDevices;
                    }
                    updateRegistration(3, viewModelSavedDevices);


                    if (viewModelSavedDevices != null) {
                        // read viewModel.savedDevices.get()
                        viewModelSavedDevicesGet = viewModelSavedDevices.get();
                    }
            }
        }
        // The listener is set only on full invalidation, since startDiscoveryCallback never
        // changes and reads mViewModel itself at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnStartDiscovery.setOnClickListener(startDiscoveryCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStartDiscovery, viewModelFooterButtonTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Hands the list to CustomListBindingAdapter, with R.layout.list_item_only_key as the
            // row layout for the KeyOnlyViewItem entries.
            com.pelberio.shared.ui.base.databinding.CustomListBindingAdapter.setEntries(this.cllSavedDevices, viewModelSavedDevicesGet, R.layout.list_item_only_key);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, viewModelHeaderTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerInfoTextView, viewModelFooterInfoTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pelberio.shared.ui.saveddevices.SavedDevicesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Reads mViewModel once into a local, so the null check and the call use the same object
        // even if setViewModel runs in between; with no model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





                viewModel.onStartDiscoveryButtonClick();
        }
    }
}
