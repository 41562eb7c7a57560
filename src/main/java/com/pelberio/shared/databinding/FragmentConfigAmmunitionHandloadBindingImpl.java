/*
 * Fills the handload fragment's view fields from a slot array, watches the single included toggle
 * binding and sets that toggle's two button labels. Construction maps twelve slots from the view
 * tree, registers the toggle, clears marker tags and calls invalidateAll, which schedules the
 * first executeBindings. Dirty state is two bits in mDirtyFlags. invalidateAll and the toggle's
 * change callback set them, and executeBindings consumes them under a lock and then always runs
 * the toggle's own pending bindings.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;

public class FragmentConfigAmmunitionHandloadBindingImpl extends FragmentConfigAmmunitionHandloadBinding  {

    /**
     * The view in slot 1, the ballistic coefficient wrapper, includes view_button_toggle, whose
     * binding goes into slot 2. Twelve is the total slot count, also passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View IDs for slots 3 through 11; slot 0 is the root ScrollView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"view_button_toggle"},
            new int[] {2}, 
            new int[] {R.layout.view_button_toggle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.manufacturer, 3);
        sViewsWithIds.put(R.id.caliber, 4);
        sViewsWithIds.put(R.id.bulletname, 5);
        sViewsWithIds.put(R.id.vwHandloadBulletWeight, 6);
        sViewsWithIds.put(R.id.muzzleVelocity, 7);
        sViewsWithIds.put(R.id.ballisticCoefficient, 8);
        sViewsWithIds.put(R.id.ballisticCoefficientG7, 9);
        sViewsWithIds.put(R.id.expertModeWrapper, 10);
        sViewsWithIds.put(R.id.btnExpertMode, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentConfigAmmunitionHandloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and fills a twelve-element array whose indices follow the
        // two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentConfigAmmunitionHandloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included toggle, observed as localFieldId 0. The casts read slots
        // in superclass parameter order; for example, ballisticCoefficient gets slot 8 and
        // vwHandloadBulletWeight gets slot 6, matching sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[8]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[9]
            , (com.pelberio.shared.ui.viewComponents.font.CustomFontButton) bindings[11]
            , (com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout) bindings[5]
            , (com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.pelberio.shared.databinding.ViewButtonToggleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelberio.shared.ui.base.custom.listitem.TextListItemLayout) bindings[3]
            , (com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout) bindings[7]
            , (com.pelberio.shared.ui.base.custom.listitem.CustomTwoValueListItemLayout) bindings[6]
            );
        // Registering the toggle as a contained binding routes rebind requests made by the toggle
        // through this binding.
        setContainedBinding(this.inCalculationModelToggle);
        this.llBallisticCoefficientWrapper.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 alone and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it drops a pending toggle bit, which is
                // harmless because the toggle is rebound on every pass.
                mDirtyFlags = 0x2L;
        }
        inCalculationModelToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first under the lock; the toggle is asked only
            // when none are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inCalculationModelToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only id 0, the toggle, is handled; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInCalculationModelToggle((com.pelberio.shared.databinding.ViewButtonToggleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInCalculationModelToggle(com.pelberio.shared.databinding.ViewButtonToggleBinding InCalculationModelToggle, int fieldId) {
        // Only a whole-object change sets bit 0x1; field-level changes inside the toggle return
        // false.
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
        // Taking and zeroing the flags together means bits set while this pass runs wait for the
        // next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Labels are read from resources only on a full invalidation. For example, flags of 0x1
        // alone skip this block but still reach the toggle rebind below.
        if ((dirtyFlags & 0x2L) != 0) {
            // dirty flags for 0x2

            inCalculationModelToggle.setFirstButtonText(
                    getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_G1_LABEL));
            inCalculationModelToggle.setSecondButtonText(
                    getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_G7_LABEL));
        }
        // Runs the toggle's own pending bindings, so the texts set above take effect within this
        // pass.
        executeBindingsOn(inCalculationModelToggle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inCalculationModelToggle
        flag 1 (0x2L): null
    flag mapping end*/
}
