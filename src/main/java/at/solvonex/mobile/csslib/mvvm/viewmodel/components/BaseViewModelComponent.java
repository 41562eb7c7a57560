package at.solvonex.mobile.csslib.mvvm.viewmodel.components;

/**
 * A {@link ViewModelComponent} whose lifecycle methods do nothing, so that subclasses override only what they need.
 */
public class BaseViewModelComponent implements ViewModelComponent {

    @Override
    public void onCreate() {
        // noop
    }

    @Override
    public void onViewCreated() {
        // noop
    }

    @Override
    public void onStart() {
        // noop
    }

    @Override
    public void onResume() {
        // noop
    }

    @Override
    public void onPause() {
        // noop
    }

    @Override
    public void onStop() {
        // noop
    }

    @Override
    public void onViewDestroyed() {
        // noop
    }

    @Override
    public void onDestroy() {
        // noop
    }
}
