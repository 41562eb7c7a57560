/*
 * Implements the ammunition database binding. It maps a twelve-slot view tree, hooks in two
 * included bindings, and on a full rebind sets the G1 and G7 labels of the calculation-model
 * toggle from string resources. Dirty bits record why a rebind is due: 0x4 for invalidateAll, 0x1
 * for a toggle change and 0x2 for a list-item change. Every executeBindings pass then runs both
 * included bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner each reach both
 * children, so the three bindings stay in step.
 */
package com.pelberio.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelberio.shared.BR;
import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.custom.listitem.CustomTwoValueListItemLayout;
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;
import com.pelberio.shared.ui.viewComponents.font.CustomFontButton;

public class FragmentConfigAmmunitionDatabaseBindingImpl extends FragmentConfigAmmunitionDatabaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the ScrollView root and slot 1 its LinearLayout child. Slot 1 includes the
        // list item, whose binding lands in slot 3, and slot 2 includes the toggle, whose binding
        // lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
                , new String[]{"list_item_only_value"}
                , new int[]{3}
                , new int[]{R.layout.list_item_only_value});
        sIncludes.setIncludes(2
                , new String[]{"view_button_toggle"}
                , new int[]{4}
                , new int[]{R.layout.view_button_toggle});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 5 to 11, after the root, the two layouts and the two
        // include bindings.
        sViewsWithIds.put(R.id.bulletWeight, 5);
        sViewsWithIds.put(R.id.muzzleVelocity, 6);
        sViewsWithIds.put(R.id.ballisticCoefficient, 7);
        sViewsWithIds.put(R.id.ballisticCoefficientG7, 8);
        sViewsWithIds.put(R.id.expertModeWrapper, 9);
        sViewsWithIds.put(R.id.btnExpertMode, 10);
        sViewsWithIds.put(R.id.btAmmunitionHandload, 11);
    }

    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public FragmentConfigAmmunitionDatabaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentConfigAmmunitionDatabaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields, one per included binding. The casts below take slots out of
        // order so that each view lands on the matching constructor parameter.
        super(bindingComponent, root, 2
                , (ListItemOnlyValueBinding) bindings[3]
                , (DecimalListItemLayout) bindings[7]
                , (DecimalListItemLayout) bindings[8]
                , (CustomFontButton) bindings[11]
                , (CustomFontButton) bindings[10]
                , (CustomTwoValueListItemLayout) bindings[5]
                , (RelativeLayout) bindings[9]
                , (ViewButtonToggleBinding) bindings[4]
                , (LinearLayout) bindings[2]
                , (DecimalListItemLayout) bindings[6]
        );
        // Both included bindings are linked to this one so that their rebind requests go through
        // this binding.
        setContainedBinding(this.ammunitionWrapper);
        setContainedBinding(this.inCalculationModelToggle);
        // Views not listed by id were located through the tags the layout gave them, so those tags
        // are cleared once mapping is done.
        this.llBallisticCoefficientWrapper.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending 0x1 or 0x2 bits are dropped,
            // because invalidating both children below covers them.
            mDirtyFlags = 0x4L;
        }
        ammunitionWrapper.invalidateAll();
        inCalculationModelToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a change inside an included layout keeps this
        // binding pending.
        if (ammunitionWrapper.hasPendingBindings()) {
            return true;
        }
        if (inCalculationModelToggle.hasPendingBindings()) {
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
        ammunitionWrapper.setLifecycleOwner(lifecycleOwner);
        inCalculationModelToggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toggle and 1 the list item; any other id reports no change.
            case 0:
                return onChangeInCalculationModelToggle((ViewButtonToggleBinding) object, fieldId);
            case 1:
                return onChangeAmmunitionWrapper((ListItemOnlyValueBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInCalculationModelToggle(ViewButtonToggleBinding InCalculationModelToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmmunitionWrapper(ListItemOnlyValueBinding AmmunitionWrapper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Only BR._all marks the list item dirty; changes to single properties of it are
                // not recorded here.
                mDirtyFlags |= 0x2L;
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
        // For example, invalidateAll leaves 0x4, so both labels are set; a later list-item change
        // leaves 0x2, which skips the labels but still runs both children.
        if ((dirtyFlags & 0x4L) != 0) {
            this.inCalculationModelToggle.setFirstButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_G1_LABEL));
            this.inCalculationModelToggle.setSecondButtonText(getRoot().getResources().getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_G7_LABEL));
        }
        // Runs the pending bindings of the included layouts after this binding's own, on every
        // pass.
        executeBindingsOn(ammunitionWrapper);
        executeBindingsOn(inCalculationModelToggle);
    }
}
