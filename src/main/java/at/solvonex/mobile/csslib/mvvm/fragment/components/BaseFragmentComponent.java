/*
 * Hands a fragment's lifecycle callbacks to a LifecycleSubscriptionFragmentComponent, which holds
 * the Disposables that subclasses register through addLifecycleSubscription. onAttach is not
 * forwarded; it only stores the Context, so getContext returns null until onAttach has run. The
 * result, menu, permission and low-memory callbacks do nothing. Subclasses that override a
 * lifecycle callback must call super to keep the subscription component in step with the fragment.
 */
package at.solvonex.mobile.csslib.mvvm.fragment.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import io.reactivex.disposables.Disposable;

public class BaseFragmentComponent implements FragmentComponent {

    /**
     * Created once in the constructor and owned by this instance, so every lifecycle call below
     * reaches the same subscription holder.
     */
    private LifecycleSubscriptionFragmentComponent lifecycleSubscriptionFragmentComponent;
    private Context context;

    public BaseFragmentComponent() {
        this.lifecycleSubscriptionFragmentComponent = new LifecycleSubscriptionFragmentComponent();
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lifecycleSubscriptionFragmentComponent.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lifecycleSubscriptionFragmentComponent.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        lifecycleSubscriptionFragmentComponent.onStart();
    }

    @Override
    public void onResume() {
        lifecycleSubscriptionFragmentComponent.onResume();
    }

    @Override
    public void onPause() {
        lifecycleSubscriptionFragmentComponent.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubscriptionFragmentComponent.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        lifecycleSubscriptionFragmentComponent.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        lifecycleSubscriptionFragmentComponent.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubscriptionFragmentComponent.onDestroy();
    }

    /**
     * Takes effect only after the matching lifecycle calls have been forwarded, because the
     * subscription component decides when to dispose.
     */
    protected void addLifecycleSubscription(Disposable disposable) {
        lifecycleSubscriptionFragmentComponent.addLifecycleSubscription(disposable);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        // noop
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // noop
    }

    /**
     * Returning false leaves the menu item unconsumed, so other handlers still get a chance at it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        // noop
    }

    @Override
    public void onLowMemory() {
        // noop
    }
}
