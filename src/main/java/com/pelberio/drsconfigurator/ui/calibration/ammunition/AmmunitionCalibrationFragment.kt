/*
 * Hosts ammunition calibration, where a two-way toggle switches between a database child fragment
 * and a handload child fragment placed in the same container. Toggle clicks go to the view model.
 * Its rendered state decides which child is shown, what the toggle displays and whether confirm is
 * enabled. Navigation actions from the view model can open the ballistic coefficient calculation
 * screen. Confirmation-menu and analytics behaviour come from fragment components registered at
 * construction.
 */
package com.pelberio.drsconfigurator.ui.calibration.ammunition

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.calibration.CalibrationNavigationActions
import com.pelberio.drsconfigurator.application.extensions.addFragment
import com.pelberio.drsconfigurator.application.extensions.showFragment
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.calibration.ammunition.ballisticCoefficientCalculation.BallisticCoefficientCalculationActivity
import com.pelberio.drsconfigurator.ui.calibration.ammunition.database.DatabaseAmmunitionCalibrationFragment
import com.pelberio.drsconfigurator.ui.calibration.ammunition.handload.HandloadAmmunitionCalibrationFragment
import com.pelberio.drsconfigurator.ui.extensions.navigate
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.drsconfigurator.application.cleanState.dispatching.NavigationAction
import com.pelberio.shared.databinding.FragmentCalibrationAmmunitionBinding
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent
import com.pelberio.shared.ui.components.confirmationMenu.ConfirmationMenuFragmentComponent
import com.pelberio.shared.ui.extensions.hideKeyboard
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonType

class AmmunitionCalibrationFragment : BaseFragment<AmmunitionCalibrationViewModel>(),
    ConfirmationMenuFragmentComponent.ViewProvider, AnalyticsFragmentComponent.ViewProvider {

    lateinit var binding: FragmentCalibrationAmmunitionBinding
    private val confirmationMenuComponent: ConfirmationMenuFragmentComponent

    /**
     * Components are registered in the constructor so they exist before any lifecycle callback.
     * The viewModel and applicationController lambdas are read only later, when the component
     * calls them.
     */
    init {
        addFragmentComponent(
            AnalyticsFragmentComponent(
                { viewModel.analyticsComponent },
                this,
                { applicationController.getAnalyticsManager() }
            )
        )
        confirmationMenuComponent = addFragmentComponent(ConfirmationMenuFragmentComponent(this))
    }

    override fun getFragment(): AmmunitionCalibrationFragment = this

    override fun onCreateViewModel(): AmmunitionCalibrationViewModel =
        AmmunitionCalibrationViewModel(
            applicationController.appState,
            applicationController.navigationActionStream,
            applicationController.eventDispatcher,
            applicationController.resourceProvider
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCalibrationAmmunitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Children are added only on first creation. After recreation the child fragment manager
        // restores them by tag, and adding them again would put duplicates in the container.
        if (savedInstanceState == null) {
            childFragmentManager.addFragment(
                HandloadAmmunitionCalibrationFragment(),
                R.id.flAmmunitionType,
                AmmunitionType.HANDLOAD.toString()
            )

            childFragmentManager.addFragment(
                DatabaseAmmunitionCalibrationFragment(),
                R.id.flAmmunitionType,
                AmmunitionType.DATABASE.toString()
            )
        }
        confirmationMenuComponent.onConfirmClick = { viewModel.onConfirmed() }
        // FIRST maps to DATABASE and SECOND to HANDLOAD, matching the show checks below. The
        // keyboard is hidden only while an activity is attached.
        binding.ammunitionTypeToggle.onToggleButtonClicked = {
            activity?.let { hideKeyboard(it) }
            viewModel.onActiveAmmunitionSelected(
                when (it) {
                    ToggleButtonType.FIRST -> AmmunitionType.DATABASE
                    ToggleButtonType.SECOND -> AmmunitionType.HANDLOAD
                }
            )
        }

        // Each rendered item shows exactly one child: the database child when FIRST is checked,
        // the handload child when SECOND is checked. Both children are looked up by the same tags
        // used when adding them.
        viewModel.viewItem.render(this) {
            binding.ammunitionTypeToggle.render(it.activeAmmunitionToggle)
            childFragmentManager.showFragment(
                show = it.activeAmmunitionToggle.checkedToggleButton == ToggleButtonType.FIRST,
                tag = AmmunitionType.DATABASE.toString()
            )
            childFragmentManager.showFragment(
                show = it.activeAmmunitionToggle.checkedToggleButton == ToggleButtonType.SECOND,
                tag = AmmunitionType.HANDLOAD.toString()
            )
            confirmationMenuComponent.enableConfirmSymbol(it.isConfirmEnabled)
        }

        // Only ShowBallisticCoefficientCalculation is handled here. It opens the calculation
        // activity with the fragment's current context.
        viewModel.navigationActionStream.navigate(this) {
            when (it) {
                is CalibrationNavigationActions.ShowBallisticCoefficientCalculation -> {
                    startActivity(
                        Intent(context, BallisticCoefficientCalculationActivity::class.java)
                    )
                }
            }
        }
    }

    /**
     * The menu is prepared entirely by the confirmation component, which also holds the enabled
     * state set during rendering.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        confirmationMenuComponent.onPrepareOptionsMenu(menu)
    }

}
