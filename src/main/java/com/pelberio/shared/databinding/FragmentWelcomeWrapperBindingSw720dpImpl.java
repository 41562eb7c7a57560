/*
 * Binds the sw720dp variant of fragment_welcome_wrapper, where a root LinearLayout holds the
 * included welcome screen and welcome settings layouts as child bindings. setViewModel marks bit
 * 0x4; executeBindings then gives the view model to the screen binding and its settings component
 * to the settings binding, and runs both children in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to both children.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class FragmentWelcomeWrapperBindingSw720dpImpl extends FragmentWelcomeWrapperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 contains the two includes, which mapBindings places in slots
        // 1 and 2 with their layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"fragment_welcome_screen", "fragment_welcome_settings"},
            new int[] {1, 2},
            new int[] {R.layout.fragment_welcome_screen,
                R.layout.fragment_welcome_settings});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWelcomeWrapperBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeWrapperBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched slots: 0 is the settings child and 1 the screen child, as onFieldChange maps
        // them.
        super(bindingComponent, root, 2
            , (com.pelberio.shared.databinding.FragmentWelcomeScreenBinding) bindings[1]
            , (com.pelberio.shared.databinding.FragmentWelcomeSettingsBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each child to this binding so a rebind requested by a child is handled through
        // this one.
        setContainedBinding(this.welcomeScreen);
        setContainedBinding(this.welcomeSettings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which with 0x4 forms the 0xc mask, so the next pass pushes the
                // view model to both children again.
                mDirtyFlags = 0x8L;
        }
        welcomeScreen.invalidateAll();
        welcomeSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, since this binding's executeBindings is what runs
        // them.
        if (welcomeScreen.hasPendingBindings()) {
            return true;
        }
        if (welcomeSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.pelberio.shared.ui.welcome.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelberio.shared.ui.welcome.WelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        welcomeScreen.setLifecycleOwner(lifecycleOwner);
        welcomeSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A whole change (BR._all) from the settings child sets 0x1, from the screen child
                // 0x2.
                return onChangeWelcomeSettings((com.pelberio.shared.databinding.FragmentWelcomeSettingsBinding) object, fieldId);
            case 1 :
                return onChangeWelcomeScreen((com.pelberio.shared.databinding.FragmentWelcomeScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWelcomeSettings(com.pelberio.shared.databinding.FragmentWelcomeSettingsBinding WelcomeSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWelcomeScreen(com.pelberio.shared.databinding.FragmentWelcomeScreenBinding WelcomeScreen, int fieldId) {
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
            // Copied and cleared under the lock so bits set during this pass carry over to the
            // next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberio.shared.ui.welcome.WelcomeViewModel viewModel = mViewModel;
        com.pelberio.shared.ui.welcome.SettingsViewModelComponent viewModelSettingsComponent = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model the settings component stays null, so the settings
                // binding gets a null model and blanks its texts.
                if (viewModel != null) {
                    // read viewModel.settingsComponent
                    viewModelSettingsComponent = viewModel.getSettingsComponent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.welcomeScreen.setViewModel(viewModel);
            // setModel on the child only marks it dirty; the executeBindingsOn calls below make it
            // apply the change in this same pass.
            this.welcomeSettings.setModel(viewModelSettingsComponent);
        }
        // Runs each child's pending bindings now, whether or not this binding had dirty bits.
        executeBindingsOn(welcomeScreen);
        executeBindingsOn(welcomeSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): welcomeSettings
        flag 1 (0x2L): welcomeScreen
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
