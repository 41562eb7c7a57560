package at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Disposes a view model's subscriptions when the lifecycle phase they belong to ends: a subscription of a
 * {@link SubscriptionType} at the end its type names, one without type at the end of the phase it was added in
 * (onCreate until onDestroy, onViewCreated until onViewDestroyed, onStart until onStop, onResume until onPause).
 */
public class LifecycleSubscriptionViewModelComponent extends BaseViewModelComponent {

    private final CompositeDisposable createSubscriptions = new CompositeDisposable();
    private final CompositeDisposable viewSubscriptions = new CompositeDisposable();
    private final CompositeDisposable startSubscriptions = new CompositeDisposable();
    private final CompositeDisposable resumeSubscriptions = new CompositeDisposable();
    private CompositeDisposable currentSubscriptions = createSubscriptions;

    public Disposable addLifecycleSubscription(Disposable disposable) {
        currentSubscriptions.add(disposable);
        return disposable;
    }

    public Disposable addLifecycleSubscription(Disposable disposable, SubscriptionType subscriptionType) {
        (subscriptionType == SubscriptionType.RESUME ? resumeSubscriptions : startSubscriptions).add(disposable);
        return disposable;
    }

    @Override
    public void onCreate() {
        currentSubscriptions = createSubscriptions;
    }

    @Override
    public void onViewCreated() {
        currentSubscriptions = viewSubscriptions;
    }

    @Override
    public void onStart() {
        currentSubscriptions = startSubscriptions;
    }

    @Override
    public void onResume() {
        currentSubscriptions = resumeSubscriptions;
    }

    @Override
    public void onPause() {
        resumeSubscriptions.clear();
        currentSubscriptions = startSubscriptions;
    }

    @Override
    public void onStop() {
        startSubscriptions.clear();
        currentSubscriptions = viewSubscriptions;
    }

    @Override
    public void onViewDestroyed() {
        viewSubscriptions.clear();
        currentSubscriptions = createSubscriptions;
    }

    @Override
    public void onDestroy() {
        createSubscriptions.clear();
    }
}
