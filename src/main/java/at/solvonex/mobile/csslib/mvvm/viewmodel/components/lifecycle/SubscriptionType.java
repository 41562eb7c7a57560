package at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle;

/**
 * How long a view model's subscription lives.
 */
public enum SubscriptionType {
    /** Until the view model's onStop. */
    START,
    /** Until the view model's onPause. */
    RESUME
}
