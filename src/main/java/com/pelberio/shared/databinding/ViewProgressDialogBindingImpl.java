/*
 * Binds a ProgressViewModelComponent to a progress dialog layout. It switches between a progress
 * state (progress bar and text) and an error state (error text and warning icon), and collapses a
 * spacer when a button text is present. Setters and observable-field callbacks only set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits in one step and updates only the views whose inputs changed. The model's observable
 * strings are registered in slots 0 to 3 during executeBindings, and those slot numbers are the
 * cases that onFieldChange dispatches.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;
import com.pelberio.shared.helper.databinding.ObservableString;
import com.pelberio.shared.ui.dialog.indeterminate.ProgressViewModelComponent;

public class ViewProgressDialogBindingImpl extends ViewProgressDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts; only rlIcon is looked up by id, landing at index 6 of the
        // seven-slot bindings array, while indices 0 to 5 are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlIcon, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ViewProgressDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the seven views under root into an array indexed as above and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable-field slots, matching the registrations in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (ProgressBar) bindings[2]
            , (Space) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The views were located through their binding tags, which are cleared here once the
        // references are held in fields.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.progressSpace.setTag(null);
        this.tvError.setTag(null);
        this.tvProgress.setTag(null);
        this.warningIcon.setTag(null);
        setRootTag(root);
        // After the field initializer, mDirtyFlags is all ones; this replaces it with the
        // invalidate-all bit, so the first executeBindings reads every input and also applies the
        // fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; 0x20 alone passes every
                // mask tested in executeBindings (0x3f, 0x39, 0x34, 0x32, 0x30, 0x20) but not the
                // branch bit 0x100.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including one set by a field callback, has not yet been consumed
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id returns false without touching state, and a
        // value of another type fails the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ProgressViewModelComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ProgressViewModelComponent Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 4 is in every input mask, so a new model causes its views to be recomputed; with
            // a null model every string stays null and hasErrorMessage false, which shows the
            // progress state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // lets the base binding schedule a rebind, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNegativeButtonText((ObservableString) object, fieldId);
            case 1 :
                return onChangeModelProgressText((ObservableString) object, fieldId);
            case 2 :
                return onChangeModelErrorMessage((ObservableString) object, fieldId);
            case 3 :
                return onChangeModelPositiveButtonText((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNegativeButtonText(ObservableString ModelNegativeButtonText, int fieldId) {
        // Only a whole-object notification (BR._all) marks the text dirty; notifications for any
        // other field id return false and are ignored, the same as in the three handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressText(ObservableString ModelProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorMessage(ObservableString ModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPositiveButtonText(ObservableString ModelPositiveButtonText, int fieldId) {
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
            // Reads and clears the flags in one locked step, so a change arriving while views are
            // updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelNegativeButtonTextNonNull = false;
        String modelErrorMessageGet = null;
        ProgressViewModelComponent model = mModel;
        boolean modelPositiveButtonTextNonNull = false;
        String modelProgressTextGet = null;
        boolean modelHasErrorMessage = false;
        int modelErrorMessageIsDefinedNonNullViewVISIBLEViewGONE1 = 0;
        String modelNegativeButtonTextGet = null;
        ObservableString modelNegativeButtonText = null;
        ObservableString modelErrorMessage = null;
        ObservableString modelPositiveButtonText = null;
        ObservableString modelProgressText = null;
        boolean modelNegativeButtonTextNonNullViewVISIBLEViewGONE = false;
        int modelErrorMessageIsDefinedNonNullViewGONEViewVISIBLE1 = 0;
        String modelPositiveButtonTextGet = null;
        int modelNegativeButtonTextNonNullViewVISIBLEViewGONEModelPositiveButtonTextNonNullViewGONEViewVISIBLE = 0;

        // Each mask selects inputs by bit: 0x39 is negative text, positive text, model and
        // invalidate-all; 0x34 is error message, model and invalidate-all; 0x32 is progress text,
        // model and invalidate-all.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x39L) != 0) {
                    if (model != null) {
                        // read model.negativeButtonText
                        modelNegativeButtonText = model.negativeButtonText;
                    }
                    // Registers slot 0 on the current field so its later changes reach
                    // onFieldChange; with a null model, null is passed for that slot.
                    updateRegistration(0, modelNegativeButtonText);
                    if (modelNegativeButtonText != null) {
                        // read model.negativeButtonText.get()
                        modelNegativeButtonTextGet = modelNegativeButtonText.get();
                    }


                    // read (model.negativeButtonText.get()) != (null)
                    modelNegativeButtonTextNonNull = (modelNegativeButtonTextGet) != (null);
                // Records in the local copy whether the negative text is null; 0x100 later decides
                // whether the positive text is read at all.
                if((dirtyFlags & 0x39L) != 0) {
                    if(modelNegativeButtonTextNonNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // hasErrorMessage is also recomputed when only the error message string changes, since
            // 0x34 includes bit 2.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (model != null) {
                        // read model.hasErrorMessage()
                        modelHasErrorMessage = model.hasErrorMessage();
                    }
                // These branch bits are set only in the local copy of the flags.
                if((dirtyFlags & 0x30L) != 0) {
                    if(modelHasErrorMessage) {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                    }
                }
                    // read (model.hasErrorMessage()) ? (View.VISIBLE) : (View.GONE)
                    modelErrorMessageIsDefinedNonNullViewVISIBLEViewGONE1 = ((modelHasErrorMessage) ? (View.VISIBLE) : (View.GONE));
                    // read (model.hasErrorMessage()) ? (View.GONE) : (View.VISIBLE)
                    modelErrorMessageIsDefinedNonNullViewGONEViewVISIBLE1 = ((modelHasErrorMessage) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.progressText
                        modelProgressText = model.progressText;
                    }
                    // Slots 1 and 2 are registered under the same masks that later decide whether
                    // tvProgress and tvError are written.
                    updateRegistration(1, modelProgressText);


                    if (modelProgressText != null) {
                        // read model.progressText.get()
                        modelProgressTextGet = modelProgressText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.errorMessage
                        modelErrorMessage = model.errorMessage;
                    }
                    updateRegistration(2, modelErrorMessage);



                    if (modelErrorMessage != null) {
                        // read model.errorMessage.get()
                        modelErrorMessageGet = modelErrorMessage.get();
                    }
            }
        }
        // Reached only when the negative text is null, so the positive text is read and slot 3
        // registered only then; otherwise positive stays null here.
        if ((dirtyFlags & 0x100L) != 0) {

                if (model != null) {
                    // read model.positiveButtonText
                    modelPositiveButtonText = model.positiveButtonText;
                }
                updateRegistration(3, modelPositiveButtonText);


                if (modelPositiveButtonText != null) {
                    // read model.positiveButtonText.get()
                    modelPositiveButtonTextGet = modelPositiveButtonText.get();
                }


                // read (model.positiveButtonText.get()) != (null)
                modelPositiveButtonTextNonNull = (modelPositiveButtonTextGet) != (null);
        }
        // Example: negative null and positive "OK" sets 0x100 and makes positive non-null, so the
        // condition is true and progressSpace becomes GONE; with both null it is VISIBLE.
        if ((dirtyFlags & 0x39L) != 0) {

                // read (model.negativeButtonText.get()) != (null) ? true : (model.positiveButtonText.get()) != (null)
                modelNegativeButtonTextNonNullViewVISIBLEViewGONE = (modelNegativeButtonTextNonNull) ? (true) : (modelPositiveButtonTextNonNull);
            if((dirtyFlags & 0x39L) != 0) {
                if(modelNegativeButtonTextNonNullViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read (model.negativeButtonText.get()) != (null) ? true : (model.positiveButtonText.get()) != (null) ? (View.GONE) : (View.VISIBLE)
                modelNegativeButtonTextNonNullViewVISIBLEViewGONEModelPositiveButtonTextNonNullViewGONEViewVISIBLE = ((modelNegativeButtonTextNonNullViewVISIBLEViewGONE) ? (true) : (modelPositiveButtonTextNonNull)) ? (View.GONE) : (View.VISIBLE);
        }
        // The two states are mutually exclusive: with hasErrorMessage true, the error text and
        // warning icon show and the progress bar and text are GONE, and the reverse otherwise.
        if ((dirtyFlags & 0x34L) != 0) {

                this.tvError.setVisibility(modelErrorMessageIsDefinedNonNullViewVISIBLEViewGONE1);
                this.warningIcon.setVisibility(modelErrorMessageIsDefinedNonNullViewVISIBLEViewGONE1);
                this.progressBar.setVisibility(modelErrorMessageIsDefinedNonNullViewGONEViewVISIBLE1);
                this.tvProgress.setVisibility(modelErrorMessageIsDefinedNonNullViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x39L) != 0) {

                this.progressSpace.setVisibility(modelNegativeButtonTextNonNullViewVISIBLEViewGONEModelPositiveButtonTextNonNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                TextViewBindingAdapter.setText(this.tvError, modelErrorMessageGet);
        }
        // Only invalidateAll sets bit 5, so fonts are applied on the first bind and after later
        // full invalidations, not on model or field changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.pelberio.shared.ui.base.databinding.TextViewBindingAdapter.setSwarovskiFont(this.tvError, "regular");
            com.pelberio.shared.ui.base.databinding.TextViewBindingAdapter.setSwarovskiFont(this.tvProgress, "regular");
        }
        if ((dirtyFlags & 0x32L) != 0) {

                TextViewBindingAdapter.setText(this.tvProgress, modelProgressTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.negativeButtonText
        flag 1 (0x2L): model.progressText
        flag 2 (0x4L): model.errorMessage
        flag 3 (0x8L): model.positiveButtonText
        flag 4 (0x10L): model
        flag 5 (0x20L): all bindings invalidated
        flag 6 (0x40L): model.hasErrorMessage() == false
        flag 7 (0x80L): model.hasErrorMessage() == true
        flag 8 (0x100L): (model.negativeButtonText.get()) == (null)
        flag 9 (0x200L): (model.negativeButtonText.get()) != (null)
        flag 10 (0x400L): no button text set
        flag 11 (0x800L): a button text is set
        flag 12 (0x1000L): model.hasErrorMessage() == false
        flag 13 (0x2000L): model.hasErrorMessage() == true
    */
}
