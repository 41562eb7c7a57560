/*
 * Creates, or reuses from the default ViewModelStore, the view model behind a fragment and drives
 * its lifecycle from the fragment's callbacks. The store id is written to the saved state and read
 * back in onCreate, so a recreated fragment can find its earlier model. On the way up each
 * callback checks the model's current state and skips steps it has already passed. On the way
 * down, shouldCallTeardownCallbacks decides whether the model is torn down or kept, which depends
 * on the retain flag and the activity's configuration change.
 */
package at.solvonex.mobile.csslib.mvvm.fragment.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;
import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModelState;
import at.solvonex.mobile.csslib.mvvm.viewmodel.store.ViewModelStore;
import at.solvonex.mobile.csslib.mvvm.viewmodel.store.ViewModelStores;

import java.io.Serializable;
import java.util.UUID;
import java.util.concurrent.Callable;

public class ViewModelManagementFragmentComponent<ViewModelType extends ViewModel> extends BaseFragmentComponent {

    /**
     * Bundle key that stores the view model's UUID between fragment instances.
     */
    private static final String STATE_VIEW_MODEL_ID = "STATE_VIEW_MODEL_ID";

    private final Callable<ViewModelType> viewModelCreator;
    private final Callable<Activity> activityProvider;

    /**
     * When true, a configuration change without bit 4 set keeps the model alive in the store
     * instead of destroying it.
     */
    private boolean shouldRetainViewModel;
    private ViewModelType viewModel;
    private UUID viewModelId;
    private ViewModelStore viewModelStore;

    public ViewModelManagementFragmentComponent(boolean shouldRetainViewModel, Callable<ViewModelType> viewModelCreator, Callable<Activity> activityProvider) {
        this.shouldRetainViewModel = shouldRetainViewModel;
        this.viewModelCreator = viewModelCreator;
        this.activityProvider = activityProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModelStore = ViewModelStores.defaultStore();

        // A null Bundle, or one without a UUID under the key, gives a null id and so a fresh model
        // below.
        viewModelId = readViewModelId(savedInstanceState);
        viewModel = viewModelStore.getViewModel(viewModelId);

        // A found model is reused only when retaining is on; otherwise a new one is created and
        // added with a new id.
        if (viewModel != null && shouldRetainViewModel) {
            Log.i(this, "Using retained view model with id " + viewModelId);
        } else {
            try {
                viewModel = viewModelCreator.call();
                viewModelId = viewModelStore.addViewModel(viewModel);
                // The model is added to the store before onCreate, so its id exists even if
                // onCreate throws.
                viewModel.onCreate();
                Log.i(this, "Created view model with id " + viewModelId);
            } catch (Exception exception) {
                Log.e(this, "Could not create view model with id " + viewModelId, exception);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A retained model that stayed RESUMED through a rotation fails this check, as it does
        // those in onStart and onResume, so it is not driven through its startup calls again.
        if (viewModel.getViewModelState() == ViewModelState.VIEW_DESTROYED ||
                viewModel.getViewModelState() == ViewModelState.CREATED) {
            viewModel.onViewCreated();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (viewModel.getViewModelState() == ViewModelState.STOPPED ||
                viewModel.getViewModelState() == ViewModelState.VIEW_CREATED) {
            viewModel.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewModel.getViewModelState() == ViewModelState.PAUSED ||
                viewModel.getViewModelState() == ViewModelState.STARTED) {
            viewModel.onResume();
        }
    }

    @Override
    public void onPause() {
        // Teardown checks only accept states that the earlier steps can leave behind; for example,
        // onStop handles STARTED as well as PAUSED in case the model was never resumed.
        if (shouldCallTeardownCallbacks() &&
                viewModel.getViewModelState() == ViewModelState.RESUMED) {
            viewModel.onPause();
        }

        super.onPause();
    }

    @Override
    public void onStop() {
        if (shouldCallTeardownCallbacks() &&
                (viewModel.getViewModelState() == ViewModelState.STARTED ||
                        viewModel.getViewModelState() == ViewModelState.PAUSED)) {
            viewModel.onStop();
        }

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (shouldCallTeardownCallbacks() &&
                (viewModel.getViewModelState() == ViewModelState.VIEW_CREATED ||
                        viewModel.getViewModelState() == ViewModelState.STOPPED)) {
            viewModel.onViewDestroyed();
        }

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved on every call, so the next fragment instance can look up the same model in
        // onCreate.
        saveViewModelId(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        try {
            Log.i(this, "onDestroy(): Is changing configuration: " + activityProvider.call().isChangingConfigurations());

            // The model is removed from the store before onDestroy, so a later lookup by this id
            // cannot return a destroyed model.
            if (shouldCallTeardownCallbacks()) {
                viewModelStore.removeViewModel(viewModelId);
                viewModel.onDestroy();
            }
        } catch (Exception exception) {
            Log.e(this, "Could not handle onDestroy", exception);
        }

        super.onDestroy();
    }

    private boolean shouldCallTeardownCallbacks() {
        try {
            // True if retaining is off, the activity is not changing configurations, or bit 4 is
            // set. Example: a rotation with retaining on and bit 4 clear gives false, so the model
            // stays in the store with its state. If the activity cannot be obtained, the result is
            // false and teardown is skipped.
            return (isChangingLocale() || !activityProvider.call().isChangingConfigurations()) || !shouldRetainViewModel;
        } catch (Exception exception) {
            return false;
        }
    }

    private boolean isChangingLocale() {
        try {
            // Checks whether bit value 4 is set in the activity's changing-configurations mask;
            // any exception counts as not set.
            return (activityProvider.call().getChangingConfigurations() & 4) == 4;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Anything stored under the key that is not a UUID is ignored and treated as absent.
     */
    private UUID readViewModelId(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return null;
        }

        if (savedInstanceState.containsKey(STATE_VIEW_MODEL_ID)) {
            Serializable state = savedInstanceState.getSerializable(STATE_VIEW_MODEL_ID);

            if (state instanceof UUID) {
                return (UUID) state;
            }
        }

        return null;
    }

    private void saveViewModelId(Bundle outState) {
        // With no id, for example after a failed creation, nothing is written, and the next
        // onCreate makes a new model.
        if (viewModelId != null) {
            outState.putSerializable(STATE_VIEW_MODEL_ID, viewModelId);
        }
    }

    public ViewModelType getViewModel() {
        return viewModel;
    }
}
