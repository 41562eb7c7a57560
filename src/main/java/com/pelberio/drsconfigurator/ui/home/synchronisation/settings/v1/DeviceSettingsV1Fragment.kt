/*
 * Builds a device-settings screen of five controls in a grid and links them both ways to
 * DeviceSettingsV1ViewModel. onCreateView creates the controls and adds them to
 * customSettingsGrid. onViewCreated then routes each control's change callback to a matching
 * view-model handler and redraws the controls from the view model's viewItem. The controls are
 * lateinit fields shared by both methods, so onCreateView must run first, which the fragment
 * lifecycle provides.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.pelberio.drsconfigurator.databinding.FragmentDeviceSettingsBinding
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.KnockDownPower
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.PointWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.StrokeWidth
import com.pelberio.drsconfigurator.domain.configuration.settings.v1.WindForce
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.drsconfigurator.ui.spinner.TextSpinner
import com.pelberio.shared.ui.viewComponents.checkbox.TextCheckbox
import com.pelberio.shared.ui.viewComponents.grid.GridItem
import com.pelberio.shared.ui.viewComponents.input.DecimalInput

class DeviceSettingsV1Fragment : BaseFragment<DeviceSettingsV1ViewModel>() {

    private lateinit var binding: FragmentDeviceSettingsBinding
    /**
     * Set in onCreateView and read in onViewCreated; reading any of these fields before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var knockDownPower: TextCheckbox<KnockDownPower>
    private lateinit var windForceSpinner: TextSpinner<WindForce>
    private lateinit var displayDuration: DecimalInput
    private lateinit var pointWidthSpinner: TextSpinner<PointWidth>
    private lateinit var strokeWidthSpinner: TextSpinner<StrokeWidth>

    override fun onCreateViewModel() = DeviceSettingsV1ViewModel(
        appState = applicationController.appState,
        eventDispatcher = applicationController.eventDispatcher,
        resourceProvider = applicationController.resourceProvider
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = FragmentDeviceSettingsBinding.inflate(inflater, container, false)

        // Controls use the inflater's context so they share the layout's theme.
        knockDownPower = TextCheckbox(inflater.context)
        windForceSpinner = TextSpinner(inflater.context)
        displayDuration = DecimalInput(inflater.context)
        pointWidthSpinner = TextSpinner(inflater.context)
        strokeWidthSpinner = TextSpinner(inflater.context)

        // One GridItem wraps each control, and the list order is the order handed to addItemViews.
        binding.customSettingsGrid.addItemViews(listOf(
            GridItem(inflater.context).apply {
                addGridItemView(knockDownPower)
                // Only the knock-down checkbox item turns its divider off.
                showDivider(false)
            },
            GridItem(inflater.context).apply { addGridItemView(windForceSpinner)},
            GridItem(inflater.context).apply { addGridItemView(displayDuration)},
            GridItem(inflater.context).apply {  addGridItemView(pointWidthSpinner)},
            GridItem(inflater.context).apply { addGridItemView(strokeWidthSpinner) },
        ))


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound method references send each user change straight to the view model, so the
        // fragment keeps no setting values of its own.
        knockDownPower.onCheckedValueChanged = viewModel::onKnockDownPowerChanged
        windForceSpinner.onItemSelected = viewModel::onWindForceChanged
        displayDuration.onValueChanged = viewModel::onDisplayDurationChanged
        pointWidthSpinner.onItemSelected = viewModel::onPointWidthChanged
        strokeWidthSpinner.onItemSelected = viewModel::onStrokeWidthChanged

        // Each viewItem holds one state per control, and the block pushes all five, so one update
        // refreshes the whole screen.
        viewModel.viewItem.render(this) { viewItem ->
            knockDownPower.render(viewItem.knockDownPower)
            windForceSpinner.render(viewItem.windForce)
            displayDuration.render(viewItem.displayDuration)
            pointWidthSpinner.render(viewItem.pointWidth)
            strokeWidthSpinner.render(viewItem.strokeWidth)
        }
    }
}
