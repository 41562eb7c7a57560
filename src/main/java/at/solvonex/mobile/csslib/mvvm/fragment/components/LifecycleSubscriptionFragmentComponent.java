/*
 * Forwards the fragment's lifecycle callbacks to one LifecycleSubscriptionViewModelComponent it
 * owns. That component files each added disposable into the group picked by the last callback it
 * received, and clears a group when its phase ends. Callbacks that do not bear on subscriptions
 * (attach, saved state, activity result, menu, low memory, permissions) do nothing. Because the
 * target group depends on which callback ran last, the fragment has to forward every callback in
 * order. For example, a disposable added after onStart but before onResume lands in the start
 * group and is disposed at onStop.
 */
package at.solvonex.mobile.csslib.mvvm.fragment.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.lifecycle.LifecycleSubscriptionViewModelComponent;

import io.reactivex.disposables.Disposable;

/**
 * Disposes a fragment's subscriptions when the lifecycle phase they were added in ends: onCreate until onDestroy,
 * onViewCreated until onDestroyView, onStart until onStop, onResume until onPause (the same rules as the
 * {@link LifecycleSubscriptionViewModelComponent} it uses).
 */
public class LifecycleSubscriptionFragmentComponent implements FragmentComponent {

    /**
     * Each fragment component owns its own instance, so subscriptions are never shared between
     * fragments.
     */
    private final LifecycleSubscriptionViewModelComponent subscriptions = new LifecycleSubscriptionViewModelComponent();

    /**
     * Only the untyped variant is exposed here, so the phase active at call time decides when the
     * disposable ends.
     */
    public void addLifecycleSubscription(Disposable disposable) {
        subscriptions.addLifecycleSubscription(disposable);
    }

    @Override
    public void onAttach(Context context) {
        // noop
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        subscriptions.onCreate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        subscriptions.onViewCreated();
    }

    @Override
    public void onStart() {
        subscriptions.onStart();
    }

    @Override
    public void onResume() {
        subscriptions.onResume();
    }

    @Override
    public void onPause() {
        subscriptions.onPause();
    }

    @Override
    public void onStop() {
        subscriptions.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // noop
    }

    @Override
    public void onDestroyView() {
        // The fragment's onDestroyView maps to the view model's onViewDestroyed, which clears the
        // view group and switches back to the create group.
        subscriptions.onViewDestroyed();
    }

    @Override
    public void onDestroy() {
        subscriptions.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // noop
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // noop
    }

    @Override
    public void onLowMemory() {
        // noop
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem identifier) {
        // Returning false leaves the menu item unconsumed, so other handlers still receive it.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // noop
    }
}
