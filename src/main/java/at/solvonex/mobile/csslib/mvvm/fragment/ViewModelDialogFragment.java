/*
 * Base dialog fragment that forwards its lifecycle callbacks to a list of FragmentComponent
 * objects. It installs two components itself: one that manages the view model produced by
 * onCreateViewModel, and one that holds subscriptions registered through addLifecycleSubscription.
 * Setup callbacks call super first and then the components. Tear-down callbacks notify the
 * components first and then call super, so components see the fragment in the same state on both
 * sides. Subclasses supply onCreateViewModel and may add their own components.
 */
package at.solvonex.mobile.csslib.mvvm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import at.solvonex.mobile.csslib.mvvm.fragment.components.FragmentComponent;
import at.solvonex.mobile.csslib.mvvm.fragment.components.LifecycleSubscriptionFragmentComponent;
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelManagementFragmentComponent;
import at.solvonex.mobile.csslib.mvvm.viewmodel.ViewModel;
import at.solvonex.mobile.csslib.utils.SafeConsumer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewModelDialogFragment<ViewModelType extends ViewModel> extends DialogFragment {

    /**
     * Keys carry the runtime subclass's simple name, because getClass() returns the subclass even
     * in a base-class field initializer; a subclass ConfirmDialog gets "ConfirmDialog.TITLE".
     */
    protected final String ARGS_TITLE = getClass().getSimpleName() + ".TITLE";
    protected final String ARGS_NEGATIVE_BUTTON_TEXT = getClass().getSimpleName() + ".ARGS_NEGATIVE_BUTTON_TEXT";
    protected final String ARGS_POSITIVE_BUTTON_TEXT = getClass().getSimpleName() + ".ARGS_POSITIVE_BUTTON_TEXT";

    /**
     * Must be declared before the two component fields, because field initializers run in textual
     * order and they add to this list; the view model component is therefore dispatched first.
     */
    private final List<FragmentComponent> fragmentComponents = new ArrayList<>();
    /**
     * The method references are captured here, not called; where ViewModelFragment asks
     * shouldRetainViewModel(), this class always passes true as the first argument.
     */
    private final ViewModelManagementFragmentComponent<ViewModelType> viewModelManagementFragmentComponent = addFragmentComponent(new ViewModelManagementFragmentComponent<>(true, this::onCreateViewModel, this::getActivity));
    private final LifecycleSubscriptionFragmentComponent lifecycleSubscriptionFragmentComponent = addFragmentComponent(new LifecycleSubscriptionFragmentComponent());
    
    protected ViewModelDialogFragment() {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dispatchForFragmentComponents(c -> c.onAttach(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatchForFragmentComponents(c -> c.onCreate(savedInstanceState));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Components get onViewCreated from here with a null view, not from onViewCreated below,
        // so they must accept a null view in dialogs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        dispatchForFragmentComponents(c -> c.onViewCreated(null, savedInstanceState));
        return view;
    }

    /**
     * Deliberately does not dispatch, because onCreateView has already notified the components.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        dispatchForFragmentComponents(FragmentComponent::onStart);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchForFragmentComponents(FragmentComponent::onResume);
    }

    @Override
    public void onPause() {
        // Components are notified before super so they still see the fragment as resumed.
        dispatchForFragmentComponents(FragmentComponent::onPause);
        super.onPause();
    }

    @Override
    public void onStop() {
        dispatchForFragmentComponents(FragmentComponent::onStop);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        dispatchForFragmentComponents(c -> c.onSaveInstanceState(outState));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        dispatchForFragmentComponents(FragmentComponent::onDestroyView);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        dispatchForFragmentComponents(FragmentComponent::onDestroy);
        super.onDestroy();
    }

    protected void addLifecycleSubscription(Disposable subscription) {
        lifecycleSubscriptionFragmentComponent.addLifecycleSubscription(subscription);
    }

    protected abstract ViewModelType onCreateViewModel();
    
    protected ViewModelType getViewModel() {
        return viewModelManagementFragmentComponent.getViewModel();
    }

    /**
     * Returns its argument so it can be used in field initializers. A component added later misses
     * callbacks that have already run, and adding the same component twice makes it receive each
     * callback twice.
     */
    protected <T extends FragmentComponent> T addFragmentComponent(T fragmentComponent) {
        fragmentComponents.add(fragmentComponent);
        return fragmentComponent;
    }

    /**
     * An unchecked exception from one component propagates out, so later components and, in
     * tear-down callbacks, the super call are skipped.
     */
    private void dispatchForFragmentComponents(SafeConsumer<FragmentComponent> doDispatch) {
        for(FragmentComponent fragmentComponent : fragmentComponents) {
            doDispatch.accept(fragmentComponent);
        }
    }
}
