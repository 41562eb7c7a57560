/*
 * Lifecycle phases of a view model, starting and ending at DESTROYED.
 */
package at.solvonex.mobile.csslib.mvvm.viewmodel;

public enum ViewModelState {
    DESTROYED,
    CREATED,
    VIEW_CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    VIEW_DESTROYED
}
