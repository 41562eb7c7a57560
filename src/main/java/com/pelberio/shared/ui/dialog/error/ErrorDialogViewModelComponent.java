/*
 * Holds the state for a simple error dialog: a title, an error message and one dismiss button,
 * built on the shared dialog view-model base. The button label is looked up through the resource
 * provider.
 */
package com.pelberio.shared.ui.dialog.error;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.dialog.BaseDialogViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use error dialog from ui module instead.")
public class ErrorDialogViewModelComponent extends BaseDialogViewModelComponent {

    private final ResourceProvider resourceProvider;

    public ErrorDialogViewModelComponent(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    /**
     * The dialog is always shown as non-cancelable. The only button text set here is the negative
     * one, labelled with the confirm string, so that button is the way out of the dialog.
     */
    @Override
    public void show(String title, String errorMessage) {
        super.show(title, false);
        this.errorMessage.set(errorMessage);
        this.negativeButtonText.set(resourceProvider.getString(R.string.menu_confirm));
    }
}
