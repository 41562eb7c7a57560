/*
 * Concrete binding for the expert-mode layout; it finds the views in the inflated tree and keeps
 * the nested toggle binding in step with this one. mapBindings fills a 13-slot array: slot 0 is
 * the root scroll view, slot 1 the wrapper, slot 2 the toggle's binding, and slots 3 to 12 the
 * views with ids. A long bit set, mDirtyFlags, records what must be rebound. invalidateAll and
 * changes reported by the toggle set bits, and executeBindings clears them under the same lock. On
 * the first pass and after each full invalidation, the two toggle buttons get their label strings.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class FragmentConfigExpertModeBindingImpl extends FragmentConfigExpertModeBinding {

    /**
     * Describes the single include: the view in slot 1 holds a view_button_toggle layout whose
     * binding is stored in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 13 matches the slot count passed to mapBindings below; the two must agree, or
        // the include lookup and the constructor indexes would go out of range.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"view_button_toggle"},
            new int[] {2},
            new int[] {com.pelberio.shared.R.layout.view_button_toggle});
        // Maps each view id to its slot, 3 to 12; slots 0 to 2 are filled from tags and the
        // include instead of ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelberio.shared.R.id.llExpertMode, 3);
        sViewsWithIds.put(com.pelberio.shared.R.id.airPressure, 4);
        sViewsWithIds.put(com.pelberio.shared.R.id.temperature, 5);
        sViewsWithIds.put(com.pelberio.shared.R.id.distanceVelocity, 6);
        sViewsWithIds.put(com.pelberio.shared.R.id.distanceElevation, 7);
        sViewsWithIds.put(com.pelberio.shared.R.id.velocityPointOne, 8);
        sViewsWithIds.put(com.pelberio.shared.R.id.velocityPointTwo, 9);
        sViewsWithIds.put(com.pelberio.shared.R.id.elevationPointTwo, 10);
        sViewsWithIds.put(com.pelberio.shared.R.id.referenceBallisticCoefficient, 11);
        sViewsWithIds.put(com.pelberio.shared.R.id.elevationInfoView, 12);
    }

    public FragmentConfigExpertModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array first so the private constructor can pass typed views up to the
        // abstract parent in one call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentConfigExpertModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for watching the toggle binding; onFieldChange
        // receives changes through that slot.
        super(bindingComponent, root, 1
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[4]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[7]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[6]
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[12]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[10]
            , (com.pelberio.shared.databinding.ViewButtonToggleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[5]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[8]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[9]
            );
        // Registers the toggle as a child, so its rebinds are driven from this binding's
        // executeBindings.
        setContainedBinding(this.inMeasurementPointTwoToggle);
        // Clears the binding tags the layout put on these views once they have been mapped, so a
        // second mapping pass does not treat them as unbound.
        this.measurementPointTwoWrapper.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so the first executeBindings sets the
        // button texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the static label bindings; bit 0x1 is left clear because the child
                // is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        inMeasurementPointTwoToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toggle keeps its own flags, so a pending rebind there also counts as pending here,
        // even when this binding's flags are all clear.
        if (inMeasurementPointTwoToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toggle observes the same lifecycle owner as this binding.
        inMeasurementPointTwoToggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables; every id is reported as set and the value is
            // neither read nor stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the toggle binding; other slot numbers fall
                // through to false.
                return onChangeInMeasurementPointTwoToggle((com.pelberio.shared.databinding.ViewButtonToggleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInMeasurementPointTwoToggle(com.pelberio.shared.databinding.ViewButtonToggleBinding InMeasurementPointTwoToggle, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true, which asks the base
        // class to schedule a rebind; any other field id is ignored.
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
        // The flags are copied and zeroed inside the lock, so a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2 and both labels are set; after a toggle
        // change alone they are 0x1, 0x1 & 0x2 is 0, and the texts are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.inMeasurementPointTwoToggle.setFirstButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_VELOCITY_POINT_TWO_LABEL));
            this.inMeasurementPointTwoToggle.setSecondButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_ELEVATION_POINT_TWO_LABEL));
        }
        // Runs the toggle's pending bindings in every pass, whichever bits were set.
        executeBindingsOn(inMeasurementPointTwoToggle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inMeasurementPointTwoToggle
        flag 1 (0x2L): null
    flag mapping end*/
}
