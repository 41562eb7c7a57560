/*
 * Keeps the analytics opt-out screen and its view model in step in both directions. The
 * container's visibility follows isOptOutVisible and the switch follows isOptOutChecked. A user
 * toggle writes the new state back into isOptOutChecked and also reports it through
 * onAnalyticsOptOutChanged. Setters and field-change callbacks only set bits in mDirtyFlags and
 * ask for a rebind; executeBindings later takes and clears those bits and updates just the views
 * whose bits are set. Bit 0x1 marks isOptOutVisible, 0x2 isOptOutChecked, 0x4 a new view model and
 * 0x8 a full refresh, and the two observable fields are watched under local ids 0 and 1.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class FragmentWebContentAnalyticsOptOutBindingImpl extends FragmentWebContentAnalyticsOptOutBinding implements com.pelberio.shared.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the web view is found by id, at slot 3; slots 0 to 2 are filled from the binding
        // tags in the layout.
        sViewsWithIds.put(R.id.webview, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback12;
    // Inverse Binding Event Handlers
    private InverseBindingListener swOptOutandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the switch's checked state changes and copies it into
        // viewModel.isOptOutChecked; with no view model or no such field the toggle is dropped
        // here.
        @Override
        public void onChange() {
            // Inverse of viewModel.isOptOutChecked.get()
            //         is viewModel.isOptOutChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = swOptOut.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel viewModel = mViewModel;
            // viewModel.isOptOutChecked != null
            boolean viewModelIsOptOutCheckedJavaLangObjectNull = false;
            // viewModel.isOptOutChecked
            androidx.databinding.ObservableBoolean viewModelIsOptOutChecked = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsOptOutChecked = viewModel.isOptOutChecked;

                viewModelIsOptOutCheckedJavaLangObjectNull = (viewModelIsOptOutChecked) != (null);
                if (viewModelIsOptOutCheckedJavaLangObjectNull) {

                    // Setting the field notifies this binding through slot 1, which queues a
                    // rebind that calls setChecked with the same value; the adapter skips
                    // setChecked when the state already matches, so no loop follows.
                    viewModelIsOptOutChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;
    /**
     * Maps four views (root scroll view, opt-out container, switch and web view) into the bindings
     * array before the private constructor runs.
     */
    public FragmentWebContentAnalyticsOptOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWebContentAnalyticsOptOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields watched, matching registration slots 0 and 1 used
        // in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The binding marker tags are cleared once the views have been captured.
        this.mboundView0.setTag(null);
        this.rlOptOut.setTag(null);
        this.swOptOut.setTag(null);
        // Stores this binding on the root view so a later bind on that view can return the same
        // instance.
        setRootTag(root);
        // listeners
        mCallback12 = new com.pelberio.shared.generated.callback.OnCheckedChangeListener(this, 1);
        // Replaces the initial -1 with the full-refresh bit so the first executeBindings installs
        // the switch listeners and reads both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is included in every mask tested in
                // executeBindings, so the other bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 before invalidateAll, means executeBindings
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewModel so the caller knows this layout has no
        // such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both fields and re-register on the new model's
            // observables, but it does not reinstall the switch listeners.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the binding's own viewModel property before the views are
        // refreshed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls: 0 for isOptOutVisible, 1 for
                // isOptOutChecked.
                return onChangeViewModelIsOptOutVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsOptOutChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOptOutVisible(androidx.databinding.ObservableBoolean ViewModelIsOptOutVisible, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; returning true asks the
        // superclass to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOptOutChecked(androidx.databinding.ObservableBoolean ViewModelIsOptOutChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so changes that arrive while the
            // views are being updated set fresh bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsOptOutCheckedGet = false;
        int viewModelIsOptOutVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsOptOutVisibleGet = false;
        // localize variables for thread safety
        // viewModel
        com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel viewModel = mViewModel;
        // viewModel.isOptOutVisible
        androidx.databinding.ObservableBoolean viewModelIsOptOutVisible = null;
        // viewModel.isOptOutChecked
        androidx.databinding.ObservableBoolean viewModelIsOptOutChecked = null;

        // 0xf covers all four input bits, 0xd (0x1, 0x4, 0x8) drives visibility and 0xe (0x2, 0x4,
        // 0x8) drives the checked state. For example, a change to isOptOutChecked alone sets 0x2,
        // which passes 0xe but not 0xd, so only the switch is updated.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOptOutVisible
                    viewModelIsOptOutVisible = viewModel.isOptOutVisible;
                }
                // Registering null when there is no view model drops the watch on any previous
                // model's field; registering a new object moves slot 0 to it.
                updateRegistration(0, viewModelIsOptOutVisible);

                // A missing view model or field leaves the flag false, so the container becomes
                // GONE.
                if (viewModelIsOptOutVisible != null) {
                    // read viewModel.isOptOutVisible.get()
                    viewModelIsOptOutVisibleGet = viewModelIsOptOutVisible.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsOptOutVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.isOptOutVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsOptOutVisibleViewVISIBLEViewGONE = ((viewModelIsOptOutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOptOutChecked
                    viewModelIsOptOutChecked = viewModel.isOptOutChecked;
                }
                updateRegistration(1, viewModelIsOptOutChecked);

                // With no view model or field the switch is set unchecked.
                if (viewModelIsOptOutChecked != null) {
                    // read viewModel.isOptOutChecked.get()
                    viewModelIsOptOutCheckedGet = viewModelIsOptOutChecked.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.rlOptOut.setVisibility(viewModelIsOptOutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swOptOut, viewModelIsOptOutCheckedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full refresh; both the checked-change callback and the inverse
            // listener read mViewModel when they run, so a later view model swap needs no
            // reinstall.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swOptOut, (android.widget.CompoundButton.OnCheckedChangeListener) mCallback12, (androidx.databinding.InverseBindingListener) swOptOutandroidCheckedAttrChanged);
        }
    }

    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel viewModel = mViewModel;

        // sourceId and the button are not used since the switch is the only user of this callback;
        // with no view model the toggle is not reported.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onAnalyticsOptOutChanged(callbackArg_1);
        }
    }
}
