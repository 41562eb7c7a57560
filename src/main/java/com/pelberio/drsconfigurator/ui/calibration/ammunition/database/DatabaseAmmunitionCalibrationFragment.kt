/*
 * Shows the database-ammunition calibration screen and connects its widgets to a
 * DatabaseAmmunitionCalibrationViewModel built from the application controller's shared services.
 * User edits go to the view model, including the G1/G7 model toggle, both ballistic coefficient
 * inputs, muzzle velocity, expert mode, ammunition selection and transfer to handload. Every view
 * item the view model emits redraws the whole screen. A ShowAmmunitionSelection navigation action
 * opens SelectAmmunitionActivity for a result, and a valid returned id goes back through
 * onAmmunitionSelected. The binding must be inflated in onCreateView before onViewCreated wires
 * the listeners.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition.database

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.calibration.CalibrationNavigationActions
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.calibration.ammunition.SelectAmmunitionActivity
import com.pelberio.drsconfigurator.ui.extensions.navigate
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.shared.databinding.FragmentCalibrationDatabaseAmmunitionBinding
import com.pelberio.shared.ui.ActivityRequestCodes
import com.pelberio.shared.domain.models.configuration.CalculationModel
import com.pelberio.shared.ui.extensions.focus
import com.pelberio.shared.ui.extensions.hideKeyboard
import com.pelberio.shared.ui.extensions.show
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonType

class DatabaseAmmunitionCalibrationFragment : BaseFragment<DatabaseAmmunitionCalibrationViewModel>() {
    /**
     * Set in onCreateView, so any access before that throws because it is lateinit.
     */
    lateinit var binding: FragmentCalibrationDatabaseAmmunitionBinding

    /**
     * Passes the controller's app state, event dispatcher, navigation stream and resource provider
     * straight into the view model.
     */
    override fun onCreateViewModel(): DatabaseAmmunitionCalibrationViewModel {
        val appState = applicationController.appState
        val eventDispatcher = applicationController.eventDispatcher
        val navigationActionStream = applicationController.navigationActionStream
        val resourceProvider = applicationController.resourceProvider
        return DatabaseAmmunitionCalibrationViewModel(appState, eventDispatcher, navigationActionStream, resourceProvider)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ScrollView {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCalibrationDatabaseAmmunitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ballisticCoefficientInput.showDivider(false)
        binding.ballisticCoefficientG7Input.showDivider(false)
        // Maps the two toggle positions to calculation models, FIRST to G1 and SECOND to G7, and
        // hides the keyboard before reporting the change.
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
            it.focus()
            viewModel.onExpertModeButtonClicked()
        }
        // The wrapper is made focusable so that the focus() call can give it initial focus when
        // the view is created.
        binding.ammunitionWrapper.root.isFocusable = true
        binding.ammunitionWrapper.root.focus()
        binding.ammunitionWrapper.root.setOnClickListener {
            it.focus()
            viewModel.onSelectDatabaseAmmunitionClicked()
        }
        binding.transferToHandloadButton.setOnClickListener {
            it.focus()
            viewModel.onTransferToHandloadClicked()
        }
        // The G1 and G7 inputs share one view-model handler, and the model argument tells them
        // apart.
        binding.ballisticCoefficientInput.onValueChanged = { value ->
            viewModel.onBallisticCoefficientChanged(value, CalculationModel.G1)
        }
        binding.ballisticCoefficientG7Input.onValueChanged = { value ->
            viewModel.onBallisticCoefficientChanged(value, CalculationModel.G7)
        }
        binding.muzzleVelocityInput.onValueChanged = { value ->
            viewModel.onMuzzleVelocityChanged(value)
        }
        // Each emitted item redraws every widget, so the view keeps no state of its own between
        // emissions.
        viewModel.viewItem.render(this) {
            binding.expertModeWrapper.show(it.isExpertModeButtonShown)
            binding.expertModeButton.isEnabled = it.isExpertModeButtonEnabled
            binding.ammunitionWrapper.icon.setImageResource(R.mipmap.arrowright)
            // When no ammunition is selected (null text), the choose label is shown and the
            // divider below is hidden.
            binding.ammunitionWrapper.etValue.text =
                it.selectedAmmunitionText ?: getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_CHOOSE_LABEL)
            binding.ammunitionWrapper.divider.show(it.selectedAmmunitionText != null)
            binding.bulletWeightInput.render(it.bulletWeight)
            binding.muzzleVelocityInput.render(it.muzzleVelocity)
            // The wrapper stays visible if either coefficient is visible, so it still shows when
            // G1 is hidden and G7 is shown.
            binding.ballisticCoefficientWrapper.show(it.ballisticCoefficient.isVisible || it.ballisticCoefficientG7.isVisible)
            binding.ballisticCoefficientInput.render(it.ballisticCoefficient)
            binding.ballisticCoefficientG7Input.render(it.ballisticCoefficientG7)
            binding.transferToHandloadButton.show(it.isTransferToHandloadButtonShown)
            binding.calculationModelToggle.render(it.calculationModelToggle)
        }
        viewModel.navigationActionStream.navigate(this) {
            // Only ShowAmmunitionSelection is handled, and its result comes back through
            // onActivityResult under SELECT_AMMUNITION.
            when (it) {
                is CalibrationNavigationActions.ShowAmmunitionSelection -> {
                    val intent = Intent(context, SelectAmmunitionActivity::class.java)
                    startActivityForResult(intent, ActivityRequestCodes.SELECT_AMMUNITION)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            ActivityRequestCodes.SELECT_AMMUNITION -> {
                // Evaluates to -1 when there is no result intent or when the intent lacks
                // EXTRA_AMMUNITION_ID.
                val caliberId = data?.getIntExtra("EXTRA_AMMUNITION_ID", -1) ?: -1

                // resultCode is not checked here, so any result that carries a non-negative-one id
                // is forwarded to the view model.
                if (caliberId != -1) {
                    viewModel.onAmmunitionSelected(caliberId)
                }
            }
        }
    }
}
