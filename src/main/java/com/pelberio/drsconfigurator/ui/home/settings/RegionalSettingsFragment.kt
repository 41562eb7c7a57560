/*
 * Shows a settings screen where the user picks metric or imperial units and then confirms or
 * discards the choice. Toggle clicks, the toolbar back action and the confirm-menu click are
 * passed to the RegionalSettingsViewModel. Each viewItem it emits is rendered back onto the
 * toggle. A Dismiss navigation action finishes the host activity. Toolbar, analytics and
 * confirmation-menu behaviour come from fragment components registered at construction, which
 * reach the activity, toolbar and resources through the ViewProvider overrides at the end.
 */
package com.pelberio.drsconfigurator.ui.home.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.pelberio.drsconfigurator.R
import com.pelberio.drsconfigurator.application.settings.SettingsNavigationActions
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.navigate
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.shared.databinding.FragmentRegionalSettingsBinding
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent
import com.pelberio.shared.ui.components.confirmationMenu.ConfirmationMenuFragmentComponent
import com.pelberio.shared.ui.components.toolbar.ToolbarFragmentComponent
import com.pelberio.shared.ui.extensions.asResourceString
import com.pelberio.shared.ui.resource.ResourceProvider
import com.pelberio.shared.ui.viewComponents.toggle.ToggleButtonType

class RegionalSettingsFragment : BaseFragment<RegionalSettingsViewModel>(),
    ToolbarFragmentComponent.ViewProvider, AnalyticsFragmentComponent.ViewProvider,
    ConfirmationMenuFragmentComponent.ViewProvider {

    /**
     * This is set in onCreateView. onViewCreated and getToolbar read it, so calling them before
     * the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRegionalSettingsBinding

    /**
     * Components are registered in property initialisers, so they are in place before any
     * lifecycle callback runs.
     */
    private val confirmationMenuComponent = addFragmentComponent(ConfirmationMenuFragmentComponent(this))

    private val toolbarComponent = addFragmentComponent(ToolbarFragmentComponent(this, showBackButton = true, toolbarTitleResourceId = R.string.REGIONAL_SETTINGS_SYSTEM_OF_UNITS))

    init {
        // The lambdas are read only when the component calls them, not while this fragment is
        // being constructed.
        addFragmentComponent(AnalyticsFragmentComponent({ viewModel.analyticsComponent }, this, { applicationController.getAnalyticsManager() }))
    }

    override fun onCreateViewModel(): RegionalSettingsViewModel =
        RegionalSettingsViewModel(
            applicationController.appState,
            applicationController.eventDispatcher,
            applicationController.navigationActionStream,
            applicationController.resourceProvider
        )

    /**
     * attachToParent is false because the fragment machinery attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout =
        FragmentRegionalSettingsBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirmationMenuComponent.onConfirmClick = viewModel::onConfirmed

        // Back discards the pending unit choice through the view model instead of confirming it.
        toolbarComponent.onBackPressed = {
            viewModel.onDiscarded()
            true
        }

        binding.sectionTitle.text = R.string.REGIONAL_SETTINGS_SYSTEM_OF_UNITS.asResourceString(getResourceProvider())

        // FIRST maps to METRIC and SECOND maps to IMPERIAL, so the toggle's button order must
        // match this mapping.
        binding.measurementSystemToggle.onToggleButtonClicked = {
            viewModel.onMeasurementSystemChanged(
                when (it) {
                    ToggleButtonType.FIRST -> MeasurementSystem.METRIC
                    ToggleButtonType.SECOND -> MeasurementSystem.IMPERIAL
                }
            )
        }

        // The shown selection comes from the view model's emitted state, not straight from the
        // click handler above.
        viewModel.viewItem.render(this) { viewItem ->
            binding.measurementSystemToggle.render(viewItem.measurementSystemToggleButton)
        }

        // Dismiss is the only action handled. The safe call skips finishing when the fragment has
        // no activity.
        viewModel.navigationActionStream.navigate(this) {
            when (it) {
                is SettingsNavigationActions.Dismiss -> activity?.finish()
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        confirmationMenuComponent.onPrepareOptionsMenu(menu)
    }

    /**
     * The cast throws if the fragment is detached or its host is not an AppCompatActivity.
     */
    override fun getAppCompatActivity(): AppCompatActivity = activity as AppCompatActivity

    override fun getFragment(): RegionalSettingsFragment = this

    override fun getToolbar(): Toolbar = binding.toolbar

    /**
     * This is the same provider that is passed to the view model in onCreateViewModel.
     */
    override fun getResourceProvider(): ResourceProvider = applicationController.resourceProvider
}
