/*
 * Supplies the concrete binding for the ballistic coefficient calculation layout. A static table
 * gives each view ID an index from 1 to 11, mapBindings fills a 12-slot array with index 0 for the
 * root, and the private constructor casts those slots into the superclass fields. With no
 * variables or observed fields, the only state is a dirty-flag word. invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings just clears it. Every access
 * to the flag is synchronized on the binding.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;

public class FragmentCalibrationBallisticCoefficientCalculationBindingImpl extends FragmentCalibrationBallisticCoefficientCalculationBinding  {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must match the slot cast in the private constructor: airPressureInput at
        // 2 becomes bindings[2], the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.airPressureInput, 2);
        sViewsWithIds.put(R.id.temperatureInput, 3);
        sViewsWithIds.put(R.id.distanceBetweenMeasuringPointsInput, 4);
        sViewsWithIds.put(R.id.velocityPointOneInput, 5);
        sViewsWithIds.put(R.id.measurementPointTwoWrapper, 6);
        sViewsWithIds.put(R.id.measurementPointTwoTypeToggle, 7);
        sViewsWithIds.put(R.id.velocityPointTwoInput, 8);
        sViewsWithIds.put(R.id.relativeElevationOffsetInput, 9);
        sViewsWithIds.put(R.id.referenceBallisticCoefficientInput, 10);
        sViewsWithIds.put(R.id.elevationInfoView, 11);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public FragmentCalibrationBallisticCoefficientCalculationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 for the root plus the eleven IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCalibrationBallisticCoefficientCalculationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is bound; the slots are reordered to follow
        // the superclass parameter order rather than the table order.
        super(bindingComponent, root, 0
            , (com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem) bindings[2]
            , (com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem) bindings[4]
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontTextView) bindings[11]
            , (com.pelberio.shared.ui.viewComponents.toggle.ToggleButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem) bindings[10]
            , (com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem) bindings[9]
            , (com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem) bindings[5]
            , (com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem) bindings[8]
            );
        // The root LinearLayout sits in slot 0; its tag is cleared once mapping is done.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // The flag starts with all bits set; this call narrows it to a single pending bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the binding has a single flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, since the binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
