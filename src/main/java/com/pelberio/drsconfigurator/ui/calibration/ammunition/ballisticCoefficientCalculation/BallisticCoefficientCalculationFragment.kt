/*
 * Binds a ballistic coefficient calculation screen to its view model. Each input, the
 * measurement-point toggle, the toolbar back action, the confirm menu item and the error dialog
 * forward user actions to view model handlers. Every item the view model emits through viewItem is
 * drawn back into all of those views. The screen closes only when a dismiss action arrives on the
 * navigation stream. The binding and error dialog are created in onCreateView, and onViewCreated
 * needs both.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition.ballisticCoefficientCalculation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.calibration.CalibrationNavigationActions
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.navigate
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.shared.databinding.FragmentCalibrationBallisticCoefficientCalculationBinding
import com.pelberio.shared.domain.models.configuration.ballisticCoefficient.MeasurementPointTwoType
import com.pelberio.shared.ui.components.confirmationMenu.ConfirmationMenuFragmentComponent
import com.pelberio.shared.ui.components.dialog.error.ErrorDialog
import com.pelberio.shared.ui.components.toolbar.ToolbarFragmentComponent
import com.pelberio.shared.ui.extensions.hideKeyboard
import com.pelberio.shared.ui.extensions.show
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonType

class BallisticCoefficientCalculationFragment :
    BaseFragment<BallisticCoefficientCalculationViewModel>(),
    ConfirmationMenuFragmentComponent.ViewProvider,
    ToolbarFragmentComponent.ViewProvider {

    /**
     * Both components are registered when the fragment is constructed, before any view exists.
     * Each receives this fragment as its ViewProvider, so the overrides below must not be called
     * before onCreateView has set binding.
     */
    private val confirmationMenuComponent = addFragmentComponent(ConfirmationMenuFragmentComponent(this))
    private val toolbarComponent =
        addFragmentComponent(
            ToolbarFragmentComponent(
                this,
                true,
                R.string.PRODUCT_CONFIGURATION_BC_LABEL
            )
        )

    override fun getAppCompatActivity(): AppCompatActivity = activity as AppCompatActivity

    /**
     * Reading binding before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getResourceProvider(): ResourceProvider = applicationController.resourceProvider

    override fun getFragment(): BallisticCoefficientCalculationFragment = this

    lateinit var binding: FragmentCalibrationBallisticCoefficientCalculationBinding
    private lateinit var errorDialog: ErrorDialog

    /**
     * The view model gets the application controller's shared state, event dispatcher, navigation
     * stream and resource provider. The fragment never stores them itself.
     */
    override fun onCreateViewModel() = BallisticCoefficientCalculationViewModel(
        applicationController.appState,
        applicationController.eventDispatcher,
        applicationController.navigationActionStream,
        applicationController.resourceProvider
    )

    /**
     * The layout is inflated with attachToRoot false and its root is returned. The container adds
     * the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentCalibrationBallisticCoefficientCalculationBinding.inflate(inflater, container, false).apply {
            binding = this
            errorDialog = ErrorDialog(inflater.context)
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A back press in the toolbar first reports a discard to the view model. The lambda then
        // returns true to the toolbar component.
        toolbarComponent.onBackPressed = {
            viewModel.onDiscarded()
            true
        }

        confirmationMenuComponent.onConfirmClick = viewModel::onConfirmed

        errorDialog.onDismissed = viewModel::onErrorDismissed
        // The keyboard is hidden before the view model is told about the new toggle selection.
        binding.measurementPointTwoTypeToggle.onToggleButtonClicked = {
            activity?.hideKeyboard()
            viewModel.onMeasurementPointTwoTypeChanged(
                when (it) {
                    // This when is used as a value, so it must cover every ToggleButtonType. A new
                    // button type will not compile until it is mapped to a MeasurementPointTwoType
                    // here.
                    ToggleButtonType.FIRST -> MeasurementPointTwoType.VELOCITY
                    ToggleButtonType.SECOND -> MeasurementPointTwoType.ELEVATION
                }
            )
        }

        binding.velocityPointOneInput.onValueChanged = viewModel::onVelocityPointOneChanged
        binding.velocityPointTwoInput.onValueChanged = viewModel::onVelocityPointTwoChanged
        binding.relativeElevationOffsetInput.onValueChanged = viewModel::onRelativeElevationOffsetChanged
        // These two inputs use listener objects built around the view model, not method references
        // like the other inputs.
        binding.distanceBetweenMeasuringPointsInput.onValueChanged = DistanceBetweenMeasuringPointsChangeListener(viewModel)
        binding.airPressureInput.onValueChanged = AirPressureChangeListener(viewModel)
        binding.temperatureInput.onValueChanged = viewModel::onTemperatureChanged
        binding.referenceBallisticCoefficientInput.onValueChanged = viewModel::onReferenceBallisticCoefficientChanged

        // Every emitted item redraws the whole screen, so each view shows exactly what the latest
        // item holds.
        viewModel.viewItem.render(this) {
            confirmationMenuComponent.enableConfirmSymbol(it.isConfirmEnabled)
            toolbarComponent.showTitle(it.title)
            errorDialog.render(it.errorDialog)
            binding.velocityPointOneInput.render(it.velocityPointOne)
            binding.velocityPointTwoInput.render(it.velocityPointTwo)
            binding.relativeElevationOffsetInput.render(it.relativeElevationOffset)
            binding.distanceBetweenMeasuringPointsInput.render(it.distanceBetweenMeasuringPoints)
            binding.airPressureInput.render(it.airPressure)
            binding.temperatureInput.render(it.temperature)
            binding.measurementPointTwoTypeToggle.render(it.measurementPointTwoTypeToggle)
            binding.referenceBallisticCoefficientInput.render(it.referenceBallisticCoefficient)
            binding.elevationInfoView.setText(it.elevationInfoText)
            // The elevation info view is shown only while elevationInfoText is non-null. For
            // example, a null text hides it and leaves the view's text set to null.
            binding.elevationInfoView.show(it.elevationInfoText != null)
        }

        // The only case handled is the dismiss action, which finishes the hosting activity. Any
        // other action type does nothing here.
        viewModel.navigationActionStream.navigate(this) {
            when (it) {
                is CalibrationNavigationActions.DismissBallisticCoefficientCalculation -> activity?.finish()
            }
        }
    }

    /**
     * The confirmation component prepares the options menu. It uses the enabled state last passed
     * through enableConfirmSymbol.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        confirmationMenuComponent.onPrepareOptionsMenu(menu)
    }
}
