/*
 * Binds the sw720dp variant of the ammunition database fragment layout to its view fields and
 * keeps its two included layouts in step with it. The static tables tell mapBindings which of
 * twelve slots each view fills. The constructor hands those slots to the superclass, registers
 * both included bindings and schedules a first rebind. Invalidation and child change callbacks set
 * bits in mDirtyFlags. executeBindings takes and clears those bits under the same lock, sets the
 * toggle labels when needed, and then pushes binding work down to both included layouts.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class FragmentConfigAmmunitionDatabaseBindingSw720dpImpl extends FragmentConfigAmmunitionDatabaseBinding  {

    /**
     * Describes layouts pulled in by include tags. The view in slot 1 includes
     * list_item_only_value, whose binding lands in slot 3. The view in slot 2 includes
     * view_button_toggle, which lands in slot 4. Twelve is the total slot count, the same one
     * passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 5 through 11 of the bindings array; the constructor's casts read
     * those same indices, so the table and the casts must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"list_item_only_value"},
            new int[] {3}, 
            new int[] {R.layout.list_item_only_value});
        sIncludes.setIncludes(2, 
            new String[] {"view_button_toggle"},
            new int[] {4}, 
            new int[] {R.layout.view_button_toggle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bulletWeight, 5);
        sViewsWithIds.put(R.id.muzzleVelocity, 6);
        sViewsWithIds.put(R.id.ballisticCoefficient, 7);
        sViewsWithIds.put(R.id.ballisticCoefficientG7, 8);
        sViewsWithIds.put(R.id.expertModeWrapper, 9);
        sViewsWithIds.put(R.id.btnExpertMode, 10);
        sViewsWithIds.put(R.id.btAmmunitionHandload, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 1 holds the LinearLayout hosting the list_item_only_value include; it is kept so its
     * tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentConfigAmmunitionDatabaseBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a twelve-element array indexed as the two static
        // tables describe; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentConfigAmmunitionDatabaseBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two is the local field count, matching the two child bindings handled in onFieldChange
        // as ids 0 and 1. The slots are read out of index order, so each index must match the type
        // it is cast to.
        super(bindingComponent, root, 2
            , (com.pelberio.shared.databinding.ListItemOnlyValueBinding) bindings[3]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[7]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[8]
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontButton) bindings[11]
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontButton) bindings[10]
            , (com.pelberio.shared.ui.base.custom.listitem.CustomTwoValueListItemLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.pelberio.shared.databinding.ViewButtonToggleBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[6]
            );
        // Registering both included bindings as contained ones routes their rebind requests
        // through this binding.
        setContainedBinding(this.ammunitionWrapper);
        setContainedBinding(this.inCalculationModelToggle);
        // Clears the tags mapBindings used to locate these views, so no marker tags are left on
        // them.
        this.llBallisticCoefficientWrapper.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate-all bit alone and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4 rather than OR-ing drops pending child bits; executeBindings rebinds both
        // children on every pass anyway.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        ammunitionWrapper.invalidateAll();
        inCalculationModelToggle.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending before the
            // children are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ammunitionWrapper.hasPendingBindings()) {
            return true;
        }
        if (inCalculationModelToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ammunitionWrapper.setLifecycleOwner(lifecycleOwner);
        inCalculationModelToggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toggle and 1 the ammunition wrapper, and other ids return false. A
        // true result tells the base class that the change mattered, so it schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInCalculationModelToggle((com.pelberio.shared.databinding.ViewButtonToggleBinding) object, fieldId);
            case 1 :
                return onChangeAmmunitionWrapper((com.pelberio.shared.databinding.ListItemOnlyValueBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInCalculationModelToggle(com.pelberio.shared.databinding.ViewButtonToggleBinding InCalculationModelToggle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; changes to single fields of the
        // toggle return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the ammunition wrapper, using bit 0x2.
     */
    private boolean onChangeAmmunitionWrapper(com.pelberio.shared.databinding.ListItemOnlyValueBinding AmmunitionWrapper, int fieldId) {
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
        // Copying and zeroing together under the lock means a change arriving during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidation reloads the G1 and G7 label strings from resources; flags of
        // 0x1 or 0x2 alone skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            // dirty flags for 0x4

            inCalculationModelToggle.setFirstButtonText(
                    getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_G1_LABEL));
            inCalculationModelToggle.setSecondButtonText(
                    getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_G7_LABEL));
        }
        // Both children are rebound on every pass, whatever bits were set, so their own pending
        // changes are applied here.
        executeBindingsOn(ammunitionWrapper);
        executeBindingsOn(inCalculationModelToggle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inCalculationModelToggle
        flag 1 (0x2L): ammunitionWrapper
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
