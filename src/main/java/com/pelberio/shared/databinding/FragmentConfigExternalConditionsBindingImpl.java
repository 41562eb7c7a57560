/*
 * Concrete binding for the external-conditions layout; it finds the four inputs by id and holds
 * the root scroll view. The layout has no includes, variables or observed fields. Because of this,
 * the dirty flag only records whether a bind pass is still due, and executeBindings just clears
 * it. The constructor maps the tree, clears view tags, tags the root with this binding and
 * invalidates it once.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentConfigExternalConditionsBindingImpl extends FragmentConfigExternalConditionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets null and uses only the id
        // table.
        sIncludes = null;
        // Slots 1 to 4 hold the inputs; slot 0 is the root, found by its tag rather than by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelberio.shared.R.id.seaLevelInput, 1);
        sViewsWithIds.put(com.pelberio.shared.R.id.airPressureInput, 2);
        sViewsWithIds.put(com.pelberio.shared.R.id.airHumidityInput, 3);
        sViewsWithIds.put(com.pelberio.shared.R.id.temperatureInput, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentConfigExternalConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four inputs with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentConfigExternalConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem) bindings[3]
            , (com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem) bindings[2]
            , (com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem) bindings[1]
            , (com.pelberio.shared.ui.viewComponents.input.DecimalInputListItem) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag the root carried so that later lookups on the view find the
        // binding through setRootTag instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it marks that a bind pass is due, although there are
                // no values to bind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared; any id is reported as set and the value is ignored.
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
            // Nothing is bound, so a pass only clears the flags; after it, hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
