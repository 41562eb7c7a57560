/*
 * Keeps one in-memory store in a static field for the whole process. It maps random UUIDs to view
 * models, so a model outlives a fragment's recreation for as long as the process runs. All three
 * store methods are synchronized on the store.
 */
package at.solvonex.mobile.csslib.mvvm.viewmodel.store;

import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Gives the view model stores.
 */
public final class ViewModelStores {

    private static final ViewModelStore DEFAULT_STORE = new MemoryViewModelStore();

    private ViewModelStores() {
    }

    /**
     * @return the process-wide store.
     */
    public static ViewModelStore defaultStore() {
        return DEFAULT_STORE;
    }

    private static class MemoryViewModelStore implements ViewModelStore {

        private final Map<UUID, ViewModel> viewModels = new HashMap<>();

        @Override
        public synchronized UUID addViewModel(ViewModel viewModel) {
            UUID viewModelId = UUID.randomUUID();
            viewModels.put(viewModelId, viewModel);
            return viewModelId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public synchronized <T extends ViewModel> T getViewModel(UUID viewModelId) {
            // The cast is unchecked, so asking for the wrong type fails with ClassCastException at
            // the caller's assignment, not here.
            return viewModelId == null ? null : (T) viewModels.get(viewModelId);
        }

        @Override
        public synchronized void removeViewModel(UUID viewModelId) {
            // Removing an unknown id does nothing.
            viewModels.remove(viewModelId);
        }
    }
}
