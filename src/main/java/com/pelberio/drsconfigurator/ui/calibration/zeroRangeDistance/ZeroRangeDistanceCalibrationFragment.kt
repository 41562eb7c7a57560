/*
 * Shows the screen for entering the zero range distance during calibration and connects it to its
 * view model. The view model is built from the application controller's app state, event
 * dispatcher and resource provider. onCreateView must run before onViewCreated, because it assigns
 * the data-bound layout that onViewCreated then uses. After that, edits in the input and taps on
 * confirm go to the view model as events. Every view item the view model emits is drawn back into
 * the input and the confirm symbol.
 */
package com.pelberio.drsconfigurator.ui.calibration.zeroRangeDistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.databinding.FragmentCalibrationZeroRangeDistanceBinding
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent
import com.pelberio.shared.ui.components.confirmationMenu.ConfirmationMenuFragmentComponent

class ZeroRangeDistanceCalibrationFragment : BaseFragment<ZeroRangeDistanceCalibrationViewModel>(),
    ConfirmationMenuFragmentComponent.ViewProvider, AnalyticsFragmentComponent.ViewProvider {

    /**
     * The lambdas read viewModel and the analytics manager only when the component calls them, so
     * nothing is looked up while the fragment is being constructed.
     */
    init {
        addFragmentComponent(AnalyticsFragmentComponent(
        { viewModel.analyticsComponent }, this, { applicationController.getAnalyticsManager() }))
    }

    private val confirmationMenuComponent =
        addFragmentComponent(ConfirmationMenuFragmentComponent(this))

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCalibrationZeroRangeDistanceBinding

    override fun getFragment() = this

    override fun onCreateViewModel(): ZeroRangeDistanceCalibrationViewModel =
        ZeroRangeDistanceCalibrationViewModel(
            applicationController.appState,
            applicationController.eventDispatcher,
            applicationController.resourceProvider
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_calibration_zero_range_distance,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Confirming dispatches a confirmation request for the zero range distance section through
        // the view model.
        confirmationMenuComponent.onConfirmClick = { viewModel.onConfirmed() }
        binding.zeroRangeDistanceInput.apply {
            focus()
            showDivider(false)
            // Each edit is dispatched as a change event; the updated state comes back through
            // viewItem and is rendered below, so the input is driven by app state.
            onValueChanged = viewModel::onZeroRangeDistanceChanged
        }
        viewModel.viewItem.render(this) {
            binding.zeroRangeDistanceInput.render(it.zeroRangeDistanceViewItem)
            // The confirm symbol is enabled only while the current distance is valid for the
            // active measurement system.
            confirmationMenuComponent.enableConfirmSymbol(it.isConfirmEnabled)
        }
    }

    /**
     * The confirmation component prepares the menu itself, including the confirm item it toggles
     * above.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        confirmationMenuComponent.onPrepareOptionsMenu(menu)
    }
}
