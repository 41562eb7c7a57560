/*
 * Implements the ammunition configuration binding. It maps the inflated tree, wires in the
 * included button-toggle binding, and fills the toggle's two button labels from string resources
 * when it rebinds. Dirty bit 0x2 stands for a full invalidation and 0x1 for a change reported by
 * the toggle; only 0x2 sets the labels, while every pass forwards execution to the toggle's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each cover the toggle as well
 * as this binding, so the two rebind together.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class FragmentConfigAmmunitionBindingImpl extends FragmentConfigAmmunitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots: 0 is the root, 1 the button row, 2 the toggle's binding (included
        // inside slot 1) and 3 the frame found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
                , new String[]{"view_button_toggle"}
                , new int[]{2}
                , new int[]{R.layout.view_button_toggle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flAmmunitionType, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentConfigAmmunitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentConfigAmmunitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (ViewButtonToggleBinding) bindings[2]
                , (LinearLayout) bindings[1]
        );
        // Links the toggle to this binding so that the toggle's rebind requests are routed through
        // this one.
        setContainedBinding(this.inToggle);
        this.llAmmunitionButtons.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 is dropped, because invalidating
            // the toggle already covers it.
            mDirtyFlags = 0x2L;
        }
        inToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inToggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toggle, the only observed object, which matches the count
                // of 1 passed to super.
                return onChangeInToggle((ViewButtonToggleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInToggle(ViewButtonToggleBinding InToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Returning true makes ViewDataBinding request a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x2, so the labels are set; a later
        // toggle change leaves only 0x1, which skips the labels and just runs the toggle's
        // bindings.
        if ((dirtyFlags & 0x2L) != 0) {
            this.inToggle.setFirstButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_DATABASE_LABEL));
            this.inToggle.setSecondButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_LABEL));
        }
        executeBindingsOn(inToggle);
    }
}
