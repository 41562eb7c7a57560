/*
 * Shows a confirmation dialog with only a positive button, labelled with the OK string from the
 * resource provider.
 */
package com.pelberio.shared.ui.dialog.confirmation;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.dialog.BaseDialogViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Single;

public class ConfirmationDialogViewModelComponent extends BaseDialogViewModelComponent {

    private final ResourceProvider resourceProvider;

    public ConfirmationDialogViewModelComponent(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public Single<Boolean> showDialogWithoutNegativeButton(final String title, final String message) {
        // The negative button text is an empty string, and the Single from the base class's
        // showDialog is returned unchanged.
        return showDialog(title, message, resourceProvider.getString(R.string.DIALOG_BUTTON_OK), "");
    }
}
