/*
 * Binds the welcome settings layout to a SettingsViewModelComponent: a header text, a settings
 * icon whose visibility and click follow the model, an info label and a list of key/value entries.
 * setModel and the four change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, rereads just the model fields
 * whose bits are set, moves listeners onto them and pushes the values into the views. A click on
 * the icon comes back through _internalCallbackOnClick and is passed to the model.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class FragmentWelcomeSettingsBindingImpl extends FragmentWelcomeSettingsBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout includes no other layouts and keeps no views by id
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.pelberio.shared.ui.viewComponents.font.CustomFontTextView mboundView1;
    @NonNull
    private final com.pelberio.shared.ui.viewComponents.font.CustomFontTextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentWelcomeSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the tagged views under root in a five-slot array indexed by tag
        // number; slots 2 and 3 become the icon and list fields of the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding can watch, matching ids 0 to 3 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (at.solvonex.mobile.csslib.ui.views.TintableImageView) bindings[2]
            , (com.pelberio.shared.ui.base.custom.CustomListLayout) bindings[3]
            );
        // Clearing each tag removes the binding marker mapBindings used to find the view.
        this.ivSettings.setTag(null);
        this.llWelcomeScreenSettingsList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the pending bits, leaving only 0x20, which
                // executeBindings uses to attach the click listener; model fields are reread only
                // when their own bit or the model bit 0x10 is set.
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
        // Only the model variable is known; any other id returns false so the caller can tell it
        // was not taken.
        if (BR.model == variableId) {
            setModel((com.pelberio.shared.ui.welcome.SettingsViewModelComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.pelberio.shared.ui.welcome.SettingsViewModelComponent Model) {
        // The field is written before the bit is set, so a pass that sees 0x10 reads the new
        // model; 0x10 is in every field mask below, so a new model rereads all four fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 header title, 1 icon visibility,
        // 2 info text, 3 settings list; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHeaderTitle((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
            case 1 :
                return onChangeModelSettingsIconVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelInfoLabelText((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
            case 3 :
                return onChangeModelSettingsList((androidx.databinding.ObservableList<com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHeaderTitle(com.pelberio.shared.helper.databinding.ObservableString ModelHeaderTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; other field ids return false
        // and cause no rebind. The three handlers below follow the same rule with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSettingsIconVisible(androidx.databinding.ObservableBoolean ModelSettingsIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInfoLabelText(com.pelberio.shared.helper.databinding.ObservableString ModelInfoLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSettingsList(androidx.databinding.ObservableList<com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem> ModelSettingsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Copying and clearing together under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberio.shared.ui.welcome.SettingsViewModelComponent model = mModel;
        com.pelberio.shared.helper.databinding.ObservableString modelHeaderTitle = null;
        java.lang.String modelHeaderTitleGet = null;
        androidx.databinding.ObservableBoolean modelSettingsIconVisible = null;
        boolean modelSettingsIconVisibleGet = false;
        int modelSettingsIconVisibleViewVISIBLEViewGONE = 0;
        com.pelberio.shared.helper.databinding.ObservableString modelInfoLabelText = null;
        java.lang.String modelInfoLabelTextGet = null;
        androidx.databinding.ObservableList<com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem> modelSettingsList = null;

        // 0x3f covers all six bits. Example: after setModel only 0x10 is set, and 0x10 & 0x11,
        // 0x12, 0x14 and 0x18 are all nonzero, so every field is reread; after a header change
        // alone only 0x1 is set and just the header block runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    if (model != null) {
                        // read model.headerTitle
                        modelHeaderTitle = model.headerTitle;
                    }
                    // Moves the slot 0 listener onto the current observable; with a null model it
                    // is null, so the old listener is dropped and the header text becomes null.
                    updateRegistration(0, modelHeaderTitle);


                    if (modelHeaderTitle != null) {
                        // read model.headerTitle.get()
                        modelHeaderTitleGet = modelHeaderTitle.get();
                    }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                    if (model != null) {
                        // read model.settingsIconVisible
                        modelSettingsIconVisible = model.settingsIconVisible;
                    }
                    updateRegistration(1, modelSettingsIconVisible);


                    // A null model or observable leaves the flag false, so the icon ends up GONE.
                    if (modelSettingsIconVisible != null) {
                        // read model.settingsIconVisible.get()
                        modelSettingsIconVisibleGet = modelSettingsIconVisible.get();
                    }

                    // read model.settingsIconVisible.get() ? View.VISIBLE : View.GONE
                    modelSettingsIconVisibleViewVISIBLEViewGONE = ((modelSettingsIconVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x14L) != 0) {

                    if (model != null) {
                        // read model.infoLabelText
                        modelInfoLabelText = model.infoLabelText;
                    }
                    updateRegistration(2, modelInfoLabelText);


                    if (modelInfoLabelText != null) {
                        // read model.infoLabelText.get()
                        modelInfoLabelTextGet = modelInfoLabelText.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.settingsList
                        modelSettingsList = model.settingsList;
                    }
                    updateRegistration(3, modelSettingsList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a pass carrying 0x20, such as the first after construction; later
            // passes leave the listener in place.
            this.ivSettings.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.ivSettings.setVisibility(modelSettingsIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Each entry uses the list_item_small_key_value row layout; with no model a null list
            // is passed.
            com.pelberio.shared.ui.base.databinding.CustomListBindingAdapter.setEntries(this.llWelcomeScreenSettingsList, modelSettingsList, R.layout.list_item_small_key_value);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelHeaderTitleGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelInfoLabelTextGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.pelberio.shared.ui.welcome.SettingsViewModelComponent model = mModel;

        // mModel is read once into a local so a concurrent setModel cannot change it between check
        // and call; a click with no model does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onShowSettingsScreenClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.headerTitle
        flag 1 (0x2L): model.settingsIconVisible
        flag 2 (0x3L): model.infoLabelText
        flag 3 (0x4L): model.settingsList
        flag 4 (0x5L): model
        flag 5 (0x6L): null
    flag mapping end*/
}
