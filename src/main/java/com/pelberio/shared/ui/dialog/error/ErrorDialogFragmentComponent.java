/*
 * Builds the view for the error dialog fragment by inflating a data-binding layout and attaching
 * the view-model component that the base class supplies through its provider. The provider and the
 * scheduler provider are both passed unchanged to the superclass. The returned root view is the
 * only thing this class contributes to the dialog.
 */
package com.pelberio.shared.ui.dialog.error;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;

import com.pelberio.shared.R;
import com.pelberio.shared.databinding.ViewDialogErrorBinding;
import com.pelberio.shared.helper.functional.SafeSupplier;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.dialog.BaseDialogFragmentComponent;

@Deprecated
@kotlin.Deprecated(message = "Use error dialog from ui module instead.")
public class ErrorDialogFragmentComponent extends BaseDialogFragmentComponent<ErrorDialogViewModelComponent> {

    public ErrorDialogFragmentComponent(ViewModelComponentProvider<ErrorDialogViewModelComponent> viewModelComponentProvider,
                                        SafeSupplier<SchedulerProvider> schedulerProvider) {
        super(viewModelComponentProvider, schedulerProvider);
    }

    @Override
    protected View createDialogView() {
        // A null parent with attachToRoot false yields a detached root view, which this method
        // returns for its caller to place.
        ViewDialogErrorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_dialog_error, null, false);
        // The model must be bound before the root is returned, so that the layout's binding
        // expressions read the current view-model component and not an empty binding.
        binding.setModel(getViewModelComponentProvider().getViewModelComponent());
        return binding.getRoot();
    }
}
