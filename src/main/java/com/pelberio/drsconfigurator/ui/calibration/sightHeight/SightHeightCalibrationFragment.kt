/*
 * Shows the sight height calibration screen: it inflates a data-bound layout, wires a decimal
 * input and a confirm menu item to the view model, and redraws both from the view model's view
 * item stream. Edits flow from the input to onSightHeightChanged and confirm taps to onConfirmed.
 * State comes back only through viewItem, which sets the input's content and whether the confirm
 * symbol is enabled. The binding is lateinit and assigned in onCreateView, so it must not be
 * touched before then.
 */
package com.pelberio.drsconfigurator.ui.calibration.sightHeight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.shared.databinding.FragmentCalibrationSightHeightBinding
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent
import com.pelberio.shared.ui.components.confirmationMenu.ConfirmationMenuFragmentComponent

class SightHeightCalibrationFragment : BaseFragment<SightHeightCalibrationViewModel>(),
    ConfirmationMenuFragmentComponent.ViewProvider, AnalyticsFragmentComponent.ViewProvider {

    private val fragment = this
    lateinit var binding: FragmentCalibrationSightHeightBinding

    /**
     * Kept in a field because both onViewCreated and onPrepareOptionsMenu need the same component
     * instance.
     */
    private val confirmationMenuComponent = addFragmentComponent(ConfirmationMenuFragmentComponent(this))

    init {
        // The view model and analytics manager are passed as lambdas, so they are read only when
        // the component calls them, not while this fragment is being constructed.
        addFragmentComponent(
            AnalyticsFragmentComponent(
                { viewModel.analyticsComponent },
                this,
                { applicationController.getAnalyticsManager() }
            )
        )
    }

    override fun onCreateViewModel(): SightHeightCalibrationViewModel {
        return SightHeightCalibrationViewModel(
            applicationController.appState,
            applicationController.eventDispatcher,
            applicationController.resourceProvider
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is not attached here; the framework adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_calibration_sight_height,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirmationMenuComponent.onConfirmClick = { viewModel.onConfirmed() }

        binding.sightHeightInput.apply {
            focus()
            showDivider(false)
            onValueChanged = { viewModel.onSightHeightChanged(it) }
        }

        // Every emitted item updates the input and the confirm symbol together, so the symbol's
        // enabled state always matches the validity computed for the shown value.
        viewModel.viewItem.render(this) {
            binding.sightHeightInput.render(it.sightHeightViewItem)
            confirmationMenuComponent.enableConfirmSymbol(it.isConfirmEnabled)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        confirmationMenuComponent.onPrepareOptionsMenu(menu)
    }

    /**
     * Returns this instance for both ViewProvider interfaces.
     */
    override fun getFragment(): SightHeightCalibrationFragment {
        return fragment
    }
}
