/*
 * Shows a form for handload ammunition data, sends each field's edits to the view model, and
 * redraws the form from the view model's viewItem. The view model is built from the application
 * controller's app state, event dispatcher, navigation stream and resource provider. The binding
 * is inflated in onCreateView and must exist before onViewCreated sets up listeners and starts
 * rendering. Input goes from widgets to view model callbacks, and display state comes back only
 * through the render block.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition.handload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.shared.databinding.FragmentCalibrationHandloadAmmunitionBinding
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.extensions.focus
import com.pelberio.shared.ui.extensions.hideKeyboard
import com.pelberio.shared.ui.extensions.show
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonType

class HandloadAmmunitionCalibrationFragment : BaseFragment<HandloadAmmunitionCalibrationViewModel>() {

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCalibrationHandloadAmmunitionBinding

    override fun onCreateViewModel(): HandloadAmmunitionCalibrationViewModel {
        return HandloadAmmunitionCalibrationViewModel(
            applicationController.appState,
            applicationController.eventDispatcher,
            applicationController.navigationActionStream,
            applicationController.resourceProvider
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ScrollView {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = FragmentCalibrationHandloadAmmunitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two-way toggle maps FIRST to G1 and SECOND to G7, and the keyboard is hidden before
        // the view model is told.
        binding.calculationModelToggle.onToggleButtonClicked = {
            activity?.hideKeyboard()
            viewModel.onCalculationModelChanged(
                when (it) {
                    ToggleButtonType.FIRST -> CalculationModel.G1
                    ToggleButtonType.SECOND -> CalculationModel.G7
                }
            )
        }

        binding.expertModeButton.setOnClickListener {
            // Focus moves to the button before the view model is notified of the click.
            it.focus()
            viewModel.onExpertModeButtonClicked()
        }

        binding.manufacturerInput.onValueChanged = viewModel::onManufacturerChanged
        binding.caliberInput.onValueChanged = viewModel::onCaliberChanged
        binding.bulletNameInput.onValueChanged = viewModel::onBulletNameChanged

        // Bullet weight has two fields: the first reports its value as METRIC and the second as
        // IMPERIAL, so the view model gets the unit with each number.
        binding.bulletWeightInput.also {
            it.onValueOneChanged = { value -> viewModel.onBulletWeightChanged(value, MeasurementSystem.METRIC) }
            it.onValueTwoChanged = { value -> viewModel.onBulletWeightChanged(value, MeasurementSystem.IMPERIAL) }
        }

        binding.ballisticCoefficientInput.also {
            // Both coefficient inputs call the same handler and are told apart only by the G1 or
            // G7 argument.
            it.onValueChanged = { value -> viewModel.onBallisticCoefficientChanged(value, CalculationModel.G1) }
            it.showDivider(false)
        }

        binding.ballisticCoefficientG7Input.also {
            it.onValueChanged = { value -> viewModel.onBallisticCoefficientChanged(value, CalculationModel.G7) }
            it.showDivider(false)
        }

        binding.muzzleVelocityInput.onValueChanged = viewModel::onMuzzleVelocityChanged

        // The block takes each viewItem and sets every widget from it, so the toggle, the inputs
        // and the button's enabled state follow the view model.
        viewModel.viewItem.render(this) { viewItem ->
            binding.expertModeButton.isEnabled = viewItem.isExpertModeButtonEnabled
            binding.manufacturerInput.render(viewItem.manufacturer)
            binding.caliberInput.render(viewItem.caliber)
            binding.bulletNameInput.render(viewItem.bulletName)
            binding.bulletWeightInput.render(viewItem.bulletWeight)
            binding.muzzleVelocityInput.render(viewItem.muzzleVelocity)
            // hide ballisticCoefficientWrapper if both items are not visible
            binding.ballisticCoefficientWrapper.show(
                viewItem.ballisticCoefficient.isVisible || viewItem.ballisticCoefficientG7.isVisible
            )
            // The wrapper's visibility is set from both items before each field renders itself.
            // For example, G1 visible and G7 hidden keeps the wrapper shown with only the G1
            // field.
            binding.ballisticCoefficientInput.render(viewItem.ballisticCoefficient)
            binding.ballisticCoefficientG7Input.render(viewItem.ballisticCoefficientG7)
            binding.calculationModelToggle.render(viewItem.calculationModelToggle)
        }
    }
}
