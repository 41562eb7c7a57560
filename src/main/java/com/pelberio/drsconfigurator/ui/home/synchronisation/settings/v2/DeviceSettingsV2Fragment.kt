/*
 * Builds a device settings screen out of ten input controls, each wrapped in its own GridItem row,
 * and binds them to DeviceSettingsV2ViewModel. onCreateView creates the controls and adds their
 * rows to the binding's grid. onViewCreated then routes each control's change callback to a view
 * model handler and pushes the view model's viewItem back into the controls. The controls are
 * lateinit fields, so onCreateView must create them before onViewCreated reads them, and the
 * fragment lifecycle runs the two in that order.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.settings.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelberio.drsconfigurator.databinding.FragmentDeviceSettingsBinding
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.AdaptiveBrightness
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.PointType
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.SlotType
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.StrokeWidthV2
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.TiltMessage
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.Wind
import com.pelberio.drsconfigurator.domain.configuration.settings.v2.WindForceV2
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.shared.ui.viewComponents.spinner.ImageTextSpinner
import com.pelberio.drsconfigurator.ui.spinner.TextSpinner
import com.pelberio.shared.ui.viewComponents.checkbox.TextCheckbox
import com.pelberio.shared.ui.viewComponents.grid.GridItem
import com.pelberio.shared.ui.viewComponents.input.DecimalInput

/**
 * The view model type parameter ties BaseFragment's viewModel property to the instance returned by
 * onCreateViewModel.
 */
class DeviceSettingsV2Fragment : BaseFragment<DeviceSettingsV2ViewModel>() {

    private lateinit var binding: FragmentDeviceSettingsBinding
    private lateinit var displayDuration: DecimalInput
    private lateinit var tiltMessage: TextCheckbox<TiltMessage>
    private lateinit var wind: TextCheckbox<Wind>
    private lateinit var adaptiveBrightness: TextCheckbox<AdaptiveBrightness>
    private lateinit var windForce: TextSpinner<WindForceV2>
    private lateinit var pointType: ImageTextSpinner<PointType>
    private lateinit var strokeWidth: TextSpinner<StrokeWidthV2>
    private lateinit var slot1: TextSpinner<SlotType>
    private lateinit var slot2: TextSpinner<SlotType>
    private lateinit var slot3: TextSpinner<SlotType>

    /**
     * Holds the row itself, not just the checkbox, so the whole row can be hidden when the view
     * item has no adaptive brightness value.
     */
    private lateinit var adaptiveBrightnessGridItem: GridItem

    /**
     * Gives the view model the shared app state, event dispatcher and resource provider held by
     * applicationController.
     */
    override fun onCreateViewModel(): DeviceSettingsV2ViewModel {
        return DeviceSettingsV2ViewModel(
            appState = applicationController.appState,
            eventDispatcher = applicationController.eventDispatcher,
            resourceProvider = applicationController.resourceProvider
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // Passing false for attachToParent leaves adding the returned root to the container up to
        // the framework.
        binding = FragmentDeviceSettingsBinding.inflate(inflater, container, false)

        // Each call to onCreateView makes new controls from the inflater's context and reassigns
        // the lateinit fields, so they always belong to the current view hierarchy.
        displayDuration = DecimalInput(inflater.context)
        tiltMessage = TextCheckbox(inflater.context)
        wind = TextCheckbox(inflater.context)
        adaptiveBrightness = TextCheckbox(inflater.context)
        windForce = TextSpinner(inflater.context)
        pointType = ImageTextSpinner(inflater.context)
        strokeWidth = TextSpinner(inflater.context)
        slot1 = TextSpinner(inflater.context)
        slot2 = TextSpinner(inflater.context)
        slot3 = TextSpinner(inflater.context)

        // The order of this list sets the row order in the grid, from display duration at the top
        // to slot 3 at the bottom.
        binding.customSettingsGrid.addItemViews(
            listOfNotNull(

        GridItem(inflater.context).apply {
                addGridItemView(displayDuration)
                // This is the only row that turns its divider off.
                showDivider(false)
            },
        GridItem(inflater.context).apply {
                addGridItemView(tiltMessage)
            },
        GridItem(inflater.context).apply {
                addGridItemView(wind)
            },
        GridItem(inflater.context).apply {
                // Storing this row lets onViewCreated switch its visibility as a unit.
                adaptiveBrightnessGridItem = this
                adaptiveBrightnessGridItem.addGridItemView(adaptiveBrightness)
            },
        GridItem(inflater.context).apply {
                addGridItemView(windForce)
            },
        GridItem(inflater.context).apply {
                addGridItemView(pointType)
            },
        GridItem(inflater.context).apply {
                addGridItemView(strokeWidth)
            },
        GridItem(inflater.context).apply {
                addGridItemView(slot1)
            },
        GridItem(inflater.context).apply {
                addGridItemView(slot2)
            },
        GridItem(inflater.context).apply {
                addGridItemView(slot3)
            }
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // Inside viewModel.apply, each ::handler is a reference bound to the view model, so
            // control changes call that instance's methods.
            displayDuration.onValueChanged = ::onDisplayDurationChanged
            tiltMessage.onCheckedValueChanged = ::onTiltMessageChanged
            wind.onCheckedValueChanged = ::onWindChanged
            adaptiveBrightness.onCheckedValueChanged = ::onAdaptiveBrightnessChanged
            windForce.onItemSelected = ::onWindForceChanged
            pointType.onItemSelected = ::onPointTypeChanged
            strokeWidth.onItemSelected = ::onStrokeWidthChanged
            slot1.onItemSelected = ::onSlot1Changed
            slot2.onItemSelected = ::onSlot2Changed
            slot3.onItemSelected = ::onSlot3Changed

            // The fragment is passed as the first argument to render, and the lambda reads every
            // field from the item it receives as it.
            viewItem.render(this@DeviceSettingsV2Fragment) {
                displayDuration.render(it.displayDuration)
                tiltMessage.render(it.tiltMessage)
                wind.render(it.wind)

                // When adaptiveBrightness is null, the row is set to GONE, so it takes no layout
                // space, and the checkbox is not rendered. When it has a value, the row is made
                // visible and rendered. The else branch has to set VISIBLE again, because an
                // earlier null item may have hidden the row.
                if(it.adaptiveBrightness == null) {
                    adaptiveBrightnessGridItem.visibility = View.GONE
                } else{
                    adaptiveBrightnessGridItem.visibility = View.VISIBLE
                    adaptiveBrightness.render(it.adaptiveBrightness)
                }

                // The remaining fields are never null-checked here, so they are always rendered
                // and their rows always stay shown.
                windForce.render(it.windForce)
                pointType.render(it.pointType)
                strokeWidth.render(it.strokeWidth)
                slot1.render(it.slot1)
                slot2.render(it.slot2)
                slot3.render(it.slot3)
            }
        }
    }
}
