/*
 * Gives a fragment component access to a view model component by asking the supplied provider on
 * each call. It keeps no reference of its own, so any change the provider makes is seen at once.
 */
package at.solvonex.mobile.csslib.mvvm.fragment.components;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.ViewModelComponent;

public class BoundFragmentComponent<ViewModelComponentType extends ViewModelComponent> extends BaseFragmentComponent {

    private final ViewModelComponentProvider<ViewModelComponentType> viewModelComponentProvider;

    public BoundFragmentComponent(ViewModelComponentProvider<ViewModelComponentType> viewModelComponentProvider) {
        this.viewModelComponentProvider = viewModelComponentProvider;
    }

    /**
     * Asks the provider again on every call, so it can return null if the provider has nothing
     * yet.
     */
    public ViewModelComponentType getViewModelComponent() {
        return viewModelComponentProvider.getViewModelComponent();
    }
}
