/*
 * Wires the confirmation dialog into the shared dialog fragment base by handing its view-model
 * component provider and scheduler provider straight to the superclass constructor. Its
 * createDialogView override is the only place where it departs from the base class.
 */
package com.pelberio.shared.ui.dialog.confirmation;

import android.view.View;

import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;

import com.pelberio.shared.helper.functional.SafeSupplier;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.dialog.BaseDialogFragmentComponent;

public class ConfirmationDialogFragmentComponent extends BaseDialogFragmentComponent<ConfirmationDialogViewModelComponent> {

    public ConfirmationDialogFragmentComponent(ViewModelComponentProvider<ConfirmationDialogViewModelComponent> viewModelComponent,
                                               SafeSupplier<SchedulerProvider> schedulerProvider) {
        super(viewModelComponent, schedulerProvider);
    }

    @Override
    protected View createDialogView() {
        return null;
    }
}
