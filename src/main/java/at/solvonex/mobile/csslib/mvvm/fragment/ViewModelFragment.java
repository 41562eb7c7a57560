/*
 * Base fragment that forwards its lifecycle, menu, activity-result, permission-result and
 * low-memory callbacks to a list of FragmentComponent objects. Each forwarded callback first logs
 * a verbose message tagged with the fragment's class through the csslib Log. It installs a view
 * model component, whose retention the subclass chooses through shouldRetainViewModel, and a
 * component for lifecycle subscriptions. Setup callbacks call super before the components, and
 * tear-down callbacks call it after. Dispatch catches each component's exception and logs it, so
 * one failing component does not stop the others or the super call.
 */
package at.solvonex.mobile.csslib.mvvm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.components.FragmentComponent;
import at.solvonex.mobile.csslib.mvvm.fragment.components.LifecycleSubscriptionFragmentComponent;
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelManagementFragmentComponent;
import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewModelFragment<ViewModelType extends ViewModel> extends Fragment {

    /**
     * Declared first because the component field initializers below add to it during construction.
     */
    private final List<FragmentComponent> fragmentComponents = new ArrayList<>();
    /**
     * shouldRetainViewModel() is called here, inside this base class's construction and before any
     * subclass field is initialized, so an override must not read subclass fields.
     */
    private final ViewModelManagementFragmentComponent<ViewModelType> viewModelManagementFragmentComponent = addFragmentComponent(new ViewModelManagementFragmentComponent<>(shouldRetainViewModel(), this::onCreateViewModel, this::getActivity));
    private final LifecycleSubscriptionFragmentComponent lifecycleSubscriptionFragmentComponent = addFragmentComponent(new LifecycleSubscriptionFragmentComponent());

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.v(this, "onAttach()");
        dispatchForFragmentComponents(c -> c.onAttach(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(this, "onCreate()");
        dispatchForFragmentComponents(c -> c.onCreate(savedInstanceState));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.v(this, "onViewCreated()");
        dispatchForFragmentComponents(c -> c.onViewCreated(view, savedInstanceState));
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v(this, "onStart()");
        dispatchForFragmentComponents(FragmentComponent::onStart);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(this, "onResume()");
        dispatchForFragmentComponents(FragmentComponent::onResume);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Components run first so they can add items before super handles the menu.
        dispatchForFragmentComponents(c -> c.onCreateOptionsMenu(menu, inflater));
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every component is asked, even after one returns true, because |= does not short-circuit;
     * results false then true give true. super is not called, and an exception here is not caught.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        for(FragmentComponent fragmentComponent : fragmentComponents) {
            result |= fragmentComponent.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onPause() {
        Log.v(this, "onPause()");
        dispatchForFragmentComponents(FragmentComponent::onPause);
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.v(this, "onStop()");
        dispatchForFragmentComponents(FragmentComponent::onStop);
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        Log.v(this, "onLowMemory()");
        dispatchForFragmentComponents(FragmentComponent::onLowMemory);
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Log.v(this, "onSaveInstanceState()");
        dispatchForFragmentComponents(c -> c.onSaveInstanceState(outState));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        Log.v(this, "onDestroyView()");
        dispatchForFragmentComponents(FragmentComponent::onDestroyView);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.v(this, "onDestroy()");
        dispatchForFragmentComponents(FragmentComponent::onDestroy);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v(this, "onActivityResult()");
        // Components get the result before super.
        dispatchForFragmentComponents(c -> c.onActivityResult(requestCode, resultCode, data));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.v(this, "onRequestPermissionsResult()");
        dispatchForFragmentComponents(c -> c.onRequestPermissionsResult(requestCode, permissions, grantResults));
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Read once, during construction, to fix how the view model component keeps its view model.
     */
    protected abstract boolean shouldRetainViewModel();

    protected void addLifecycleSubscription(Disposable subscription) {
        lifecycleSubscriptionFragmentComponent.addLifecycleSubscription(subscription);
    }

    protected abstract ViewModelType onCreateViewModel();
    
    protected ViewModelType getViewModel() {
        return viewModelManagementFragmentComponent.getViewModel();
    }

    protected <T extends FragmentComponent> T addFragmentComponent(T fragmentComponent) {
        fragmentComponents.add(fragmentComponent);
        return fragmentComponent;
    }

    /**
     * Removes the first equal entry; a removed component stops receiving callbacks, including
     * either built-in component, while getViewModel and addLifecycleSubscription still delegate to
     * it.
     */
    protected <T extends FragmentComponent> T removeFragmentComponent(T fragmentComponent) {
        fragmentComponents.remove(fragmentComponent);
        return fragmentComponent;
    }

    /**
     * RxJava's Consumer.accept declares Exception, so each call is wrapped. A failure is logged as
     * an error with the component's toString, and the loop moves on to the next component.
     */
    private void dispatchForFragmentComponents(Consumer<FragmentComponent> doDispatch) {
        for(FragmentComponent fragmentComponent : fragmentComponents) {
            try {
                doDispatch.accept(fragmentComponent);
            } catch(Exception e) {
                Log.e(this, "Could not dispatch lifecycle event to fragment component " + fragmentComponent, e);
            }
        }
    }

}
