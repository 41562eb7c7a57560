/*
 * Shows the calibration screen where the user enters sea level and temperature. Typed values go to
 * the view model, which dispatches them as events, and the resulting state comes back through
 * `viewModel.viewItem` to redraw both inputs and enable the confirm symbol. Two fragment
 * components are registered: one for analytics, created in `init`, and one for the confirmation
 * menu, created by the property initializer after it. The binding is only set in `onCreateView`,
 * so any code that touches `binding` must run after that.
 */
package com.pelberio.drsconfigurator.ui.calibration.externalConditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import com.pelberio.drsconfigurator.databinding.FragmentCalibrationExternalConditionsBinding
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent
import com.pelberio.shared.ui.components.confirmationMenu.ConfirmationMenuFragmentComponent

class ExternalConditionsCalibrationFragment :
    BaseFragment<ExternalConditionsCalibrationViewModel>(),
    ConfirmationMenuFragmentComponent.ViewProvider,
    AnalyticsFragmentComponent.ViewProvider
{

    init {
        // The lambdas defer reading `viewModel` and `applicationController` until the component
        // calls them, since neither is used while this constructor runs.
        addFragmentComponent(AnalyticsFragmentComponent(
            { viewModel.analyticsComponent },
            this,
            { applicationController.getAnalyticsManager() }
        ))
    }

    // Kotlin runs initializers in source order, so this component is registered after the
    // analytics one from the `init` block.
    private val confirmationMenuComponent = addFragmentComponent(ConfirmationMenuFragmentComponent(this))
    override fun getFragment() = this

    // Reading this before `onCreateView` has run throws `UninitializedPropertyAccessException`.
    lateinit var binding: FragmentCalibrationExternalConditionsBinding

    override fun onCreateViewModel() = ExternalConditionsCalibrationViewModel(
        applicationController.appState,
        applicationController.eventDispatcher,
        applicationController.resourceProvider
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentCalibrationExternalConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The confirm callback only asks the view model to dispatch a confirmation request; it
        // does not read the inputs.
        confirmationMenuComponent.onConfirmClick = { viewModel.onConfirmed() }
        binding.seaLevelInput.apply {
            // Sea level gets focus on entry and shows its divider, while the temperature input
            // below hides its own.
            focus()
            showDivider(true)
            onValueChanged = { viewModel.onSeaLevelChanged(it) }
        }
        binding.temperatureInput.apply {
            showDivider(false)
            onValueChanged = { viewModel.onTempeartureChanged(it) }
        }

        // Every emitted view item redraws both inputs and sets whether the confirm symbol is
        // enabled, so these views mirror app state rather than keeping their own.
        viewModel.viewItem.render(this) {
            binding.seaLevelInput.render(it.seaLevelViewItem)
            binding.temperatureInput.render(it.temperatureViewItem)
            confirmationMenuComponent.enableConfirmSymbol(it.isConfirmEnabled)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        confirmationMenuComponent.onPrepareOptionsMenu(menu)
    }

}
