package at.solvonex.mobile.csslib.mvvm.viewmodel.store;

import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;

import java.util.UUID;

/**
 * Keeps view models under an id, so that a fragment recreated after a configuration change gets its view model back.
 */
public interface ViewModelStore {

    /**
     * @return the id under which the view model is kept.
     */
    UUID addViewModel(ViewModel viewModel);

    /**
     * @return the view model kept under the id, or null if there is none (or the id is null).
     */
    <T extends ViewModel> T getViewModel(UUID viewModelId);

    void removeViewModel(UUID viewModelId);
}
