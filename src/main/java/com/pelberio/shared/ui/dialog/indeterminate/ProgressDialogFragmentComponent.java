/*
 * Creates the progress dialog's view by inflating its data-binding layout and binding the progress
 * view-model component from the provider. It passes both constructor arguments unchanged to the
 * shared dialog fragment base.
 */
package com.pelberio.shared.ui.dialog.indeterminate;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;

import com.pelberio.shared.R;
import com.pelberio.shared.databinding.ViewProgressDialogBinding;
import com.pelberio.shared.helper.functional.SafeSupplier;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.dialog.BaseDialogFragmentComponent;

public class ProgressDialogFragmentComponent extends BaseDialogFragmentComponent<ProgressViewModelComponent> {

    public ProgressDialogFragmentComponent(ViewModelComponentProvider<ProgressViewModelComponent> viewModelComponent,
                                           SafeSupplier<SchedulerProvider> schedulerProvider) {
        super(viewModelComponent, schedulerProvider);
    }

    @Override
    protected View createDialogView() {
        // The view is inflated detached, with a null parent and attachToRoot false, and its root
        // is returned to the caller.
        ViewProgressDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_progress_dialog, null, false);
        // Binding the model here lets the layout follow the progress text, error and button fields
        // as the view-model updates them.
        binding.setModel(getViewModelComponentProvider().getViewModelComponent());
        return binding.getRoot();
    }
}
