/*
 * Shows the model's observable error message in errorText and follows later changes to it.
 * setModel marks the model dirty. executeBindings then reads model.errorMessage, registers it in
 * local field slot 0, and sets the text to its current value. When that observable reports a
 * change, onFieldChange marks flag 0 and the next rebind repeats the same read.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class ViewDialogErrorBindingImpl extends ViewDialogErrorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // warningIcon is located by its id and placed in binding slot 2, which the constructor
        // casts to TintableImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.warningIcon, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDialogErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewDialogErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the registered model.errorMessage observable.
        super(bindingComponent, root, 1
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[1]
            , (at.solvonex.mobile.csslib.ui.views.TintableImageView) bindings[2]
            );
        this.errorText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone forces the text refresh, since executeBindings tests mask 0x7.
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.pelberio.shared.ui.dialog.error.ErrorDialogViewModelComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pelberio.shared.ui.dialog.error.ErrorDialogViewModelComponent Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 1 marks the model itself; the observable it carries is re-registered in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.pelberio.shared.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot returns false.
                return onChangeModelErrorMessage((com.pelberio.shared.helper.databinding.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelErrorMessage(com.pelberio.shared.helper.databinding.ObservableString ModelErrorMessage, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0; any other field id leaves the binding
        // clean and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.pelberio.shared.ui.dialog.error.ErrorDialogViewModelComponent model = mModel;
        java.lang.String modelErrorMessageGet = null;
        com.pelberio.shared.helper.databinding.ObservableString modelErrorMessage = null;

        // Mask 0x7 covers every flag, so any change re-reads the message. For example, a null
        // model leaves modelErrorMessage null, updateRegistration drops the old observable from
        // slot 0, and errorText gets null text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.errorMessage
                    modelErrorMessage = model.errorMessage;
                }
                // Registering before reading means a later change to the message calls
                // onFieldChange with slot 0. A new model's observable replaces the old one in that
                // slot.
                updateRegistration(0, modelErrorMessage);


                if (modelErrorMessage != null) {
                    // read model.errorMessage.get()
                    modelErrorMessageGet = modelErrorMessage.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, modelErrorMessageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.errorMessage
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
