/*
 * Connects the tutorial layout to a TutorialViewModel. It shows or hides the next and previous
 * page buttons from two observable booleans and sends taps on the close, previous and next buttons
 * to the model. setViewModel, invalidateAll and the two change handlers only set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears the bits and updates the
 * affected views. The three click listeners share _internalCallbackOnClick, which tells them apart
 * by the id each was created with.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import at.solvonex.mobile.csslib.ui.views.TintableImageButton;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression go to slots 4 to 7; slots 0 to 3 are the root and the
        // three buttons.
        sViewsWithIds.put(R.id.rlCloseTutorialButtonWrapper, 4);
        sViewsWithIds.put(R.id.tutorialViewPager, 5);
        sViewsWithIds.put(R.id.rlPagingNavigationWrapper, 6);
        sViewsWithIds.put(R.id.tlCirclePage, 7);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener previousPageCallback;
    @Nullable
    private final android.view.View.OnClickListener nextPageCallback;
    @Nullable
    private final android.view.View.OnClickListener closeCallback;
    /**
     * Bits: 0x1 isNextButtonVisible, 0x2 isPrevButtonVisible, 0x4 a new view model, 0x8 a full
     * invalidation. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 hold the close, next and previous buttons, so the array order here
        // differs from the parameter order; 2 is the number of observable listener slots.
        super(bindingComponent, root, 2
                , (TintableImageButton) bindings[1]
                , (TintableImageButton) bindings[3]
                , (TintableImageButton) bindings[2]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.google.android.material.tabs.TabLayout) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.btnCloseTutorial.setTag(null);
        this.btnTutorialNextPage.setTag(null);
        this.btnTutorialPreviousPage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        previousPageCallback = new com.pelberio.shared.generated.callback.OnClickListener(this, 2);
        nextPageCallback = new com.pelberio.shared.generated.callback.OnClickListener(this, 3);
        closeCallback = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls in both visibility masks, 0xd and 0xe, and in the listener check, so a
            // full invalidation refreshes both buttons and attaches all three listeners.
            mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.pelberio.shared.ui.tutorial.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelberio.shared.ui.tutorial.TutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches 0xd and 0xe but not the 0x8 listener check, so a new model refreshes
            // both buttons' visibility while the existing listeners stay in place.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isNextButtonVisible and slot 1 is isPrevButtonVisible, as registered in
        // executeBindings; a true result schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNextButtonVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsPrevButtonVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNextButtonVisible(ObservableBoolean ViewModelIsNextButtonVisible, int fieldId) {
        // Only a BR._all notification counts; other property ids return false and set no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPrevButtonVisible(ObservableBoolean ViewModelIsPrevButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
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
            // Taken and cleared under the lock, so changes arriving mid-pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsNextButtonVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsPrevButtonVisibleGet = false;
        int viewModelIsPrevButtonVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsNextButtonVisible = null;
        com.pelberio.shared.ui.tutorial.TutorialViewModel viewModel = mViewModel;
        boolean viewModelIsNextButtonVisibleGet = false;
        ObservableBoolean viewModelIsPrevButtonVisible = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the next-button flag, the model flag and the invalidation flag.
            // Example: after setViewModel(null) the flags are 0x4. The observable stays null, slot
            // 0 is unregistered, the boolean stays false and the button gets View.GONE.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNextButtonVisible
                        viewModelIsNextButtonVisible = viewModel.isNextButtonVisible;
                    }
                    // Moves listener slot 0 to the current isNextButtonVisible, dropping any
                    // previous model's field.
                    updateRegistration(0, viewModelIsNextButtonVisible);


                    if (viewModelIsNextButtonVisible != null) {
                        // read viewModel.isNextButtonVisible.get()
                        viewModelIsNextButtonVisibleGet = viewModelIsNextButtonVisible.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsNextButtonVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isNextButtonVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsNextButtonVisibleViewVISIBLEViewGONE = ((viewModelIsNextButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for the previous button, with mask 0xe and listener slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPrevButtonVisible
                        viewModelIsPrevButtonVisible = viewModel.isPrevButtonVisible;
                    }
                    updateRegistration(1, viewModelIsPrevButtonVisible);


                    if (viewModelIsPrevButtonVisible != null) {
                        // read viewModel.isPrevButtonVisible.get()
                        viewModelIsPrevButtonVisibleGet = viewModelIsPrevButtonVisible.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsPrevButtonVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isPrevButtonVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsPrevButtonVisibleViewVISIBLEViewGONE = ((viewModelIsPrevButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on full invalidation; they read mViewModel at tap time, so
        // swapping the model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCloseTutorial.setOnClickListener(closeCallback);
            this.btnTutorialNextPage.setOnClickListener(nextPageCallback);
            this.btnTutorialPreviousPage.setOnClickListener(previousPageCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // GONE rather than INVISIBLE, so a hidden button takes no space in its layout.
            this.btnTutorialNextPage.setVisibility(viewModelIsNextButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnTutorialPreviousPage.setVisibility(viewModelIsPrevButtonVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel to a local before its null check, so a concurrent
        // setViewModel cannot null it between the check and the call; with no model a tap does
        // nothing. Ids other than 1 to 3 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pelberio.shared.ui.tutorial.TutorialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseTutorialButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelberio.shared.ui.tutorial.TutorialViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPreviousPageButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pelberio.shared.ui.tutorial.TutorialViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNextPageButtonClick();
                }
                break;
            }
        }
    }
}
