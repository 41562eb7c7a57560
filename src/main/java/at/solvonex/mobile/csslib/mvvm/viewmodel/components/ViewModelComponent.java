package at.solvonex.mobile.csslib.mvvm.viewmodel.components;

/**
 * A part of a view model that receives the view model's lifecycle.
 */
public interface ViewModelComponent {
    void onCreate();
    void onViewCreated();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onViewDestroyed();
    void onDestroy();
}
