package at.solvonex.mobile.csslib.mvvm.viewmodel;

/**
 * A view model that follows the lifecycle of the fragment it belongs to and may outlive its configuration changes.
 */
public interface ViewModel {
    void onCreate();
    void onViewCreated();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onViewDestroyed();
    void onDestroy();

    ViewModelState getViewModelState();
}
