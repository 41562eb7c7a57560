/*
 * Records which lifecycle phase a view model is in and passes each lifecycle call on to the
 * ViewModelComponents it holds, in the order they were added. On the way up the state is set
 * before the components are notified; on the way down the components are notified while the state
 * still shows the earlier phase. A LifecycleSubscriptionViewModelComponent is always registered
 * first, so subclasses can tie Disposables to a lifecycle scope.
 */
package at.solvonex.mobile.csslib.mvvm.viewmodel;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.ViewModelComponent;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.LifecycleSubscriptionViewModelComponent;
import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.SubscriptionType;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewModel implements ViewModel {

    /**
     * Starts as DESTROYED so the fragment component can tell a new model from one it has already
     * created.
     */
    private ViewModelState viewModelState = ViewModelState.DESTROYED;
    private List<ViewModelComponent> viewModelComponents = new ArrayList<>();
    /**
     * This field must be declared after viewModelComponents, because addViewModelComponent adds to
     * that list while the instance is still being initialized.
     */
    private LifecycleSubscriptionViewModelComponent lifecycleSubscriptionViewModelComponent =
            addViewModelComponent(new LifecycleSubscriptionViewModelComponent());

    @Override
    public void onCreate() {
        Log.v(this, "onCreate()");

        viewModelState = ViewModelState.CREATED;
        dispatchForViewModelComponents(ViewModelComponent::onCreate);
    }

    @Override
    public void onViewCreated() {
        Log.v(this, "onViewCreated()");

        viewModelState = ViewModelState.VIEW_CREATED;
        dispatchForViewModelComponents(ViewModelComponent::onViewCreated);
    }

    @Override
    public void onStart() {
        Log.v(this, "onStart()");

        viewModelState = ViewModelState.STARTED;
        dispatchForViewModelComponents(ViewModelComponent::onStart);
    }

    @Override
    public void onResume() {
        Log.v(this, "onResume()");

        viewModelState = ViewModelState.RESUMED;
        dispatchForViewModelComponents(ViewModelComponent::onResume);
    }

    @Override
    public void onPause() {
        Log.v(this, "onPause()");

        dispatchForViewModelComponents(ViewModelComponent::onPause);
        viewModelState = ViewModelState.PAUSED;
    }

    @Override
    public void onStop() {
        Log.v(this, "onStop()");

        dispatchForViewModelComponents(ViewModelComponent::onStop);
        viewModelState = ViewModelState.STOPPED;
    }

    @Override
    public void onViewDestroyed() {
        Log.v(this, "onViewDestroyed()");

        dispatchForViewModelComponents(ViewModelComponent::onViewDestroyed);
        viewModelState = ViewModelState.VIEW_DESTROYED;
    }

    @Override
    public void onDestroy() {
        Log.v(this, "onDestroy()");

        dispatchForViewModelComponents(ViewModelComponent::onDestroy);
        viewModelState = ViewModelState.DESTROYED;
    }

    protected Disposable addLifecycleSubscription(Disposable disposable) {
        return lifecycleSubscriptionViewModelComponent.addLifecycleSubscription(disposable);
    }

    protected Disposable addLifecycleSubscription(Disposable disposable, SubscriptionType scope) {
        return lifecycleSubscriptionViewModelComponent.addLifecycleSubscription(disposable, scope);
    }

    /**
     * Returns its argument so it can be used in a field initializer; adding the same component
     * twice makes it receive each callback twice.
     */
    protected <T extends ViewModelComponent> T addViewModelComponent(T viewModelComponent) {
        this.viewModelComponents.add(viewModelComponent);
        return viewModelComponent;
    }

    /**
     * List.remove removes only the first equal entry.
     */
    protected <T extends ViewModelComponent> T removeViewModelComponent(T viewModelComponent) {
        this.viewModelComponents.remove(viewModelComponent);
        return viewModelComponent;
    }

    /**
     * An exception from one component is logged without its cause and skipped, so the remaining
     * components still receive the callback and the state change still happens.
     */
    private void dispatchForViewModelComponents(Consumer<ViewModelComponent> viewModelComponentConsumer) {
        for (ViewModelComponent viewModelComponent : viewModelComponents) {
            try {
                viewModelComponentConsumer.accept(viewModelComponent);
            } catch (Exception exception) {
                Log.e(this, "Could not dispatch for view model components.");
            }
        }
    }

    @Override
    public ViewModelState getViewModelState() {
        return viewModelState;
    }
}
