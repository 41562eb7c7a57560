/*
 * Connects the main wrapper layout to a MainViewModel. It shows the header title, the header image
 * and the settings icon's visibility, and routes clicks on the info and settings icons to the view
 * model. Three observables of the view model are watched through registration slots 0 to 2; a
 * change sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads only the
 * groups whose bits are set and pushes those values to the views. Setting a new view model marks
 * all three groups, and invalidateAll also attaches the click listeners.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class FragmentMainWrapperBindingImpl extends FragmentMainWrapperBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container has an ID entry, at slot 5. Slots 1 to 4 hold the views with
        // expressions, so the array needs six slots counting the root at 0.
        sViewsWithIds.put(R.id.flMainContainer, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both listeners forward to _internalCallbackOnClick with their own source id: mCallback7 uses
     * 2 for the info icon and mCallback6 uses 1 for the settings icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentMainWrapperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMainWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[5]
            , (at.solvonex.mobile.csslib.ui.views.TintableImageView) bindings[4]
            , (at.solvonex.mobile.csslib.ui.views.TintableImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[2]
            );
        // The four expression-bound views and the root get their tag cleared; flMainContainer,
        // found only by ID, keeps its tag.
        this.ivInfo.setTag(null);
        this.ivSettings.setTag(null);
        this.ivWelcomeScreenHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWelcomeScreenHeaderTitle.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll so they exist when the first
        // executeBindings attaches them under bit 0x20.
        mCallback7 = new com.pelberio.shared.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 lies inside every mask tested in executeBindings,
                // so this one bit re-reads all three values and also reattaches the click
                // listeners.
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
        if (BR.image == variableId) {
            setImage((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.pelberio.shared.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable android.graphics.drawable.Drawable Image) {
        // Only stores the drawable; no dirty bit is set and executeBindings never reads mImage.
        this.mImage = Image;
    }

    @Override
    public void setViewModel(@Nullable com.pelberio.shared.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x34 masks. The next rebind therefore re-reads and
            // re-registers all three observables of the new view model, but leaves the click
            // listeners as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the header title, 1 for the
        // settings icon visibility, 2 for the header image resource. A true result tells the
        // runtime a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderTitle((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelIsSettingsIconVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderImageResource((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitle(com.pelberio.shared.helper.databinding.ObservableString ViewModelHeaderTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id is ignored and
        // returns false. The two handlers below follow the same rule with bits 0x2 and 0x4.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSettingsIconVisible(androidx.databinding.ObservableBoolean ViewModelIsSettingsIconVisible, int fieldId) {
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
    private boolean onChangeViewModelHeaderImageResource(androidx.databinding.ObservableInt ViewModelHeaderImageResource, int fieldId) {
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
        // Takes and clears the flags under the lock, so changes that arrive during the view
        // updates set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberio.shared.ui.main.MainViewModel viewModel = mViewModel;
        java.lang.String viewModelHeaderTitleGet = null;
        int viewModelIsSettingsIconVisibleVisibilityViewVISIBLEViewGONE = 0;
        int viewModelHeaderImageResourceGet = 0;
        com.pelberio.shared.helper.databinding.ObservableString viewModelHeaderTitle = null;
        androidx.databinding.ObservableBoolean viewModelIsSettingsIconVisible = null;
        androidx.databinding.ObservableInt viewModelHeaderImageResource = null;
        boolean viewModelIsSettingsIconVisibleGet = false;

        // 0x37 combines the three observable bits, the view model bit 0x10 and the invalidate bit
        // 0x20. For example, a headerTitle change sets only 0x1, so just the 0x31 group runs and
        // only the title text is set.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelHeaderTitle = viewModel.headerTitle;
                    }
                    // Runs even when the view model is null. Registering null drops the observer
                    // from slot 0, so an old view model's title no longer triggers rebinds.
                    updateRegistration(0, viewModelHeaderTitle);


                    // With no view model or no title, the text stays null and is passed to the
                    // TextView as is.
                    if (viewModelHeaderTitle != null) {
                        // read viewModel.headerTitle.get()
                        viewModelHeaderTitleGet = viewModelHeaderTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelIsSettingsIconVisible = viewModel.isSettingsIconVisible;
                    }
                    updateRegistration(1, viewModelIsSettingsIconVisible);


                    // A missing view model or observable leaves viewModelIsSettingsIconVisibleGet
                    // false, which maps to View.GONE below.
                    if (viewModelIsSettingsIconVisible != null) {
                        // read viewModel.isSettingsIconVisible.get()
                        viewModelIsSettingsIconVisibleGet = viewModelIsSettingsIconVisible.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsSettingsIconVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isSettingsIconVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsSettingsIconVisibleVisibilityViewVISIBLEViewGONE = ((viewModelIsSettingsIconVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelHeaderImageResource = viewModel.headerImageResource;
                    }
                    updateRegistration(2, viewModelHeaderImageResource);


                    // Without a view model the resource id stays 0, and 0 is what the image
                    // adapter receives.
                    if (viewModelHeaderImageResource != null) {
                        // read viewModel.headerImageResource.get()
                        viewModelHeaderImageResourceGet = viewModelHeaderImageResource.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidation. They read mViewModel at click time,
        // so a new view model does not need them reattached.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivInfo.setOnClickListener(mCallback7);
            this.ivSettings.setOnClickListener(mCallback6);
        }
        // Each view is updated only when its own group bit, 0x10 or 0x20 is set, using the value
        // computed above.
        if ((dirtyFlags & 0x32L) != 0) {

            this.ivSettings.setVisibility(viewModelIsSettingsIconVisibleVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.pelberio.shared.ui.base.databinding.ImageViewBindingAdapter.setImageViewResource(this.ivWelcomeScreenHeader, viewModelHeaderImageResourceGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWelcomeScreenHeaderTitle, viewModelHeaderTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                com.pelberio.shared.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShowAboutScreenClick();
                }
                break;
            }
            case 1: {
                com.pelberio.shared.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShowSettingsScreenClick();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20. The
     * mapping below lists what each bit tracks.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerTitle
        flag 1 (0x2L): viewModel.isSettingsIconVisible
        flag 2 (0x4L): viewModel.headerImageResource
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isSettingsIconVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isSettingsIconVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
