/*
 * Data-binding implementation for the calibration-ammunition fragment layout, which declares no
 * variables or observable fields. The public constructor collects four views with mapBindings and
 * passes the three with ids to the superclass. It then tags the root and calls invalidateAll.
 * Dirty flags are read and written only under this object's lock. executeBindings just clears the
 * flags, because nothing has to be copied into views.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;

public class FragmentCalibrationAmmunitionBindingImpl extends FragmentCalibrationAmmunitionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here is the slot the private constructor casts from the bindings array. The
        // count of 4 given to mapBindings covers slot 0, the root, plus these three.
        sViewsWithIds.put(R.id.llAmmunitionButtons, 1);
        sViewsWithIds.put(R.id.ammunitionTypeToggle, 2);
        sViewsWithIds.put(R.id.flAmmunitionType, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCalibrationAmmunitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCalibrationAmmunitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelberio.shared.ui.viewComponents.toggle.ToggleButton) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because invalidateAll is the only thing that marks this
                // binding dirty.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
