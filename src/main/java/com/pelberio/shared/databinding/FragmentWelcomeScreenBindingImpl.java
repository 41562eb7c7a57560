/*
 * Binds the welcome screen's title, body text and button label to three observable strings on the
 * view model, and routes button clicks to onStartSetupScreenButtonClick. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings then takes and
 * clears the bits and refreshes only the views whose inputs changed. Bit 0x1 marks text, 0x2
 * title, 0x4 the button text, 0x8 a new view model and 0x10 a full refresh. The three strings are
 * watched under local ids 0, 1 and 2.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelberio.shared.BR;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;
import com.pelberio.shared.ui.viewComponents.font.CustomFontTextView;
import com.pelberio.shared.ui.welcome.WelcomeViewModel;

public class FragmentWelcomeScreenBindingImpl extends FragmentWelcomeScreenBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all four are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView1;
    @NonNull
    private final CustomFontTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    private long mDirtyFlags = -1L;
    public FragmentWelcomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views go into the bindings array: the root linear layout, the title and text views,
        // and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable strings watched, matching registration slots 0 to 2.
        super(bindingComponent, root, 3
            , (CustomFontButton) bindings[3]
            );
        this.btWelcomeScreenNewConfiguration.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
        // Starts with the full-refresh bit so the first pass installs the click listener and reads
        // all three strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so setting it alone
                // refreshes everything.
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
        // Any id other than BR.viewModel returns false, telling the caller this layout has no such
        // variable.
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
            // 0x8 makes the next pass re-read all three strings from the new model but leaves the
            // click listener in place, since it reads mViewModel on each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots follow the updateRegistration calls: 0 text, 1 title, 2 button text.
                return onChangeViewModelText((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
            case 2 :
                return onChangeViewModelShowSetupScreenButtonText((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(com.pelberio.shared.helper.databinding.ObservableString ViewModelText, int fieldId) {
        // Only a whole-object change (BR._all) counts; returning true asks the superclass to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.pelberio.shared.helper.databinding.ObservableString ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSetupScreenButtonText(com.pelberio.shared.helper.databinding.ObservableString ViewModelShowSetupScreenButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means changes arriving during the update
            // set new bits and trigger another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        WelcomeViewModel viewModel = mViewModel;
        // viewModel.showSetupScreenButtonText.get()
        java.lang.String viewModelShowSetupScreenButtonTextGet = null;
        // viewModel.showSetupScreenButtonText
        ObservableString viewModelShowSetupScreenButtonText1 = null;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.text
        ObservableString viewModelText1 = null;
        // viewModel.title
        ObservableString viewModelTitle1 = null;
        // viewModel.text.get()
        java.lang.String viewModelTextGet = null;

        // Each string has its own mask made of its own bit plus 0x8 and 0x10. For instance, a
        // title change sets 0x2, which passes 0x1a (0x2, 0x8, 0x10) but fails 0x19 and 0x1c, so
        // only the title view is updated.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText1 = viewModel.text;
                    }
                    // Registering null when there is no view model stops watching the previous
                    // model's text; a missing model or field leaves the text null.
                    updateRegistration(0, viewModelText1);

                if (viewModelText1 != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText1.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle1);

                if (viewModelTitle1 != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle1.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSetupScreenButtonText
                        viewModelShowSetupScreenButtonText1 = viewModel.showSetupScreenButtonText;
                    }
                    updateRegistration(2, viewModelShowSetupScreenButtonText1);

                if (viewModelShowSetupScreenButtonText1 != null) {
                    // read viewModel.showSetupScreenButtonText.get()
                    viewModelShowSetupScreenButtonTextGet = viewModelShowSetupScreenButtonText1.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener is set only on a full refresh.
            this.btWelcomeScreenNewConfiguration.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.btWelcomeScreenNewConfiguration, viewModelShowSetupScreenButtonTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView1 shows the title and mboundView2 the body text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelTextGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pelberio.shared.ui.welcome.WelcomeViewModel viewModel = mViewModel;

        // Clicks are ignored while no view model is set; the source id and view are not used
        // because the button is the only click source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onStartSetupScreenButtonClick();
        }
    }
}
