/*
 * Supplies the view model component that a BoundFragmentComponent reads on demand.
 */
package at.solvonex.mobile.csslib.mvvm.fragment.components;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.ViewModelComponent;

public interface ViewModelComponentProvider<ViewModelComponentType extends ViewModelComponent> {
    ViewModelComponentType getViewModelComponent();
}
